/*
 * Static helpers shared by the app's screens: one interstitial ad with its loading, reloading and
 * pacing, a network check, an SMS sender, navigation to the author screen, and the built-in quote
 * list. The ad and navigation methods all work through the static mContext, which CreateAd or a
 * screen sets before they run. CreateAd builds the interstitial once and requests an ad. Its
 * listener reloads after each close and flags failed loads. DisplayAsAdCounter shows an ad on
 * about every tenth online call and retries after a failure. Fonts and screen size are public
 * static slots that screens read.
 */
package quatano.barak.william.shakespeare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so all screens share one ad, one context and one counter for the life of
 * the process.
 */
public class CommonUtilites {
    /**
     * These have no initialiser, so they stay null until assigned. AuthorActivity reads
     * verdanaFont and segoe_printFont directly.
     */
    public static Typeface verdanaFont,days_laterFont,segoe_printFont;
    /**
     * Both stay 0 until assigned. AuthorActivity sizes its portrait from screenHeight, so a 0 here
     * yields a zero-sized image.
     */
    public static int screenWidth,screenHeight;

    /**
     * Written only by the ad listener: true after a failed load, false after a successful one.
     * DisplayAsAdCounter checks it to decide whether to request another ad.
     */
    private static boolean adError=false;
    /**
     * Created on the first createAd call and reused afterwards. DisplayInterstitialAdd
     * dereferences it directly, so CreateAd must run before any display call.
     */
    private static InterstitialAd interstitial;
    /**
     * Read by showAuthorInfo, createAd and DisplayAsAdCounter; whichever screen assigned it last
     * is the one they act on.
     */
    public static Context mContext;

    public static int currentIndex=0;

    /**
     * The context is stored before createAd runs because that method builds the ad and reads the
     * ad unit resource through mContext. The interstitial stays bound to the context current on
     * the very first call; later calls only issue a fresh ad request.
     */
    public static void CreateAd(Context _context){
        mContext = _context;
        createAd();
    }

