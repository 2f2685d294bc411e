/*
 * Records the display size and two asset typefaces in CommonUtilites' static fields, points its
 * context at this activity, then opens the author screen and finishes itself.
 */
package quatano.barak.william.shakespeare;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Launcher: fills the shared state in CommonUtilites that AuthorActivity reads, opens the author
 * screen and finishes.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        CommonUtilites.screenWidth = metrics.widthPixels;
        CommonUtilites.screenHeight = metrics.heightPixels;
        CommonUtilites.verdanaFont = Typeface.createFromAsset(getAssets(), "fonts/verdana.ttf");
        CommonUtilites.segoe_printFont = Typeface.createFromAsset(getAssets(), "fonts/segoe_print.ttf");
        CommonUtilites.mContext = MainActivity.this;
        // Runs last so that the author screen finds the fields already filled; with mContext null
        // this call would only log.
        CommonUtilites.showAuthorInfo();
        finish();
    }
}
