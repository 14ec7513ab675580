/*
 * String-valued flag with a fixed value and a volatile cache slot. Keys pass through unchanged,
 * and raw values are returned as they are after a cast to String.
 */
package unnamed;

public final class ValueHolder2 extends FlagBase {
    public final String value;
    public volatile String cached;

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object convertKey(String key) {
        return key;
    }

    @Override
    public final Object convertValue(Object raw) {
        // A raw value that is not a String throws ClassCastException here.
        return (String) raw;
    }

    public ValueHolder2(String name, RegistrationHandle handle, String value) {
        super(name, handle);
        this.value = value;
    }

    @Override
    public final Object getCached() {
        return this.cached;
    }

    @Override
    public final void setCached(Object value) {
        // Setting the cache uses the same cast; null is stored as null.
        this.cached = (String) value;
    }
}
