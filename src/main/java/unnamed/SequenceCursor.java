/*
 * Wraps a list of items with a symbol, two associativity flags and a link to the next cursor. It
 * returns prefix or suffix views of that list. size records the item count at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequenceCursor {

	public final ArrayList items;
	public final char symbol;
	public final boolean leftAssoc;
	public final boolean rightAssoc;
	public SequenceCursor next;
	/**
	 * The constructor sets next but never sets previous.
	 */
	public SequenceCursor previous;
	public final int size;

	public SequenceCursor(
		ArrayList items, char
		symbol,
		boolean leftAssoc, boolean rightAssoc, SequenceCursor next) {
		this.items = items;
		this.symbol = symbol;
		this.leftAssoc = leftAssoc;
		this.rightAssoc =
			rightAssoc;
		this.next = next;
		this.size = items.size();
	}

	public final List takeFirst(
		int length) {
		ArrayList list =
			this.items;
		// Lengths outside 1 to the list's current size throw. For 3 items, takeFirst(2) returns a
		// view of indices 0 and 1.
		if (length
				< 1 || length
				> list.size()) {
			throw new IllegalArgumentException(
				"length "
					.concat(
						new StringBuilder(
							"must be between ").append(
							1)
							.append(
								" and ").append(
								list
									.size())
							.append(
								", was ").append(
								length)
							.toString()));
		}
		return list
			.subList(
				0,
				length);
	}

	public final List takeLast(
		int length) {
		List
			items = this.items;
		if (length
				< 1 || length
				> items
					.size()) {
			throw new IllegalArgumentException(
				"length "
					.concat(
						new StringBuilder(
							"must be between ").append(
							1)
							.append(
								" and ").append(
								items
									.size())
							.append(
								", was ").append(
								length)
							.toString()));
		}
		// For 5 items and a length of 2, the view spans indices 3 up to 5.
		return items
			.subList(
				items
					.size()
					- length,
				items
					.size());
	}
}
