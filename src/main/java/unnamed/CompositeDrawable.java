/*
 * Drawable that draws a list of child drawables in list order, giving each one its own stored
 * matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeDrawable extends Drawable2 {

    public final ArrayList<Drawable2> children;
    public final Matrix matrix;

    public CompositeDrawable(ArrayList<Drawable2> arrayList, Matrix matrix) {
        super();
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int i, Canvas canvas) {
        Iterator<Drawable2> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            // The matrix argument is ignored and every child receives this.matrix; the painter,
            // the int and the canvas are passed through unchanged.
            iterator.next().draw(this.matrix, painter, i, canvas);
        }
    }
}
