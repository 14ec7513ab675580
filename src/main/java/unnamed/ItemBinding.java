/*
 * Carries the six views of one trash row, found once when the row is built so binding needs no
 * further lookups. All fields are final and set only by the constructor, which takes them in the
 * order root, content, image, restore, time, title.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of a trash row (item_clip_of_recycler_bin), as RecycleBinAdapter looks them up. */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final TextView content;
    public final ShapeableImageView image;
    public final AppCompatImageView restore;
    public final TextView time;
    public final TextView title;

    public ItemBinding(ConstraintLayout root, TextView content, ShapeableImageView image, AppCompatImageView restore,
                       TextView time, TextView title) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.restore = restore;
        this.time = time;
        this.title = title;
    }
}
