package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument callback (kotlin Function3); clip rows call it on a long press with (view, holder, clip). */
public interface ComposeFunction3 extends Function3<Object, Object, Object, Object> {
}
