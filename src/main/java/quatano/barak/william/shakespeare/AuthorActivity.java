/*
 * Shows a fixed biography screen for the author. onCreate inflates the detail layout, fills the
 * name, description and fact rows with hard-coded text and shared fonts from CommonUtilites, and
 * sizes the portrait from the shared screen height. It also registers itself as
 * CommonUtilites.mContext and starts the shared interstitial ad. Tapping the Wikipedia label shows
 * an ad if one is loaded, then opens the article in a browser.
 */
package quatano.barak.william.shakespeare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps only view references found in onCreate; all displayed content is constant, so recreating
 * the activity rebuilds an identical screen.
 */
public class AuthorActivity extends Activity {
    TextView txtDescription,txtName,txtWikipedia,txtBorn,txtDied,txtOccupation;
    ImageView imgAuthor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set and throws instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_author_detail);

        // Set first so any shared helper reading mContext acts on this activity; CreateAd below
        // assigns the same value again.
        CommonUtilites.mContext = AuthorActivity.this;

        txtDescription = (TextView)findViewById(R.id.txtDescription);
        // Reads a shared static typeface, so CommonUtilites.verdanaFont has to be loaded before
        // this screen opens for the custom font to appear.
        txtDescription.setTypeface(CommonUtilites.verdanaFont);
        // The blank lines between paragraphs come from the \n\n pairs inside the string, since the
        // view shows the text as one block.
        txtDescription.setText("William Shakespeare (26 April 1564 (baptised) – 23 April 1616) " +
                "was an English poet, playwright, and actor," +
                " widely regarded as the greatest writer in the English language and the world's pre-eminent dramatist. " +
                "He is often called England's national poet and the 'Bard of Avon'. " +
                "His extant works, including some collaborations, consist of around 38 plays, 154 sonnets, two long narrative poems, and a few other verses," +
                " for which the authorship of some is uncertain. " +
                "His plays have been translated into every major living language and are performed more often than those of any other playwright.\n\n" +

                "Shakespeare was born and brought up in Stratford-upon-Avon, Warwickshire. At the age of 18, he married Anne Hathaway, with whom he had three children: Susanna, and the twins Hamnet and Judith. Between 1585 and 1592, he began what became a successful career in London as an actor, writer, and part-owner of a playing company called the Lord Chamberlain's Men, later known as the King's Men. He appears to have retired to Stratford around 1613 at age 49, where he died three years later. " +
                "Few records of Shakespeare's private life survive, and there has been considerable speculation about such matters as his physical appearance, sexuality," +
                " religious beliefs, and whether works attributed to him may have been written by others.\n\n" +

                "Shakespeare produced most of his known work between 1589 and 1613. His early plays were mainly comedies and histories, and these plays are regarded as some of the best work ever produced in these genres." +
                " He then wrote mainly tragedies until about 1608, including Hamlet, Othello, King Lear, and Macbeth, considered some of the finest works in the English language. " +
                "In his last phase, he wrote tragicomedies, also known as romances, and collaborated with other playwrights.\n\n" +

                "Many of his plays were published in editions of varying quality and accuracy during his lifetime. In 1623, John Heminges and Henry Condell, two friends and fellow actors of Shakespeare, published the First Folio, a collected edition of his dramatic works that included all but two of the plays now recognised as Shakespeare's. It was prefaced with a poem by Ben Jonson, in which Shakespeare is hailed, presciently, as 'not of an age, but for all time'. In the 20th and 21st centuries, his works have been repeatedly adapted and rediscovered by new movements in scholarship and performance. His plays remain highly popular, and are constantly studied, performed, and reinterpreted in diverse cultural and political contexts throughout the world.");

        txtName = (TextView)findViewById(R.id.txtName);
        // BOLD is applied on top of the shared font; if that font has no bold face, Android
        // simulates it by emboldening the strokes.
        txtName.setTypeface(CommonUtilites.segoe_printFont,Typeface.BOLD);
        txtName.setText("William Shakespeare");

        txtWikipedia = (TextView)findViewById(R.id.txtWikipedia);
        txtWikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return value is ignored, so the browser intent below is started whether or
                // not an ad was shown.
                CommonUtilites.DisplayInterstitialAdd();
                // ACTION_VIEW with a web URI lets the system choose a browser to open the article.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/wiki/William_Shakespeare"));
                startActivity(browserIntent);
            }
        });

        txtBorn = (TextView)findViewById(R.id.txtBorn);
        txtBorn.setText("Born : Baptised 26 April 1564");
        // Marquee scrolling needs all three settings: the view selected, ellipsize set to MARQUEE
        // and single-line mode. Dropping any one leaves long text cut off instead of scrolling.
        txtBorn.setSelected(true);
        txtBorn.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtBorn.setSingleLine(true);

        txtDied = (TextView)findViewById(R.id.txtDied);
        txtDied.setText("Died : 23 April 1616 (aged 52)");
        txtDied.setSelected(true);
        txtDied.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtDied.setSingleLine(true);

        txtOccupation = (TextView)findViewById(R.id.txtOccupation);
        txtOccupation.setText("Occupation :  Playwright, Poet, Actor");
        txtOccupation.setSelected(true);
        txtOccupation.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtOccupation.setSingleLine(true);

        imgAuthor = (ImageView)findViewById(R.id.imgAuthor);
        // Width and height both use screenHeight/3, so the portrait is square. Integer division
        // truncates: a 1280 px screen gives 426 px, and a screenHeight still at 0 gives a
        // zero-sized image. Editing the params in place works here because the first layout pass
        // has not run yet.
        imgAuthor.getLayoutParams().height = CommonUtilites.screenHeight/3;
        imgAuthor.getLayoutParams().width = CommonUtilites.screenHeight/3;

        // loadAd does not finish synchronously, so the display call right after it shows something
        // only if the shared interstitial already loaded from an earlier request. Any exception is
        // only logged, so the screen still appears.
        try {
            CommonUtilites.CreateAd(AuthorActivity.this);
            CommonUtilites.DisplayInterstitialAdd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
