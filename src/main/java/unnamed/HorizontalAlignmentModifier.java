/*
 * Reuses data when it is an n66, or else creates a new one. It then sets c to an ol1 built from
 * alignment and returns that n66.
 */
package unnamed;

public final class HorizontalAlignmentModifier extends Modifier2 implements cd5 {
    public y80 alignment;

    @Override
    public final Object modifyLayout(DensityRef context, Object data) {
        n66 tempNode = data instanceof n66 ? (n66)data : null;
        if (tempNode == null) {
            tempNode = new n66();
        }

        ol1 horizontalLayout = new ol1(alignment);
        tempNode.c = horizontalLayout;
        return tempNode;
    }
}
