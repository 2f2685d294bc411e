/*
 * Robolectric tests that run MainActivity through its lifecycle, capture the intent it starts and
 * feed that intent to AuthorActivity. launch checks that the launcher finishes itself and returns
 * the started intent. authorScreen builds on it, so every author-screen test also runs the
 * launcher first and has the shared fonts and screen size filled.
 */
package quatano.barak.william.shakespeare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does: MainActivity, then the author screen that it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Intent launch() {
        // setup drives create, start and resume, so onCreate has already filled CommonUtilites and
        // called finish by the time get returns.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        return shadowOf(main).getNextStartedActivity();
    }

    private Activity authorScreen() {
        // Launching first matters because AuthorActivity reads the static sizes and fonts that
        // MainActivity sets.
        return Robolectric.buildActivity(AuthorActivity.class, launch()).setup().get();
    }

    @Test
    public void launcherSetsTheSharedStateAndOpensTheAuthorScreen() {
        Intent started = launch();
        assertEquals(AuthorActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The test display reports 320 by 470 pixels, which MainActivity copies unchanged.
        assertEquals(320, CommonUtilites.screenWidth);
        assertEquals(470, CommonUtilites.screenHeight);
        assertNotNull(CommonUtilites.verdanaFont);
        assertNotNull(CommonUtilites.segoe_printFont);
    }

    @Test
    public void authorScreenShowsTheAuthor() {
        Activity author = authorScreen();
        assertEquals("William Shakespeare", ((TextView) author.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Born : Baptised 26 April 1564", ((TextView) author.findViewById(R.id.txtBorn)).getText().toString());
        assertEquals("Died : 23 April 1616 (aged 52)", ((TextView) author.findViewById(R.id.txtDied)).getText().toString());
        assertEquals("Occupation :  Playwright, Poet, Actor", ((TextView) author.findViewById(R.id.txtOccupation)).getText().toString());
        // The portrait is sized from screenHeight: 470 / 3 is 156 by integer division, for both
        // height and width.
        assertEquals(470 / 3, author.findViewById(R.id.imgAuthor).getHeight());
        assertEquals(470 / 3, author.findViewById(R.id.imgAuthor).getWidth());
    }

    @Test
    public void wikipediaLinkOpensTheArticle() {
        Activity author = authorScreen();
        TextView link = author.findViewById(R.id.txtWikipedia);
        assertEquals("Wikipedia", link.getText().toString());
        // Clicking the link starts an ACTION_VIEW intent for the article instead of navigating
        // inside the app.
        link.performClick();
        Intent browser = shadowOf(author).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://en.wikipedia.org/wiki/William_Shakespeare"), browser.getData());
    }
}
