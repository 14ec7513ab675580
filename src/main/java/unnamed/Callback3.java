package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (kotlin Function1). */
public interface Callback3 extends Function1<Object, Object> {
}
