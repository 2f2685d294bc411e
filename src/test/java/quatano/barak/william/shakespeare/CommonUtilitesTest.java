package quatano.barak.william.shakespeare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SmsManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilitesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Creates the interstitial and lets the SDK's load time out: no ad service is reachable here. */
    private void createAdAndLetItFail() {
        CommonUtilites.CreateAd(app);
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
    }

    @Test
    public void failedAdLoadShowsNoAd() {
        createAdAndLetItFail();
        assertFalse(CommonUtilites.DisplayInterstitialAdd());
    }

    @Test
    public void adCounterAdvancesOnlyOnlineAndPastTenWhileNoAdIsLoaded() {
        createAdAndLetItFail();
        CommonUtilites.AdCounter = 9;
        CommonUtilites.DisplayAsAdCounter();
        CommonUtilites.DisplayAsAdCounter();
        assertEquals(11, CommonUtilites.AdCounter);
        goOffline();
        CommonUtilites.DisplayAsAdCounter();
        assertEquals(11, CommonUtilites.AdCounter);
    }

    @Test
    public void sendSmsPrefixesTheCountryCodeAndToastsTheOutcome() {
        CommonUtilites.SendSMS("9876543210", "To be", app);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+919876543210", sent.getDestinationAddress());
        assertEquals("To be", sent.getText());
        assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());

        CommonUtilites.SendSMS("9876543210", "", app);
        assertEquals("SMS failed, please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadQuotesNumbersAllHundredAndOneInOrder() {
        List<QuoteListAdapter.Item> quotes = CommonUtilites.loadQuotes();
        assertEquals(101, quotes.size());
        for (int i = 0; i < quotes.size(); i++) {
            assertEquals(i + 1, quotes.get(i).number);
        }
    }

    @Test
    public void internetIsConnectedOnlyWithAConnectedNetwork() {
        assertTrue(CommonUtilites.isConnectingToInternet(app));
        goOffline();
        assertFalse(CommonUtilites.isConnectingToInternet(app));
    }

    @Test
    public void showAuthorInfoStartsTheAuthorScreenAndOnlyLogsWithoutAContext() {
        CommonUtilites.mContext = app;
        CommonUtilites.showAuthorInfo();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        CommonUtilites.mContext = null;
        CommonUtilites.showAuthorInfo();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
