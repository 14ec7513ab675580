package unnamed;

import kotlin.jvm.functions.Function0;

/** A callback without arguments (kotlin Function0). */
public interface NoArgCallback extends Function0<Object> {
}
