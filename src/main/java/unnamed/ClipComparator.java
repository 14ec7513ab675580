/*
 * Orders ClipItem values that share a tag, picking a per-kind ordering from the tag plus an offset
 * mixed from a key array: flags, longs, unsigned byte sequences, nested lists and doubles. Lists
 * recurse back into compare, so nested items go through the same dispatch. Items whose tags differ
 * go to ReportTaskCallback instead. A ClipException caught while comparing is rethrown as the
 * cause of an AssertionError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A raw Comparator: both arguments are cast to ClipItem, so passing any other type fails with
 * ClassCastException.
 */
public final class ClipComparator implements Comparator {
    /**
     * When false, the two boolean kinds (selectors 1 and 5) throw IllegalArgumentException instead
     * of ordering the pair.
     */
    public final boolean awareOfUnknownTags;

    public ClipComparator(boolean awareOfUnknownTags) {
        this.awareOfUnknownTags = awareOfUnknownTags;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        int[] keys = {};
        int index = 0;
        int key0 = keys[0];
        int key1 = keys[1];
        int key2 = keys[2];
        int key3 = keys[3];
        int key4 = keys[4];
        int key5 = keys[5];
        int key6 = keys[6];
        int key7 = keys[7];
        int mixed = HashMixer.mix(~key0 & key1 | key2, key0 & key3 | key4, key5, key6);
        int remainder = key7 % 496612959;
        ClipItem clipItem = (ClipItem) o1;
        ClipItem clipItem2 = (ClipItem) o2;
        int tag = clipItem.tag;
        if (tag == clipItem2.tag) {
            int offset = mixed ^ remainder;
            ClipException exception;
            if (tag != 0) {
                // The switch key is the shared tag shifted by the key-derived offset, so each case
                // is reached only by the tag that the offset maps onto it.
                int selector = tag + offset;
                boolean aware = this.awareOfUnknownTags;
                try {
                    if (false) {
                        throw (ClipException) null;
                    }
                    switch (selector) {
                        case 1:
                            if (!aware) {
                                throw new IllegalArgumentException();
                            }
                            // Booleans order false before true: a true item against a false one
                            // returns 1, and the reverse returns -1.
                            if (clipItem.flag() != clipItem2.flag()) {
                                return clipItem.flag() ? 1 : -1;
                            }
                            return 0;
                        case 2:
                            return Long.compare(clipItem.longValue(), clipItem2.longValue());
                        case 3: {
                            ByteSeq bytes = clipItem.bytes();
                            ByteSeq otherBytes = clipItem2.bytes();
                            int otherIndex = 0;
                            int result;
                            while (true) {
                                int length = bytes.values.length;
                                // Once either sequence runs out, only the lengths decide: {1}
                                // against {1, 2} stops at index 1 and returns -1, so a prefix
                                // sorts first.
                                if (index >= length || otherIndex >= otherBytes.values.length) {
                                    result = Integer.compare(length, otherBytes.values.length);
                                    return result;
                                }
                                // Bytes are widened as unsigned, so 0xFF (255) sorts above 0x02,
                                // where a signed compare would see -1 and reverse the order; the
                                // first differing position decides.
                                result = Integer.compare(ByteSeq.toUnsigned(bytes.byteAt(index)), ByteSeq.toUnsigned(otherBytes.byteAt(otherIndex)));
                                if (result != 0) {
                                    break;
                                }
                                index++;
                                otherIndex++;
                            }
                            return result;
                        }
                        case 4: {
                            List items = clipItem.items();
                            List otherItems = clipItem2.items();
                            // Both lists must be ArrayList instances, or these casts throw
                            // ClassCastException.
                            Iterator iterator = ((ArrayList) items).iterator();
                            Iterator otherIterator = ((ArrayList) otherItems).iterator();
                            while (iterator.hasNext()) {
                                // Lexicographic list order: elements are compared pairwise through
                                // this same comparator. If every shared element ties, the longer
                                // list is greater, giving 1 here or -1 after the loop.
                                if (!otherIterator.hasNext()) {
                                    return 1;
                                }
                                int result = compare(iterator.next(), otherIterator.next());
                                if (result != 0) {
                                    return result;
                                }
                            }
                            if (otherIterator.hasNext()) {
                                return -1;
                            }
                            return 0;
                        }
                        case 5:
                            if (!aware) {
                                throw new IllegalArgumentException();
                            }
                            if (clipItem.flagValue() != clipItem2.flagValue()) {
                                return clipItem.flagValue() ? 1 : -1;
                            }
                            return 0;
                        case 6:
                            // Double.compare gives a total order: NaN sorts above every other
                            // value and -0.0 below 0.0, unlike the == and < operators.
                            return Double.compare(clipItem.doubleValue(), clipItem2.doubleValue());
                        default:
                            // Unrecognised selectors treat the pair as equal.
                            return 0;
                    }
                } catch (ClipException e) {
                    exception = e;
                }
            } else {
                try {
                    if (false) {
                        throw (ClipException) null;
                    }
                    throw null;
                } catch (ClipException e) {
                    exception = e;
                }
            }
            // Reached only after a ClipException was caught; that exception becomes the cause of
            // the AssertionError.
            throw new AssertionError(ErrorMessages.format(""), exception);
        }
        // Items with different tags are handed to this helper rather than ordered by tag; 0 is
        // returned only if the helper returns normally.
        ReportTaskCallback.throwIllegalArgumentDefault();
        return 0;
    }
}