    /**
     * Opens AuthorActivity from whatever mContext holds. FLAG_ACTIVITY_NEW_TASK lets the start
     * succeed even when mContext is not an Activity, such as an application context. Any failure,
     * including a null mContext, is caught and only logged.
     */
    public static void showAuthorInfo(){
        try {
            Intent myIntent = new Intent(mContext, AuthorActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always prefixes "+91", so _number must be the national number without a country code or plus
     * sign; a number already starting with "+91" gets it twice. A message longer than one SMS is
     * split and sent in parts. No sent or delivery intents are
     * passed, so the "SMS sent." toast means only that the request reached SmsManager. Exceptions,
     * such as a missing SEND_SMS permission or an empty message, show the failure toast instead.
     */
    public static void SendSMS(String _number, String msg,Context _context) {
        try {
            // Uses the default subscription, so on a multi-SIM device the sending SIM follows the
            // system setting.
            SmsManager smsManager = SmsManager.getDefault();
            // divideMessage returns the parts as a list even for a short text, so one call covers
            // both cases; for example, a 200-character plain message becomes two parts.
            smsManager.sendMultipartTextMessage("+91" + _number, null, smsManager.divideMessage(msg), null, null);
            Toast.makeText(_context, "SMS sent.",
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(_context,
                    "SMS failed, please try again.",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on every call, so a caller can change its copy without affecting others.
     * It holds 101 quotes, each text ending in a newline and an attribution line, with ids 1 to
     * 101 in list order, so each id equals its index plus one.
     */
    public static List<QuoteListAdapter.Item> loadQuotes(){
         List<QuoteListAdapter.Item> _items = new ArrayList<QuoteListAdapter.Item>();

        _items.add(new QuoteListAdapter.Item("We know what we are, but know not what we may be.\n- William Shakespeare",1));
        _items.add(new QuoteListAdapter.Item("Love all, trust a few, do wrong to none.\n- William Shakespeare",2));
        _items.add(new QuoteListAdapter.Item("The course of true love never did run smooth.\n- William Shakespeare",3));
        _items.add(new QuoteListAdapter.Item("It is not in the stars to hold our destiny but in ourselves.\n- William Shakespeare",4));
        _items.add(new QuoteListAdapter.Item("God has given you one face, and you make yourself another.\n- William Shakespeare",5));
        _items.add(new QuoteListAdapter.Item("There is nothing either good or bad but thinking makes it so.\n- William Shakespeare",6));
        _items.add(new QuoteListAdapter.Item("Doubt thou the stars are fire, Doubt that the sun doth move. Doubt truth to be a liar, But never doubt I love.\n- William Shakespeare",7));
        _items.add(new QuoteListAdapter.Item("Hell is empty and all the devils are here.\n- William Shakespeare",8));
        _items.add(new QuoteListAdapter.Item("All the world's a stage, and all the men and women merely players: they have their exits and their entrances; and one man in his time plays many parts, his acts being seven ages.\n- William Shakespeare",9));
        _items.add(new QuoteListAdapter.Item("If you prick us do we not bleed? If you tickle us do we not laugh? If you poison us do we not die? And if you wrong us shall we not revenge?\n- William Shakespeare",10));
        _items.add(new QuoteListAdapter.Item("What's in a name? That which we call a rose by any other name would smell as sweet.\n- William Shakespeare",11));
        _items.add(new QuoteListAdapter.Item("Love looks not with the eyes, but with the mind, And therefore is winged Cupid painted blind.\n- William Shakespeare",12));
        _items.add(new QuoteListAdapter.Item("Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.\n- William Shakespeare",13));
        _items.add(new QuoteListAdapter.Item("Better a witty fool than a foolish wit.\n- William Shakespeare",14));
        _items.add(new QuoteListAdapter.Item("Cowards die many times before their deaths; the valiant never taste of death but once.\n- William Shakespeare",15));
        _items.add(new QuoteListAdapter.Item("We are such stuff as dreams are made on; and our little life is rounded with a sleep.\n- \tWilliam Shakespeare",16));
        _items.add(new QuoteListAdapter.Item("Who could refrain that had a heart to love and in that heart courage to make love known?\n- William Shakespeare",17));
        _items.add(new QuoteListAdapter.Item("Some are born great, some achieve greatness, and some have greatness thrust upon them.\n- William Shakespeare",18));
        _items.add(new QuoteListAdapter.Item("The very substance of the ambitious is merely the shadow of a dream.\n- William Shakespeare",19));
        _items.add(new QuoteListAdapter.Item("Like as the waves make towards the pebbl'd shore, so do our minutes, hasten to their end.\n- William Shakespeare",20));
        _items.add(new QuoteListAdapter.Item("How far that little candle throws its beams! So shines a good deed in a naughty world.\n- William Shakespeare",21));
        _items.add(new QuoteListAdapter.Item("When a father gives to his son, both laugh; when a son gives to his father, both cry.\n- William Shakespeare",22));
        _items.add(new QuoteListAdapter.Item("Listen to many, speak to a few.\n- William Shakespeare",23));
        _items.add(new QuoteListAdapter.Item("As flies to wanton boys, are we to the gods; they kill us for their sport.\n- William Shakespeare",24));
        _items.add(new QuoteListAdapter.Item("My crown is called content, a crown that seldom kings enjoy.\n- William Shakespeare",25));
        _items.add(new QuoteListAdapter.Item("To thine own self be true, and it must follow, as the night the day, thou canst not then be false to any man.\n- William Shakespeare",26));
        _items.add(new QuoteListAdapter.Item("As flies to wanton boys, are we to the gods; they kill us for their sport.\n- William Shakespeare",27));
        _items.add(new QuoteListAdapter.Item("Suspicion always haunts the guilty mind.\n- William Shakespeare",28));
        _items.add(new QuoteListAdapter.Item("To thine own self be true, and it must follow, as the night the day, thou canst not then be false to any man.\n- William Shakespeare",29));
        _items.add(new QuoteListAdapter.Item("Our doubts are traitors and make us lose the good we oft might win by fearing to attempt.\n- William Shakespeare",30));
        _items.add(new QuoteListAdapter.Item("Talking isn't doing. It is a kind of good deed to say well; and yet words are not deeds.\n- William Shakespeare",31));
        _items.add(new QuoteListAdapter.Item("Let me embrace thee, sour adversity, for wise men say it is the wisest course.\n- William Shakespeare",32));
        _items.add(new QuoteListAdapter.Item("I may neither choose who I would, nor refuse who I dislike; so is the will of a living daughter curbed by the will of a dead father.\n- William Shakespeare",33));
        _items.add(new QuoteListAdapter.Item("There's no art to find the mind's construction in the face.\n- William Shakespeare",34));
        _items.add(new QuoteListAdapter.Item("The man that hath no music in himself, Nor is not moved with concord of sweet sounds, is fit for treasons, stratagems and spoils.\n- William Shakespeare",35));
        _items.add(new QuoteListAdapter.Item("I shall the effect of this good lesson keeps as watchman to my heart.\n- William Shakespeare",36));
        _items.add(new QuoteListAdapter.Item("Life every man holds dear; but the dear man holds honor far more precious dear than life.\n- William Shakespeare",37));
        _items.add(new QuoteListAdapter.Item("The golden age is before us, not behind us.\n- William Shakespeare",38));
        _items.add(new QuoteListAdapter.Item("Reputation is an idle and most false imposition; oft got without merit, and lost without deserving.\n- William Shakespeare",39));
        _items.add(new QuoteListAdapter.Item("Sweet are the uses of adversity which, like the toad, ugly and venomous, wears yet a precious jewel in his head.\n- William Shakespeare",40));
        _items.add(new QuoteListAdapter.Item("And this, our life, exempt from public haunt, finds tongues in trees, books in the running brooks, sermons in stones, and good in everything.\n- William Shakespeare",41));
        _items.add(new QuoteListAdapter.Item("What a piece of work is a man, how noble in reason, how infinite in faculties, in form and moving how express and admirable, in action how like an angel, in apprehension how like a god.\n- William Shakespeare",42));
        _items.add(new QuoteListAdapter.Item("The empty vessel makes the loudest sound.\n- William Shakespeare",43));
        _items.add(new QuoteListAdapter.Item("The most peaceable way for you, if you do take a thief, is, to let him show himself what he is and steal out of your company.\n- William Shakespeare",44));
        _items.add(new QuoteListAdapter.Item("Men are April when they woo, December when they wed. Maids are May when they are maids, but the sky changes when they are wives.\n- William Shakespeare",45));
        _items.add(new QuoteListAdapter.Item("I say there is no darkness but ignorance.\n- William Shakespeare",46));
        _items.add(new QuoteListAdapter.Item("To do a great right do a little wrong.\n- William Shakespeare",47));
        _items.add(new QuoteListAdapter.Item("The evil that men do lives after them; the good is oft interred with their bones.\n- William Shakespeare",48));
        _items.add(new QuoteListAdapter.Item("The undiscovered country from whose bourn no traveler returns.\n- William Shakespeare",49));
        _items.add(new QuoteListAdapter.Item("If you can look into the seeds of time, and say which grain will grow and which will not, speak then unto me.\n- William Shakespeare",50));
        _items.add(new QuoteListAdapter.Item("Virtue is bold, and goodness never fearful.\n- William Shakespeare",51));
        _items.add(new QuoteListAdapter.Item("Fishes live in the sea, as men do a-land; the great ones eat up the little ones.\n- William Shakespeare",52));
        _items.add(new QuoteListAdapter.Item("A man loves the meat in his youth that he cannot endure in his age.\n- William Shakespeare",53));
        _items.add(new QuoteListAdapter.Item("Love is a smoke made with the fume of sighs.\n- William Shakespeare",54));
        _items.add(new QuoteListAdapter.Item("Love is too young to know what conscience is.\n- William Shakespeare",55));
        _items.add(new QuoteListAdapter.Item("Let every eye negotiate for itself and trust no agent.\n- William Shakespeare",56));
        _items.add(new QuoteListAdapter.Item("We cannot conceive of matter being formed of nothing, since things require a seed to start from... Therefore there is not anything which returns to nothing, but all things return dissolved into their elements.\n- William Shakespeare",57));
        _items.add(new QuoteListAdapter.Item("It will have blood, they say; blood will have blood.\n- William Shakespeare",58));
        _items.add(new QuoteListAdapter.Item("Teach not thy lip such scorn, for it was made For kissing, lady, not for such contempt.\n- William Shakespeare",59));
        _items.add(new QuoteListAdapter.Item("Give me my robe, put on my crown; I have Immortal longings in me.\n- William Shakespeare",60));
        _items.add(new QuoteListAdapter.Item("Most dangerous is that temptation that doth goad us on to sin in loving virtue.\n- William Shakespeare",61));
        _items.add(new QuoteListAdapter.Item("He that loves to be flattered is worthy o' the flatterer.\n- William Shakespeare",62));
        _items.add(new QuoteListAdapter.Item("Well, if Fortune be a woman, she's a good wench for this gear.\n- William Shakespeare",63));
        _items.add(new QuoteListAdapter.Item("As he was valiant, I honour him. But as he was ambitious, I slew him.\n- William Shakespeare",64));
        _items.add(new QuoteListAdapter.Item("Maids want nothing but husbands, and when they have them, they want everything.\n- William Shakespeare",65));
        _items.add(new QuoteListAdapter.Item("If we are marked to die, we are enough to do our country loss; and if to live, the fewer men, the greater share of honor.\n- William Shakespeare",66));
        _items.add(new QuoteListAdapter.Item("As soon go kindle fire with snow, as seek to quench the fire of love with words.\n- William Shakespeare",67));
        _items.add(new QuoteListAdapter.Item("Ambition should be made of sterner stuff.\n- William Shakespeare",68));
        _items.add(new QuoteListAdapter.Item("I hold the world but as the world, Gratiano; A stage where every man must play a part, And mine is a sad one.\n- William Shakespeare",69));
        _items.add(new QuoteListAdapter.Item("If it be a sin to covet honor, I am the most offending soul.\n- William Shakespeare",70));
        _items.add(new QuoteListAdapter.Item("The fashion of the world is to avoid cost, and you encounter it.\n- William Shakespeare",71));
        _items.add(new QuoteListAdapter.Item("A peace is of the nature of a conquest; for then both parties nobly are subdued, and neither party loser.\n- William Shakespeare",72));
        _items.add(new QuoteListAdapter.Item("Now, God be praised, that to believing souls gives light in darkness, comfort in despair.\n- William Shakespeare",73));
        _items.add(new QuoteListAdapter.Item("The robbed that smiles, steals something from the thief.\n- William Shakespeare",74));
        _items.add(new QuoteListAdapter.Item("There are many events in the womb of time, which will be delivered.\n- William Shakespeare",75));
        _items.add(new QuoteListAdapter.Item("But O, how bitter a thing it is to look into happiness through another man's eyes.\n- William Shakespeare",76));
        _items.add(new QuoteListAdapter.Item("And why not death rather than living torment? To die is to be banish'd from myself; And Silvia is myself: banish'd from her Is self from self: a deadly banishment!\n- William Shakespeare",77));
        _items.add(new QuoteListAdapter.Item("The stroke of death is as a lover's pinch, which hurts and is desired.\n- William Shakespeare",78));
        _items.add(new QuoteListAdapter.Item("God hath given you one face, and you make yourselves another.\n- William Shakespeare",79));
        _items.add(new QuoteListAdapter.Item("Faith, there hath been many great men that have flattered the people who ne'er loved them.\n- William Shakespeare",80));
        _items.add(new QuoteListAdapter.Item("Is it not strange that desire should so many years outlive performance?\n- William Shakespeare",81));
        _items.add(new QuoteListAdapter.Item("Love sought is good, but given unsought, is better.\n- William Shakespeare",82));
        _items.add(new QuoteListAdapter.Item("I see that the fashion wears out more apparel than the man.\n- William Shakespeare",83));
        _items.add(new QuoteListAdapter.Item("If to do were as easy as to know what were good to do, chapels had been churches, and poor men's cottage princes' palaces.\n- William Shakespeare",84));
        _items.add(new QuoteListAdapter.Item("I were better to be eaten to death with a rust than to be scoured to nothing with perpetual motion.\n- William Shakespeare",85));
        _items.add(new QuoteListAdapter.Item("There was never yet fair woman but she made mouths in a glass.\n- William Shakespeare",86));
        _items.add(new QuoteListAdapter.Item("Use every man after his desert, and who should scape whipping?\n- William Shakespeare",87));
        _items.add(new QuoteListAdapter.Item("Exceeds man's might: that dwells with the gods above.\n- William Shakespeare",88));
        _items.add(new QuoteListAdapter.Item("Life is as tedious as twice-told tale, vexing the dull ear of a drowsy man.\n- William Shakespeare",89));
        _items.add(new QuoteListAdapter.Item("I had rather have a fool to make me merry than experience to make me sad and to travel for it too!\n- William Shakespeare",90));
        _items.add(new QuoteListAdapter.Item("Children wish fathers looked but with their eyes; fathers that children with their judgment looked; and either may be wrong.\n- William Shakespeare",91));
        _items.add(new QuoteListAdapter.Item("I will praise any man that will praise me.\n- William Shakespeare",92));
        _items.add(new QuoteListAdapter.Item("Truly, I would not hang a dog by my will, much more a man who hath any honesty in him.\n- William Shakespeare",93));
        _items.add(new QuoteListAdapter.Item("This life, which had been the tomb of his virtue and of his honour, is but a walking shadow; a poor player, that struts and frets his hour upon the stage, and then is heard no more: it is a tale told by an idiot, full of sound and fury, signifying nothing.\n- William Shakespeare",94));
        _items.add(new QuoteListAdapter.Item("To be, or not to be: that is the question\n- William Shakespeare",95));
        _items.add(new QuoteListAdapter.Item("There is nothing either good or bad, but thinking makes it so\n- William Shakespeare",96));
        _items.add(new QuoteListAdapter.Item("This above all: to thine own self be true\n- William Shakespeare",97));
        _items.add(new QuoteListAdapter.Item("Neither a borrower nor a lender be; For loan oft loses both itself and friend, and borrowing dulls the edge of husbandry\n- William Shakespeare",98));
        _items.add(new QuoteListAdapter.Item("Men shut their doors against a setting sun.\n- William Shakespeare",99));
        _items.add(new QuoteListAdapter.Item("He is winding the watch of his wit; by and by it will strike.\n- William Shakespeare",100));
        // Appending a quote with the next id, 102, keeps the id equal to index plus one.
        _items.add(new QuoteListAdapter.Item("The valiant never taste of death but once.\n- William Shakespeare",101));

        return _items;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, so a network that is connected but
     * has no working internet still counts. Returns false when the connectivity service is
     * missing, the array is null or empty, or no network is connected.
     */
    public static boolean isConnectingToInternet(Context _context) {

        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    /**
     * The interstitial and its listener are built only on the first call, so repeated calls never
     * stack listeners. Every call, first or not, ends by requesting a new ad.
     */
    private static void createAd(){
        if (interstitial == null) {
            // Create the interstitial.
            interstitial = new InterstitialAd(mContext);
            // Read through mContext, so mContext must be non-null on the first call or this
            // throws.
            String Id = mContext.getResources().getString(R.string.ad_unit_id_interstitial);
            interstitial.setAdUnitId(Id);

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Clearing the flag stops DisplayAsAdCounter from issuing more load requests.
                    adError=false;
                }

                @Override
                public void onAdClosed() {
                    // Requests the next ad as soon as one is dismissed, so a new one can be ready
                    // for the next display call without going through createAd.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Only records the failure; the retry happens on the next online
                    // DisplayAsAdCounter call.
                    adError=true;
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }

        // Runs for both new and existing interstitials, which is how CreateAd and the adError
        // retry each start a fresh load.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Returns true only when an ad had finished loading and show was called. False means nothing
     * is loaded yet, and no new load is started here.
     */
    public static boolean DisplayInterstitialAdd(){
        boolean isLoaded = false;
        if (interstitial.isLoaded()){
            interstitial.show();
            isLoaded = true;
        }
        return isLoaded;
    }

    /**
     * Starts at 2 rather than 0, so the first ad is attempted on the ninth counted call instead of
     * the eleventh.
     */
    static int AdCounter = 2;
    // Shows an interstitial only once the counter has reached 10, then restarts the count.
    public static void DisplayAsAdCounter(){

        // Offline calls return without counting, so only online calls move the pacing forward.
        if (isConnectingToInternet(mContext)) {

            // If no ad is loaded, the counter stays at or above 10, so every later online call
            // tries again until one shows. After a shown ad, the reset to 0 plus the increment
            // below leaves 1, so the next attempt comes on the tenth call. Starting from 2, calls
            // see 2 through 9, and the ninth sees 10 and shows.
            if (AdCounter >= 10){
                if (DisplayInterstitialAdd()) AdCounter = 0;
            }

            // Re-requests only when the last load reported failure. adError stays true until a
            // load succeeds, so every online call until then issues another request.
            if (adError) {
                createAd();
            }
            AdCounter++;
        }
    }
}
