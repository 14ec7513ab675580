/*
 * Holds four longs taken from a nine-argument constructor: a, b, c and d3 are kept, while d1, d2,
 * d4, d5 and d6 are not stored.
 */
package unnamed;

public final class LongQuad {
    public final long valueA;
    public final long valueB;
    public final long valueC;
    public final long valueD;

    public LongQuad(long a, long b, long c, long d1, long d2, long d3, long d4, long d5, long d6) {
        this.valueA = a;
        this.valueB = b;
        this.valueC = c;
        this.valueD = d3;
    }
}
