/*
 * Holds the bottom toolbar's views as public final fields set once in the constructor; getRoot
 * returns the outer LinearLayout. Every action is an AppCompatImageButton except actionSaveBottom,
 * which is a text view.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

/** View binding of the clip screen's bottom toolbar (the actions row). */
public final class BottomToolbarBinding {
    public final LinearLayout rootView;
    public final AppCompatImageButton actionCollectBottom;
    public final AppCompatImageButton actionDeleteBottom;
    public final AppCompatImageButton actionDownloadBottom;
    public final AppCompatImageButton actionInfoBottom;
    public final AppCompatImageButton actionPreviewBottom;
    public final AppCompatTextView actionSaveBottom;
    public final AppCompatImageButton actionShareBottom;
    public final AppCompatImageButton actionSummaryBottom;
    public final AppCompatImageButton actionTagBottom;

    /**
     * After the root, arguments follow the fields' alphabetical order. Eight parameters share the
     * type AppCompatImageButton, so a swapped pair still compiles and surfaces only as a wrong
     * button at run time.
     */
    public BottomToolbarBinding(LinearLayout root, AppCompatImageButton actionCollectBottom,
            AppCompatImageButton actionDeleteBottom, AppCompatImageButton actionDownloadBottom,
            AppCompatImageButton actionInfoBottom, AppCompatImageButton actionPreviewBottom,
            AppCompatTextView actionSaveBottom, AppCompatImageButton actionShareBottom,
            AppCompatImageButton actionSummaryBottom, AppCompatImageButton actionTagBottom) {
        this.rootView = root;
        this.actionCollectBottom = actionCollectBottom;
        this.actionDeleteBottom = actionDeleteBottom;
        this.actionDownloadBottom = actionDownloadBottom;
        this.actionInfoBottom = actionInfoBottom;
        this.actionPreviewBottom = actionPreviewBottom;
        this.actionSaveBottom = actionSaveBottom;
        this.actionShareBottom = actionShareBottom;
        this.actionSummaryBottom = actionSummaryBottom;
        this.actionTagBottom = actionTagBottom;
    }

    /**
     * Returns the same object as rootView, under the getRoot name that binding callers expect.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
