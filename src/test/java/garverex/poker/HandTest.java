/*
 * Checks Hand's scoring through display() by pairing each expected name with the punto it leaves
 * in MyDatabase.Data. The cases cover every category, the ace at either end of a straight, and
 * hands that come close to a better category. Each case builds its five cards from rank and suit
 * pairs.
 */
package garverex.poker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Hand's ranking: the name it shows and the punto that MainActivity pays by. */
public class HandTest {

    /**
     * These follow the order of Card.SUITS, so HEARTS is cuori and SPADES is picche; scoring only
     * compares suits for equality.
     */
    static final int HEARTS = 0, DIAMONDS = 1, CLUBS = 2, SPADES = 3;

    /** Scores five cards given as rank, suit, rank, suit, ... */
    static String score(int... rankSuit) {
        Card[] cards = new Card[5];
        for (int i = 0; i < 5; i++) {
            // Card i takes arguments 2i and 2i+1, so fewer than ten arguments throws
            // ArrayIndexOutOfBoundsException.
            cards[i] = new Card(rankSuit[2 * i], rankSuit[2 * i + 1]);
        }
        // punto is read after display() because display() is what sets it, and joining the two
        // lets one assertEquals check both the name and the number.
        return new Hand(cards).display() + " " + MyDatabase.Data.punto;
    }

    @Test
    public void eachCategoryHasItsNameAndPunto() {
        assertEquals("Carta alta 1", score(2, HEARTS, 5, DIAMONDS, 9, CLUBS, 11, SPADES, 13, HEARTS));
        assertEquals("Coppia 2", score(7, HEARTS, 7, CLUBS, 9, CLUBS, 11, SPADES, 13, HEARTS));
        assertEquals("Doppia coppia 3", score(7, HEARTS, 7, CLUBS, 9, CLUBS, 9, SPADES, 13, HEARTS));
        assertEquals("Tris 4", score(7, HEARTS, 7, CLUBS, 7, SPADES, 9, SPADES, 13, HEARTS));
        assertEquals("Scala 5", score(6, HEARTS, 7, CLUBS, 8, SPADES, 9, SPADES, 10, HEARTS));
        assertEquals("Colore 6", score(2, CLUBS, 7, CLUBS, 9, CLUBS, 11, CLUBS, 13, CLUBS));
        assertEquals("Full 7", score(7, HEARTS, 7, CLUBS, 7, SPADES, 9, SPADES, 9, HEARTS));
        assertEquals("Poker 8", score(7, HEARTS, 7, CLUBS, 7, SPADES, 7, DIAMONDS, 9, HEARTS));
        assertEquals("Scala colore 9", score(9, SPADES, 10, SPADES, 11, SPADES, 12, SPADES, 13, SPADES));
    }

    @Test
    public void aceEndsAStraightAtEitherSideButDoesNotWrap() {
        // Sorted, these ranks are 2,3,4,5,14, a span of 12, so only the explicit A-2-3-4-5 pattern
        // makes this hand a straight.
        assertEquals("Scala 5", score(14, HEARTS, 2, CLUBS, 3, SPADES, 4, SPADES, 5, HEARTS));
        // Ranks 10 to 14 span exactly 4, the ordinary straight test.
        assertEquals("Scala 5", score(14, HEARTS, 13, CLUBS, 12, SPADES, 11, DIAMONDS, 10, HEARTS));
        assertEquals("Scala colore 9", score(5, DIAMONDS, 4, DIAMONDS, 3, DIAMONDS, 2, DIAMONDS, 14, DIAMONDS));
        // K-A-2-3-4 sorts to 2,3,4,13,14, a span of 12 that is not the low-ace pattern, so it
        // falls to high card.
        assertEquals("Carta alta 1", score(13, HEARTS, 14, CLUBS, 2, SPADES, 3, SPADES, 4, HEARTS));
    }

    @Test
    public void nearMissesScoreTheLowerHand() {
        // two pair is no full house, and a full house is no two pair
        assertEquals("Doppia coppia 3", score(4, HEARTS, 4, CLUBS, 12, SPADES, 12, HEARTS, 6, DIAMONDS));
        // Three 12s and two 4s give most 3 and pairs 1, which is the full-house test.
        assertEquals("Full 7", score(4, HEARTS, 4, CLUBS, 12, SPADES, 12, HEARTS, 12, DIAMONDS));
        // four cards of one suit are no flush
        assertEquals("Carta alta 1", score(2, CLUBS, 7, CLUBS, 9, CLUBS, 11, CLUBS, 13, HEARTS));
        // a pair inside a run of ranks is no straight
        assertEquals("Coppia 2", score(6, HEARTS, 7, CLUBS, 8, SPADES, 8, CLUBS, 10, HEARTS));
    }
}
