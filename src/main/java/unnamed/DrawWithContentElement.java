/*
 * Node element for a drawWithContent modifier. create builds a DrawWithContentNodeImpl holding the
 * callback, and update swaps the callback into an existing node. Equality and hash are tied to the
 * callback so a changed callback reads as a changed element.
 */
package unnamed;

final class DrawWithContentElement extends NodeElement {
    public final ClipStore drawCallback;

    public DrawWithContentElement(ClipStore clipStore) {
        this.drawCallback = clipStore;
    }

    @Override // unnamed.NodeElement
    public final ElementNode create() {
        DrawWithContentNodeImpl node = new DrawWithContentNodeImpl();
        // The node gets the same callback reference the element holds.
        node.drawCallback = this.drawCallback;
        return node;
    }

    @Override // unnamed.NodeElement
    public final void update(ElementNode elementNode) {
        ((DrawWithContentNodeImpl) elementNode).drawCallback = this.drawCallback;
    }

    @Override // unnamed.NodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawWithContentElement)) {
            return false;
        }
        // Reference equality: two elements wrapping distinct callbacks are unequal even if the
        // callbacks behave alike.
        return this.drawCallback == ((DrawWithContentElement) obj).drawCallback;
    }

    @Override // unnamed.NodeElement
    public final int hashCode() {
        // Consistent with equals, since identical references share a hash.
        return this.drawCallback.hashCode();
    }

    @Override // unnamed.NodeElement
    public final void inspectableProperties(InspectionInfo inspectionInfo) {
        inspectionInfo.name = "drawWithContent";
        inspectionInfo.properties.set(this.drawCallback, "onDraw");
    }
}
