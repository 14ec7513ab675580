/*
 * Holds one CollapsingToolbarLayout reference, set at construction, and has no behaviour of its
 * own.
 */
package unnamed;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarHolder {
    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingToolbarHolder(CollapsingToolbarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }
}
