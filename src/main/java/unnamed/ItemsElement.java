package unnamed;

import java.util.List;

/**
 * Context element that exposes its source's items under the shared static Key. getItems ignores
 * addIndex and returns source.items() on each call, fold applies the operation once to this
 * element, and key lookup, removal and combination are delegated to LogUtils.
 */
public final class ItemsElement implements Bounds, ContextElement {
    public final ItemSource2 source;

    public static final KeyHolder Key = new KeyHolder(20);

    public ItemsElement(ItemSource2 source) {
        this.source = source;
    }

    @Override
    public final List getItems(Integer addIndex) {
        return source.items();
    }

    @Override
    public final ContextKey getKey() {
        return Key;
    }

    @Override
    public final Object fold(Object initial, BinaryOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return LogUtils.getElement(this, key);
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return LogUtils.removeKey(this, key);
    }

    @Override
    public final ContextChain plus(ContextChain var1) {
        return LogUtils.addContext(this, var1);
    }
}
