/*
 * Immutable set of longs: a 128-bit window of two bit words starting at base, plus a sorted array
 * for values below base. add and remove return a new instance when the content changes and this
 * otherwise, so an unchanged result can be detected by identity. Adding a value at or beyond
 * base+128 slides the window up, moves bits that fall below the new base into the overflow array,
 * then retries. union and andNot mask the words directly when both sets share a base and overflow
 * array; otherwise they fold add or remove over the other set's elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SparseLongSet implements Iterable<Long>, IterableMarker {


	/**
	 * union and andNot test against this by identity, so an equal but separate empty set takes the
	 * general path.
	 */
	public static final SparseLongSet EMPTY = new SparseLongSet(0, 0, 0, null);

	/**
	 * Bit k marks the value base+64+k.
	 */
	public final long high;
	/**
	 * Bit k marks the value base+k.
	 */
	public final long low;
	public final long base;

	/**
	 * Values below base in ascending order; add and remove use null rather than an empty array.
	 */
	public final long[] overflow;

	public SparseLongSet(long high, long low, long base, long[] overflow) {
		this.high = high;
		this.low = low;
		this.base = base;
		this.overflow = overflow;
	}

	/**
	 * Example from base 0: add(5) sets low bit 5, add(70) sets high bit 6, and add(200) moves the
	 * window to base 192, moving 5 and 70 into overflow before setting low bit 8.
	 */
	public final SparseLongSet add(final long index) {
		long curBase = this.base;
		long relIndex = index - curBase;
		long curLow = this.low;
		if (Utils.compare(relIndex, 0) >= 0 && Utils.compare(relIndex, 64) < 0) {
			final long bit = 1L << (int) relIndex;
			// Only a missing bit creates a new set; a bit already set falls through to return
			// this.
			if ((curLow & bit) == 0L) {
				long[] newOverflow = overflow;
				return new SparseLongSet(high, curLow | bit, base, newOverflow);
			}
		} else {
			long curHigh = this.high;
			if (Utils.compare(relIndex, 64) >= 0 && Utils.compare(relIndex, 128) < 0) {
				final long bit = 1L << ((int) relIndex - 64);
				if ((curHigh & bit) == 0L) {
					long[] newOverflow = overflow;
					return new SparseLongSet(curHigh | bit, low, base, newOverflow);
				}
			} else {
				long[] overflow = this.overflow;
				if (Utils.compare(relIndex, 128) >= 0) {
					if (!contains(index)) {
						// Rounds index+1 down to a multiple of 64, e.g. 200 gives 192, leaving 200
						// at offset 8.
						long newBase = (index + 1L) / 64L * 64L;
						if (Utils.compare(newBase, 0L) < 0) {
							newBase = 9223372036854775680L;
						}
						AutoSizeHelper builder = null;
						// shift the bit windows up, moving the bits that fall out into the overflow list
						while (true) {
							// Each pass moves the set bits of low to the overflow list and then
							// shifts high down into low. If high was empty, both words are cleared
							// and the rounded newBase is kept. If curBase reaches newBase first,
							// the window stays at curBase.
							if (Utils.compare(curBase, newBase) >= 0) {
								newBase = curBase;
								break;
							}
							if (curLow != 0L) {
								if (builder == null) {
									builder = new AutoSizeHelper(overflow);
								}
								for (int j = 0; j < 64; j++) {
									if ((curLow & (1L << j)) != 0L) {
										((LongList) builder.list).add(j + curBase);
									}
								}
							}
							if (curHigh == 0L) {
								curLow = 0L;
								break;
							}
							curBase += 64L;
							curLow = curHigh;
							curHigh = 0L;
						}
						long[] newOverflow;
						// The collected values become the overflow array only when at least one
						// was gathered; otherwise the old array stays.
						if (builder != null) {
							LongList list = (LongList) builder.list;
							int size = list.size;
							if (size == 0) {
								newOverflow = null;
							} else {
								newOverflow = new long[size];
								long[] content = list.content;
								for (int i = 0; i < size; i++) {
									newOverflow[i] = content[i];
								}
							}
							if (newOverflow == null) {
								newOverflow = overflow;
							}
						} else {
							newOverflow = overflow;
						}
						// With newBase from the rounding, index - newBase is at most 62, so the
						// retry lands in the low word or the overflow array without shifting
						// again.
						return new SparseLongSet(curHigh, curLow, newBase, newOverflow).add(index);
					}
				} else {
					if (overflow == null) {
						long[] newOverflow = {index};
						return new SparseLongSet(high, low, base, newOverflow);
					} else {
						// A negative result -(i+1) gives insertion point i; e.g. [2, 9] with 5
						// gives -2, so insertIdx is 1, 9 shifts right and the result is [2, 5, 9].
						int idx = SearchUtils.binarySearch(overflow, index);
						if (idx < 0) {
							int insertIdx = -(idx + 1);
							long[] newOverflow = new long[overflow.length + 1];
							CopyUtils.copyInto(overflow, newOverflow, 0, 0, insertIdx);
							CopyUtils.copyInto(overflow, newOverflow, insertIdx + 1, insertIdx, overflow.length);
							newOverflow[insertIdx] = index;
							return new SparseLongSet(high, low, base, newOverflow);
						}
					}
				}
			}
		}
		return this;
	}

	/**
	 * Uses n's offset from base: 0..63 is tested in low, 64..127 in high, negative offsets in
	 * overflow, and offsets of 128 or more report false.
	 */
	public final boolean contains(final long n) {
		final long difference = n - base;
		if (Utils.compare(difference, 0) >= 0 && Utils.compare(difference, 64) < 0) {
			final long bit = 1L << (int) difference;
			return (this.low & bit) != 0L;
		} else if (Utils.compare(difference, 64) >= 0 && Utils.compare(difference, 128) < 0) {
			final long bit = 1L << (int) (difference - 64);
			return (this.high & bit) != 0L;
		} else if (Utils.compare(difference, 0) <= 0) {
			long[] overflow = this.overflow;
			return overflow != null && SearchUtils.binarySearch(overflow, n) >= 0;
		}
		return false;
	}

	/**
	 * Clears the matching bit, or copies overflow without the value, e.g. removing 5 from [2, 5,
	 * 9] gives [2, 9]; an overflow array that would become empty becomes null.
	 */
	public final SparseLongSet remove(long value) {
		long difference = value - this.base;
		if (Utils.compare(difference, 0) >= 0 && Utils.compare(difference, 64) < 0) {
			long mask = 1L << ((int) difference);
			if ((this.low & mask) != 0) {
				return new SparseLongSet(this.high, this.low & ~mask, this.base, this.overflow);
			}
		} else if (Utils.compare(difference, 64) >= 0 && Utils.compare(difference, 128) < 0) {
			long mask = 1L << ((int) difference - 64);
			if ((this.high & mask) != 0) {
				return new SparseLongSet(this.high & ~mask, this.low, this.base, this.overflow);
			}
		} else if (Utils.compare(difference, 0) < 0) {
			long[] overflow = this.overflow;
			if (overflow != null) {
				int index = SearchUtils.binarySearch(overflow, value);
				if (index >= 0) {
					int length = overflow.length;
					int newLength = length - 1;
					long[] ls;
					if (newLength == 0) {
						ls = null;
					} else {
						ls = new long[newLength];
						if (index > 0) {
							CopyUtils.copyInto(overflow, ls, 0, 0, index);
						}
						if (index < newLength) {
							CopyUtils.copyInto(overflow, ls, index, index + 1, length);
						}
					}
					return new SparseLongSet(this.high, this.low, this.base, ls);
				}
			}
		}
		return this;
	}

	/**
	 * When the bases match and both sets share one overflow array, ORing the words suffices.
	 * Otherwise the result builds on this set if it has an overflow array, or on other if not, and
	 * adds the remaining elements one at a time, which may slide the window.
	 */
	public final SparseLongSet union(SparseLongSet other) {
		if (other == EMPTY) return this;
		if (this == EMPTY) return (SparseLongSet) other;
		final SparseLongSet a = this;
		final SparseLongSet b = other;

		long resultBase = b.base;
		long baseB = b.base;
		final long[] overflowB = b.overflow;
		final long lowB = b.low, highB = b.high;
		final long lowA = a.low, highA = a.high;
		/**
		 *  fast path for equal bases and a shared overflow array
		 */
		if (resultBase == a.base && overflowB == a.overflow) {
			return new SparseLongSet(highA | highB, lowA | lowB, a.base, a.overflow);
		}

		final long[] overflowA = a.overflow;
		SparseLongSet result;
		if (overflowA != null) {
			result = a;
			if (overflowB != null) {
				for (final long value : overflowB) result = result.add(value);
			}
			if (lowB != 0L) {
				for (int i = 0; i < 64; ++i) if ((lowB & (1L << i)) != 0L) {
					result = result.add(i + baseB);
				}
			}
			if (highB != 0L) {
				for (int i = 0; i < 64; ++i) if ((highB & (1L << i)) != 0L) {
					result = result.add(i + baseB + 64);
				}
			}
		} else {
			result = b;
			if (overflowA != null) {
				for (final long value : overflowA) result = result.add(value);
			}
			final long baseA = a.base;
			if (lowA != 0L) {
				for (int i = 0; i < 64; ++i) if ((lowA & (1L << i)) != 0L) {
					result = result.add(i + baseA);
				}
			}
			if (highA != 0L) {
				for (int i = 0; i < 64; ++i) if ((highA & (1L << i)) != 0L) {
					result = result.add(i + baseA + 64);
				}
			}
		}
		return result;
	}

	/**
	 * With equal bases and the same overflow array, the words are masked with other's inverted
	 * words and the overflow is kept; otherwise remove runs for each of other's overflow values
	 * and set bits, e.g. low bit 3 at base 64 removes 67.
	 */
	public final SparseLongSet andNot(SparseLongSet other) {
		if (other == EMPTY) return this;
		if (this == EMPTY) return EMPTY;

		final long baseB = other.base;
		final long[] overflowB = other.overflow;

		long resultBase = baseB;
		final long lowB = other.low;
		final long highB = other.high;
		/**
		 *  fast path for equal bases and a shared overflow array
		 */
		if (resultBase == base && overflowB == overflow) {
			return new SparseLongSet(high & ~highB, low & ~lowB, base, this.overflow);
		}
		SparseLongSet result = this;
		if (overflowB != null) {
			for (final long value : overflowB) {
				result = result.remove(value);
			}
		}
		if (lowB != 0L) {
			for (int i = 0; i < 64; ++i) if ((lowB & (1L << i)) != 0L) {
				result = result.remove(i + baseB);
			}
		}
		if (highB != 0L) {
			for (int i = 0; i < 64; ++i) if ((highB & (1L << i)) != 0L) {
				result = result.remove(i + baseB + 64);
			}
		}
		return result;
	}

	/**
	 * Produces Object's default name@hash text followed by the elements in iteration order, e.g.
	 * "name@hash [5, 70, 200]".
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
		ArrayList<String> list = new ArrayList<>(CollectionUtils.sizeOrDefault(this, 10));
		Iterator<Long> iterator = iterator();
		while (iterator.hasNext()) {
			list.add(String.valueOf(((Number) iterator.next()).longValue()));
		}
		StringBuilder joined = new StringBuilder();
		joined.append((CharSequence) "");
		int size = list.size();
		int count = 0;
		for (int index = 0; index < size; index++) {
			Object element = list.get(index);
			boolean isText = true;
			if (++count > 1) {
				joined.append((CharSequence) ", ");
			}
			if (element != null) {
				isText = element instanceof CharSequence;
			}
			if (isText) {
				joined.append((CharSequence) element);
			} else if (element instanceof Character) {
				joined.append(((Character) element).charValue());
			} else {
				joined.append((CharSequence) element.toString());
			}
		}
		joined.append((CharSequence) "");
		return builder.append(joined.toString()).append(']').toString();
	}

	/**
	 * Iteration is delegated to a BitIteratorBlock over this set, adapted by
	 * CursorUtils.iteratorOf.
	 */
	@Override
	public final Iterator<Long> iterator() {
		return CursorUtils.iteratorOf(new BitIteratorBlock(SparseLongSet.this, null));
	}


}
