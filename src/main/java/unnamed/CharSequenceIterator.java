package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    /**
     * Current position, always between 0 and end inclusive; the value end means past the last
     * character.
     */
    public int index = 0;
    public final CharSequence text;
    /**
     * Exclusive upper bound; characters at or beyond it in text are never read, even if the
     * sequence is longer.
     */
    public final int end;

    public CharSequenceIterator(int end, CharSequence text) {
        this.text = text;
        this.end = end;
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy: the clone shares text but moves its own index
        // independently. CharacterIterator extends Cloneable, so the catch is not reached in
        // practice.
        try {
            return (CharSequenceIterator) super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        // At the end position no character exists, so DONE is returned instead of calling charAt
        // out of range.
        return this.index == this.end ? (char) 65535 : this.text.charAt(this.index);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.end;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        int i = this.end;
        // For empty text there is no last character, so the index is parked at 0 (equal to end)
        // and DONE is returned.
        if (i == 0) {
            this.index = i;
            return (char) 65535;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char next() {
        // Example with end 3: from index 2, next moves to 3 and returns DONE; calling next again
        // computes 4, which is clamped back to 3.
        int i = this.index + 1;
        this.index = i;
        if (i < this.end) {
            return this.text.charAt(i);
        }
        // Clamping keeps index within range so later calls to previous and current still behave.
        this.index = this.end;
        return (char) 65535;
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At the start the index stays at 0 rather than going negative, and DONE signals the
        // boundary.
        if (i <= 0) {
            return (char) 65535;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char setIndex(int i) {
        // Both 0 and end are valid positions; setIndex(end) is legal and returns DONE through
        // current.
        if (i <= this.end && i >= 0) {
            this.index = i;
            return current();
        }
        kotlin.jvm.internal.Intrinsics.throwIllegalArgument("invalid position");
        return (char) 0;
    }
}
