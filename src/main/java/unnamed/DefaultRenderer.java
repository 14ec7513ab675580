/*
 * Spec singleton whose render reads a SlotGroup from object slot 1 and a SlotAnchor from slot 0 of
 * the store, then moves within that group to the anchor's index.
 */
package unnamed;

public final class DefaultRenderer extends Spec {

    public static final DefaultRenderer Default;

    @Override
    public final void render(RenderContext store, DrawState pass, PaintParams context, ColorSpec pipeline, Bounds mode) {
        SlotGroup scene = (SlotGroup) store.getObject(1);
        SlotAnchor scope = (SlotAnchor) store.getObject(0);
        // The move is made between beginEdit and endEdit on the paint params, in that order.
        context.beginEdit();
        context.moveTo(scene, scene.anchorIndex(scope));
        context.endEdit();
    }

    public DefaultRenderer(int intArgs, int objectArgs, int variant) {
        super(intArgs, objectArgs, variant);
    }

    static {
        // The only instance the class creates; its constructor values go straight to Spec.
        DefaultRenderer renderer = new DefaultRenderer(0, 2, 1);
        Default = renderer;
    }

}
