package unnamed;

public final class ModeElement implements WeightedElement {
    /**
     * Mode 0, so this element weighs 0.
     */
    public static final ModeElement DEFAULT = new ModeElement((byte) 0);

    public final byte mode;

    public ModeElement(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        // Every mode folds, looks up and combines the same way; only getWeight depends on mode.
        switch (mode) {
            case 0: return operation.invoke(initial, this);
            default: return operation.invoke(initial, this);
        }
    }

    @Override
    public final ContextElement get(ContextKey key) {
        switch (mode) {
            case 0: return ContextElementDefaults.get(this, key);
            default: return ContextElementDefaults.get(this, key);
        }
    }

    @Override
    public final ElementContext minusKey(ContextKey key) {
        switch (mode) {
            case 0: return ContextElementDefaults.minusKey(this, key);
            default: return ContextElementDefaults.minusKey(this, key);
        }
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        switch (mode) {
            case 0: return ContextElementDefaults.plus(this, context);
            default: return ContextElementDefaults.plus(this, context);
        }
    }

    @Override
    public final float getWeight() {
        // Mode 0 weighs 0 and any other mode weighs 1.
        switch (mode) {
            case 0: return 0;
            default: return 1;
        }
    }
}
