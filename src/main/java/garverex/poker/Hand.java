/*
 * Scores five cards by counting each rank and testing for a single suit, then checks the
 * categories from best to worst so that the first match wins. display() stores the score in the
 * shared MyDatabase.Data.punto before it names the hand, so callers read punto only after calling
 * display().
 */
package garverex.poker;

import java.util.Arrays;

/**
 * Five cards scored on the ladder that MainActivity pays: display() names the hand and sets
 * MyDatabase.Data.punto from 1 (high card) to 9 (straight flush).
 */
public class Hand {

	private static final String[] NAMES = {"", "Carta alta", "Coppia", "Doppia coppia", "Tris",
			"Scala", "Colore", "Full", "Poker", "Scala colore"};

	private final Card[] cards;

	public Hand(Card[] cards) {
		this.cards = cards;
	}

	public String display() {
		MyDatabase.Data.punto = score();
		return NAMES[MyDatabase.Data.punto];
	}

	private int score() {
		// Indexed by rank, so 15 slots cover ranks 2 to 14 and slots 0 and 1 stay zero.
		int[] count = new int[15];
		int[] ranks = new int[cards.length];
		boolean flush = true;
		for (int i = 0; i < cards.length; i++) {
			count[cards[i].rank]++;
			ranks[i] = cards[i].rank;
			flush &= cards[i].suit == cards[0].suit;
		}
		// Sorting lets ranks[4] - ranks[0] measure the span, which assumes exactly five cards.
		Arrays.sort(ranks);
		// pairs counts ranks seen exactly twice and most holds the largest count, so a full house
		// gives most 3 and pairs 1.
		int pairs = 0, most = 0;
		for (int c : count) {
			if (c == 2) {
				pairs++;
			}
			most = Math.max(most, c);
		}
		// five different ranks in a row; the ace also counts low in A-2-3-4-5
		boolean straight = most == 1 && (ranks[4] - ranks[0] == 4
				|| Arrays.equals(ranks, new int[] {2, 3, 4, 5, 14}));
		// The order decides overlaps: a straight flush is also a flush and a straight, and a full
		// house also holds three of a kind.
		if (straight && flush) {
			return 9;
		}
		if (most == 4) {
			return 8;
		}
		if (most == 3 && pairs == 1) {
			return 7;
		}
		if (flush) {
			return 6;
		}
		if (straight) {
			return 5;
		}
		if (most == 3) {
			return 4;
		}
		// Example: 4,4,12,12,6 gives most 2 and pairs 2, so the score is 3.
		return pairs == 2 ? 3 : pairs == 1 ? 2 : 1;
	}
}
