/*
 * Append-only store of key-value entries in three typed lanes, float, int and String, each a pair
 * of parallel key and value arrays with its own count. Adding an entry writes the key and value at
 * the current count, then increments it. When a lane's key array is full, both of its arrays
 * double together. Keys are not checked for duplicates, so a repeated key adds a second entry.
 */
package unnamed;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * Number of float entries; slots from this index upward are free.
     */
    public int mCountFloat;
    public float[] mValuesFloat = new float[10];
    public int[] mKeysFloat = new int[10];

    public int mCountInt;
    public int[] mValuesInt = new int[10];
    public int[] mKeysInt = new int[10];

    public int mCountString;
    public String[] mValuesString = new String[10];
    public int[] mKeysString = new int[10];

    /**
     * a(f, i) stores value f under key i, so the value comes first in the parameters.
     */
    public final void a(float f, int i) {
        int i3 = this.mCountFloat;
        int[] iArr = this.mKeysFloat;
        // Fullness is judged by the key array alone, so both arrays must stay the same length;
        // starting at 10, the 11th add grows both to 20.
        if (i3 >= iArr.length) {
            this.mKeysFloat = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.mValuesFloat;
            this.mValuesFloat = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.mKeysFloat;
        int i4 = this.mCountFloat;
        iArr2[i4] = i;
        float[] fArr2 = this.mValuesFloat;
        this.mCountFloat = i4 + 1;
        fArr2[i4] = f;
    }

    /**
     * b(key, value) for ints; unlike a, the key is the first parameter.
     */
    public final void b(int i, int i2) {
        int i3 = this.mCountInt;
        int[] iArr = this.mKeysInt;
        if (i3 >= iArr.length) {
            this.mKeysInt = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr2 = this.mValuesInt;
            this.mValuesInt = Arrays.copyOf(iArr2, iArr2.length * 2);
        }
        int[] iArr3 = this.mKeysInt;
        int i4 = this.mCountInt;
        iArr3[i4] = i;
        int[] iArr4 = this.mValuesInt;
        this.mCountInt = i4 + 1;
        iArr4[i4] = i2;
    }

    /**
     * c(key, value) for strings; a null value is stored as given.
     */
    public final void c(int i, String str) {
        int i3 = this.mCountString;
        int[] iArr = this.mKeysString;
        if (i3 >= iArr.length) {
            this.mKeysString = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr = this.mValuesString;
            this.mValuesString = (String[]) Arrays.copyOf(strArr, strArr.length * 2);
        }
        int[] iArr2 = this.mKeysString;
        int i4 = this.mCountString;
        iArr2[i4] = i;
        String[] strArr2 = this.mValuesString;
        this.mCountString = i4 + 1;
        strArr2[i4] = str;
    }

    @Override
    public final String toString() {
        // Reports only the three counts, with a boolean count fixed at 0.
        StringBuilder builder = new StringBuilder("TypedBundle{mCountInt=");
        builder.append(this.mCountInt);
        builder.append(", mCountFloat=");
        builder.append(this.mCountFloat);
        builder.append(", mCountString=");
        return builder.append(this.mCountString).append(", mCountBoolean=0}").toString();
    }
}
