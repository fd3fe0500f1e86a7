/*
 * Holds a card's rank and suit index and names the card after its face drawable.
 */
package garverex.poker;

/**
 * One playing card. Ranks run from 2 to 14 (the ace); toString() is the name of the card's face
 * drawable, which MainActivity looks up with getIdentifier.
 */
public class Card {

	static final String[] SUITS = {"cuori", "quadri", "fiori", "picche"};
	static final String[] FIGURES = {"fante", "donna", "re", "asso"};

	final int rank;
	final int suit;

	public Card(int rank, int suit) {
		this.rank = rank;
		this.suit = suit;
	}

	@Override
	public String toString() {
		// Ranks 11 to 14 index FIGURES from 0, so rank 12 with suit 3 gives picche_donna, while
		// ranks 2 to 10 use their digits, as in cuori_7.
		return SUITS[suit] + "_" + (rank > 10 ? FIGURES[rank - 11] : String.valueOf(rank));
	}
}
