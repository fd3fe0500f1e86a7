/*
 * Fills a list with one card per suit and rank, 4 times 13 = 52 cards, shuffles it once and hands
 * cards out from the end of the list.
 */
package garverex.poker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 52 cards, shuffled when the deck is made; cards drawn leave it.
 */
public class Deck {

	private final List<Card> cards = new ArrayList<Card>();

	public Deck() {
		for (int suit = 0; suit < 4; suit++) {
			for (int rank = 2; rank <= 14; rank++) {
				cards.add(new Card(rank, suit));
			}
		}
		Collections.shuffle(cards);
	}

	public Card drawFromDeck() {
		// Taking the last element avoids shifting the list; on an empty deck this calls
		// remove(-1), which throws IndexOutOfBoundsException.
		return cards.remove(cards.size() - 1);
	}

	public int getTotalCards() {
		return cards.size();
	}
}
