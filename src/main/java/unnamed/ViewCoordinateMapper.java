/*
 * Fills outMatrix with a transform from rootView's local coordinates to coordinates relative to
 * its window, then passes the matrix and outValues to MatrixUtils.applyValues.
 * transformMatrixToGlobal gives an on-screen mapping, and a correction based on the topmost
 * ancestor shifts it into window space. tempLocation is scratch space of at least two ints and is
 * overwritten.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewCoordinateMapper {
    public static final ViewCoordinateMapper INSTANCE;

    static {
        ViewCoordinateMapper viewCoordinateMapper = new ViewCoordinateMapper();
        INSTANCE = viewCoordinateMapper;
    }

    public final void computeGlobalMatrix(View rootView, float[] outValues, Matrix outMatrix, int[] tempLocation) {
        outMatrix.reset();
        rootView.transformMatrixToGlobal(outMatrix);

        // Walk up to the topmost view in the hierarchy
        View grandRoot = rootView;
        ViewParent parent = grandRoot.getParent();
        while (parent instanceof View) {
            grandRoot = (View) parent;
            parent = grandRoot.getParent();
        }

        grandRoot.getLocationOnScreen(tempLocation);
        int screenX = tempLocation[0];
        int screenY = tempLocation[1];
        grandRoot.getLocationInWindow(tempLocation);
        // Shifts by window position minus screen position. For example, a window at screen (100,
        // 300) whose top view sits at window (0, 0) gets a translation of (-100, -300).
        outMatrix.postTranslate(tempLocation[0] - screenX, tempLocation[1] - screenY);
        MatrixUtils.applyValues(outMatrix, outValues);
    }
}
