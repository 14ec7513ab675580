/*
 * Immutable value holding retry settings: an attempt limit, an initial backoff in milliseconds, a
 * backoff multiplier and whether to buffer after the limit is reached. equals, hashCode and
 * toString all use these same four fields, so equal instances always hash alike.
 */
package unnamed;

public final class PingStrategy {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PingStrategy) {
            PingStrategy that = (PingStrategy) object;
            // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
            // which matches hashCode.
            return this.maxAttempts == that.maxAttempts
                    && this.initialBackoffMs == that.initialBackoffMs
                    && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(that.backoffMultiplier)
                    && this.bufferAfterMaxAttempts == that.bufferAfterMaxAttempts;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long backoffMultiplierBits = Double.doubleToLongBits(backoffMultiplier);
        // Each field is XORed in and the running value is then multiplied by 1000003, so field
        // order affects the result. The long bits are folded into an int by XORing their two
        // halves.
        int h = 1000003;
        h ^= maxAttempts;
        h *= 1000003;
        h ^= initialBackoffMs;
        h *= 1000003;
        h ^= (int) (backoffMultiplierBits ^ (backoffMultiplierBits >>> 32));
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= (bufferAfterMaxAttempts ? 1231 : 1237);
        return h;
    }

    @Override
    public final String toString() {
        String maxAttempts = String.valueOf(this.maxAttempts);
        String initialBackoffMs = String.valueOf(this.initialBackoffMs);
        String backoffMultiplier = String.valueOf(this.backoffMultiplier);
        String bufferAfterMaxAttempts = String.valueOf(this.bufferAfterMaxAttempts);
        // Sizing the builder from the exact pieces means it never has to grow while appending.
        int capacity = "PingStrategy{maxAttempts=".length() + maxAttempts.length() + ", initialBackoffMs=".length() + initialBackoffMs.length() + ", backoffMultiplier=".length() + backoffMultiplier.length() + ", bufferAfterMaxAttempts=".length() + bufferAfterMaxAttempts.length() + "}".length();
        StringBuilder builder = new StringBuilder(capacity);
        builder.append("PingStrategy{maxAttempts=").append(this.maxAttempts).append(", initialBackoffMs=").append(this.initialBackoffMs).append(", backoffMultiplier=").append(this.backoffMultiplier).append(", bufferAfterMaxAttempts=").append(this.bufferAfterMaxAttempts).append("}");
        return builder.toString();
    }
}
