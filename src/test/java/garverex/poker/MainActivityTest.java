/*
 * Drives the game table under Robolectric after opening it from Menu's new game button: start
 * deals the cards, tapping a card flips and marks it, and change replaces the marked cards and
 * settles credits. The cards on screen are recovered by mapping each front view's drawable
 * resource name back to a Card, using a map built once from a full Deck. The main looper is
 * advanced by hand so that flips and delayed steps can finish.
 */
package garverex.poker;

import static garverex.poker.MenuTest.imageOf;
import static garverex.poker.MenuTest.launch;
import static garverex.poker.MenuTest.open;
import static garverex.poker.MenuTest.stored;
import static garverex.poker.MenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The table as Menu's new game button opens it: deal, mark, change and score. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Front image views in table order, so index i holds card i+1.
     */
    static final int[] FRONTS = {R.id.carta1, R.id.carta2, R.id.carta3, R.id.carta4, R.id.carta5};

    /** Every card by the name of its face drawable. */
    static final Map<String, Card> CARDS = new HashMap<String, Card>();
    static {
        // A fresh deck yields each of the 52 cards once, so the map has exactly one Card object
        // per drawable name, keyed by Card.toString.
        Deck deck = new Deck();
        while (deck.getTotalCards() > 0) {
            Card card = deck.drawFromDeck();
            CARDS.put(card.toString(), card);
        }
    }

    static MainActivity newGame() throws Exception {
        return open(launch(), R.id.npartita, MainActivity.class);
    }

    static void wait(int millis) {
        // Advances the main looper's clock by millis, running the posted tasks and animation
        // frames that fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The cards that the table shows, read back from the drawables of carta1..carta5. */
    static Card[] shown(MainActivity table) {
        Card[] cards = new Card[5];
        for (int i = 0; i < 5; i++) {
            int id = imageOf(table.findViewById(FRONTS[i]));
            // A drawable with no matching name gives null, which the deal test rejects.
            cards[i] = CARDS.get(table.getResources().getResourceEntryName(id));
        }
        return cards;
    }

    @Test
    public void startDealsFiveDifferentCards() throws Exception {
        MainActivity table = newGame();
        table.findViewById(R.id.start).performClick();
        // 52 cards minus the five dealt.
        assertEquals(47, table.deck.getTotalCards());
        HashSet<Card> dealt = new HashSet<Card>();
        for (Card card : shown(table)) {
            // Card keeps Object's identity equality and CARDS holds one instance per name, so add
            // returns false for a face that is shown twice, and null also fails.
            assertTrue(card != null && dealt.add(card));
        }
        assertEquals(View.GONE, table.findViewById(R.id.start).getVisibility());
        assertEquals(View.VISIBLE, table.findViewById(R.id.change).getVisibility());
    }

    @Test
    public void tappingACardFlipsAndMarksItAndTappingAgainUndoes() throws Exception {
        MainActivity table = newGame();
        table.findViewById(R.id.start).performClick();
        View front = table.findViewById(R.id.carta2);
        View back = table.findViewById(R.id.carta1flip2);
        front.performClick();
        // Half a second lets the flip animation finish before the alphas are read.
        wait(500);
        assertTrue(table.changeCarta2);
        // A marked card shows its back: the front's alpha is 0 and carta1flip2's alpha is 1.
        assertEquals(0f, front.getAlpha(), 0f);
        assertEquals(1f, back.getAlpha(), 0f);
        front.performClick();
        wait(500);
        assertTrue(!table.changeCarta2);
        assertEquals(1f, front.getAlpha(), 0f);
        assertEquals(0f, back.getAlpha(), 0f);
    }

    @Test
    public void changeReplacesMarkedCardsPaysAndUnlocks() throws Exception {
        MainActivity table = newGame();
        // Fixed credits make both the expected total and the unlocked photo computable.
        MyDatabase.Data.crediti = 3600;
        table.findViewById(R.id.start).performClick();
        Card[] dealt = shown(table);
        table.findViewById(R.id.carta1).performClick();
        table.findViewById(R.id.carta4).performClick();
        // No wait() follows the taps, so the marks must already be set by the clicks themselves.
        table.findViewById(R.id.change).performClick();

        Card[] now = shown(table);
        // Two cards were replaced, so 47 - 2 = 45.
        assertEquals(45, table.deck.getTotalCards());
        for (int i = 0; i < 5; i++) {
            // Only cards 1 and 4 must differ, compared by identity; replacements come from the
            // remaining deck, so they can never be a dealt card.
            assertEquals(i == 0 || i == 3, now[i] != dealt[i]);
        }
        // Scoring the shown hand again sets punto to the value MainActivity scored.
        String name = new Hand(now).display();
        assertEquals(name, ShadowToast.getTextOfLatestToast());
        // Indexed by punto, and index 0 is never used. For example, a pair (punto 2) pays 0 and
        // leaves 3600, while two pair adds 25 to make 3625.
        int[] payout = {-10, -10, 0, 25, 35, 50, 70, 90, 250, 500};
        int credits = 3600 + payout[MyDatabase.Data.punto];
        assertEquals(credits, MyDatabase.Data.crediti);
        assertEquals(String.valueOf(credits), stored("crediti"));
        // Above 4000 unlocks foto3, otherwise foto2; starting from 3600, only a straight flush
        // (+500, giving 4100) gets past 4000, since four of a kind reaches just 3850.
        String photo = credits > 4000 ? "foto3" : "foto2";
        assertEquals("X", stored(photo));

        // 2400 ms lets the delayed reset bring back the start button and refresh the credit text
        // and the photo.
        wait(2400);
        assertEquals(View.VISIBLE, table.findViewById(R.id.start).getVisibility());
        assertEquals(String.valueOf(credits), text(table, R.id.credit));
        View sandro = table.findViewById(R.id.sandro);
        // The photo is checked on sandro's background drawable, not on an image source.
        assertEquals(table.getResources().getIdentifier(photo, "drawable", "garverex.poker"),
                shadowOf(sandro.getBackground()).getCreatedFromResId());
    }
}
