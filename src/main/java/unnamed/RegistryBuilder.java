/*
 * Collects entries into two HashMaps and turns them into a zgc. Constructor entries are keyed by
 * the (a, b) pair of the registered object. Registering the same instance again does nothing,
 * while a different object under an existing key throws GeneralSecurityException. The byte
 * constructor starts with empty maps, the nic and owd constructors copy a source's maps, and the
 * no-argument constructor leaves both maps null. Both maps must be set before any other method is
 * called.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public final class RegistryBuilder implements pb2 {
    public HashMap constructors;
    public HashMap enumByValue;

    /**
     * The unmodifiable maps are views over the live maps, so later calls on this builder still
     * show up in an already built zgc.
     */
    public final zgc build() {
        return new zgc(
                Collections.unmodifiableMap(this.constructors),
                Collections.unmodifiableMap(this.enumByValue));
    }

    /**
     * Stores the pair in both directions: the enum maps to its value in constructors, and the
     * value maps back to the enum in enumByValue.
     */
    public final void bindEnum(Enum enumEntry, Object primitiveValue) {
        this.constructors.put(enumEntry, primitiveValue);
        this.enumByValue.put(primitiveValue, enumEntry);
    }

    /**
     * Because the check also requires constructor == existing, only the very same instance counts
     * as a duplicate. An equal but distinct object still throws. A null argument goes to pa0.n
     * with the message.
     */
    public final void addConstructor(kic constructor) throws GeneralSecurityException {
        if (constructor != null) {
            mic primitiveKey = new mic(constructor.a, constructor.b);
            HashMap hashMap = this.constructors;
            if (hashMap.containsKey(primitiveKey)) {
                kic existing = (kic) hashMap.get(primitiveKey);
                if (existing.equals(constructor) && constructor == existing) {
                    return;
                }
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                                .concat(primitiveKey.toString()));
            }
            hashMap.put(primitiveKey, constructor);
            return;
        }
        pa0.n("primitive constructor must be non-null");
    }

    /**
     * Follows the same rules as addConstructor, with the key built as a cxd.
     */
    public final void addTypedConstructor(kwd constructor) throws GeneralSecurityException {
        HashMap hashMap = this.constructors;
        if (constructor != null) {
            cxd typedPrimitiveKey = new cxd(constructor.a, constructor.b);
            if (hashMap.containsKey(typedPrimitiveKey)) {
                kwd existing = (kwd) hashMap.get(typedPrimitiveKey);
                if (existing.equals(constructor) && constructor == existing) {
                    return;
                }
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                                .concat(String.valueOf(typedPrimitiveKey)));
            }
            hashMap.put(typedPrimitiveKey, constructor);
            return;
        }
        pa0.n("primitive constructor must be non-null");
    }

    /**
     * Replaces any converter for keyClass, drops keyClass from enumByValue, and returns this so
     * that calls can be chained.
     */
    @Override
    public final pb2 f(Class keyClass, a25 converter) {
        this.constructors.put(keyClass, converter);
        this.enumByValue.remove(keyClass);
        return this;
    }

    public RegistryBuilder() {}

    /**
     * Every kind value, including those not listed, gives two new empty maps.
     */
    public RegistryBuilder(byte kind) {
        switch (kind) {
            case 1:
                this.constructors = new HashMap();
                this.enumByValue = new HashMap();
                return;
            case 3:
                this.constructors = new HashMap();
                this.enumByValue = new HashMap();
                return;
            default:
                this.constructors = new HashMap();
                this.enumByValue = new HashMap();
                return;
        }
    }

    /**
     * Copies the source maps, so changes here leave the source unchanged.
     */
    public RegistryBuilder(nic source) {
        this.constructors = new HashMap(source.a);
        this.enumByValue = new HashMap(source.b);
    }

    public RegistryBuilder(owd source) {
        this.constructors = new HashMap(source.a);
        this.enumByValue = new HashMap(source.b);
    }
}
