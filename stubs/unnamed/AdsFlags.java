// Stand-in for Google Mobile Ads' static flags (play-services-ads, not served) under another name:
// both background-initialization flags are off, so initialization runs on the calling thread.
package unnamed;

public final class AdsFlags {
    public static final Flag backgroundInit = new Flag(Boolean.FALSE);
    public static final Flag secondaryBackgroundInit = new Flag(Boolean.FALSE);

    private AdsFlags() {}

    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
