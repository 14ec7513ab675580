/*
 * Builds the holder of native ads. Each invoke makes a new NativeAdsHolder, so sharing one needs a
 * caller that invokes it only once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** 12: the clip flow page's holder of loaded native ads. */
public final class InitializerLambda implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public InitializerLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new NativeAdsHolder();
    }
}
