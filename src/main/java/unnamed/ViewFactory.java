/*
 * Builds a ClipDataLoader from four untyped arguments; an argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ViewFactory implements QuadFunction {
    @Override
    public final Object invoke(Object chain, Object context, Object scope, Object options) {
        return new ClipDataLoader((ContextChain) chain, (Context) context, (LoaderScope) scope, (LoaderOptions) options);
    }
}
