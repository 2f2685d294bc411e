/*
 * Robolectric tests for CommonUtilites' static helpers: interstitial ad state, the ad counter, SMS
 * sending, the quote list, connectivity and starting the author screen. The emulated app starts
 * online, and goOffline clears the active network. The ad tests first let a load fail, so no ad is
 * ever ready while they run.
 */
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
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilitesTest {
    /**
     * The emulated application is the Context for every helper call and the place where started
     * activities, toasts and system services are read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void goOffline() {
        // A null active network is what isConnectingToInternet treats as offline, as the
        // connectivity test shows.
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
        // With the load failed, DisplayInterstitialAdd reports false, meaning no ad was shown.
        assertFalse(CommonUtilites.DisplayInterstitialAdd());
    }

    @Test
    public void adCounterAdvancesOnlyOnlineAndPastTenWhileNoAdIsLoaded() {
        createAdAndLetItFail();
        // Starting at 9, two online calls move it to 10 and then 11, so the counter neither stops
        // nor wraps at ten while no ad is loaded.
        CommonUtilites.AdCounter = 9;
        CommonUtilites.DisplayAsAdCounter();
        CommonUtilites.DisplayAsAdCounter();
        assertEquals(11, CommonUtilites.AdCounter);
        goOffline();
        // Offline, the same call leaves the counter at 11.
        CommonUtilites.DisplayAsAdCounter();
        assertEquals(11, CommonUtilites.AdCounter);
    }

    @Test
    public void sendSmsPrefixesTheCountryCodeSendsLongQuotesInPartsAndToastsTheOutcome() {
        // A phone's SMS service, which SmsManager asks for the subscription when it divides a message.
        TelephonyManager.disableServiceHandleCaching();
        ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createNullProxy(ISms.class));
        // Index 93 is the quote numbered 94, long enough that SmsManager splits it into more than
        // one part.
        String quote = CommonUtilites.loadQuotes().get(93).text;
        CommonUtilites.SendSMS("9876543210", quote, app);
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        // The helper puts "+91" in front of the number exactly as it was given.
        assertEquals("+919876543210", sent.getDestinationAddress());
        assertTrue(sent.getParts().size() > 1);
        // Joining the parts gives the quote back unchanged, so nothing is lost or added at the
        // splits.
        assertEquals(quote, String.join("", sent.getParts()));
        assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());

        // A null message makes the send fail, and the failure is reported by toast rather than
        // thrown, since the test catches nothing.
        CommonUtilites.SendSMS("9876543210", null, app);
        assertEquals("SMS failed, please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadQuotesNumbersAllHundredAndOneInOrder() {
        List<QuoteListAdapter.Item> quotes = CommonUtilites.loadQuotes();
        // There are 101 quotes, and item i carries number i + 1, so numbering runs from 1 to 101
        // with no gaps.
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
        // mContext is static, so the test sets it itself rather than relying on a launch having
        // run.
        CommonUtilites.mContext = app;
        CommonUtilites.showAuthorInfo();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        CommonUtilites.mContext = null;
        // Without a context nothing is started; the helper only logs.
        CommonUtilites.showAuthorInfo();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
