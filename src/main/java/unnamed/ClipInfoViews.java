/*
 * A plain holder of view references, so the info sheet's code can reach each row and value without
 * looking them up again. ClipFolderNameBlock writes folderValue's text from a background lookup.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of dialog_clip_info that the info sheet fills. */
public final class ClipInfoViews {
    public final LinearLayout root;
    /**
     * Three rows are held as layouts, not only by their value text, so the code holding this
     * object can change a whole row, such as its visibility.
     */
    public final LinearLayout charactersRow;
    public final LinearLayout fileSizeRow;
    public final LinearLayout resolutionRow;
    public final TextView charactersValue;
    public final TextView createdValue;
    public final TextView fileSizeValue;
    public final TextView folderValue;
    public final TextView resolutionValue;
    public final TextView updatedValue;

    public ClipInfoViews(LinearLayout root, LinearLayout charactersRow, LinearLayout fileSizeRow,
            LinearLayout resolutionRow, TextView charactersValue, TextView createdValue, TextView fileSizeValue,
            TextView folderValue, TextView resolutionValue, TextView updatedValue) {
        this.root = root;
        this.charactersRow = charactersRow;
        this.fileSizeRow = fileSizeRow;
        this.resolutionRow = resolutionRow;
        this.charactersValue = charactersValue;
        this.createdValue = createdValue;
        this.fileSizeValue = fileSizeValue;
        this.folderValue = folderValue;
        this.resolutionValue = resolutionValue;
        this.updatedValue = updatedValue;
    }
}
