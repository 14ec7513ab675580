/*
 * Static constants pairing kjc with two other types, together with an HMAC key type entry and two
 * parameter presets. The static block calls smc.F() before it creates the key type info and reads
 * the presets, so that call runs on first access to the class.
 */
package unnamed;

public abstract class TinkRegistryConstants {
    public static final TypeBinding primaryKeyManager = new TypeBinding(kjc.class, yjc.class, wv8.U);
    public static final TypeBinding secondaryKeyManager = new TypeBinding(kjc.class, Tracker.class, fp8.Q);
    public static final ohc hmacKeyTypeInfo;
    public static final mdc defaultParameters;
    public static final ldc legacyParameters;
    public static final byte outputPrefixType = 2;

    static {
        smc.F();
        hmacKeyTypeInfo = new ohc(3, Tracker.class, "type.googleapis.com/google.crypto.tink.HmacKey");
        defaultParameters = mdc.e;
        legacyParameters = ldc.m;
    }
}
