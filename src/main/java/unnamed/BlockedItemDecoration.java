/*
 * Draws a tinted band with a centered label badge over the visible RecyclerView rows that hold
 * priority-1 clips, but only while the owning fragment reports a changed sort. Each draw scans the
 * visible children and maps each one back to its adapter item. It then takes the vertical span of
 * the matching rows and paints the band, a rounded badge and the localized label into that span.
 * The paint objects are created once and recolored on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.R;

import java.util.List;

public final class BlockedItemDecoration extends RecyclerView.ItemDecoration {
    public final ClipListFragment fragment;
    public final Paint fillPaint;
    public final Paint badgePaint;
    public final TextPaint textPaint;
    public final RectF badgeRect;

    public BlockedItemDecoration(ClipListFragment fragment) {
        this.fragment = fragment;
        this.fillPaint = new Paint();
        this.badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;
        this.badgeRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Nothing is drawn unless the fragment's sortChanged flag is set.
        if (!this.fragment.sortChanged) return;

        // Vertical span covered by pinned clips
        float top = Float.MAX_VALUE;
        float bottom = Float.MIN_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            View child = recyclerView.getChildAt(i);
            List items = this.fragment.getAdapter().getItems();
            RecyclerView.ViewHolder viewHolder = recyclerView
                    .getChildViewHolder(child);
            // A child without a view holder falls back to position -1. Any item that is not a Clip
            // becomes null, and that child is skipped.
            int position = viewHolder == null ? -1 : viewHolder.getPosition();
            Object item = ListUtils.getOrNull(position, items);
            Clip clip = item instanceof Clip
                    ? (Clip) item : null;

            if (clip != null && clip.getPriority() == 1) {
                top = Math.min(top, child.getY());
                bottom = Math.max(bottom, child.getY() + child.getHeight());
            }
        }
        // If no priority-1 row is visible, top stays at Float.MAX_VALUE and is not below bottom,
        // so drawing is skipped.
        if (top >= bottom) return;

        TypedValue tv = new TypedValue();
        int errorColor;
        // The theme's colorError is used when it resolves; otherwise a fixed color is used for
        // both the band and the badge.
        if (recyclerView.getContext().getTheme()
                .resolveAttribute(android.R.attr.colorError, tv, true)) {
            errorColor = tv.data;
        } else {
            errorColor = 0xFFB3261E;
        }
        // An alpha of 40 out of 255 gives the band a faint wash of the same color as the badge.
        this.fillPaint.setColor(ColorUtils.setAlphaComponent(errorColor, 40));

        this.badgePaint.setColor(errorColor);

        this.textPaint.setColor(0xFFFFFFFF);
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f,
                recyclerView.getResources().getDisplayMetrics()));

        float right = (float) recyclerView.getWidth();
        canvas.drawRect(0f, top, right, bottom, this.fillPaint);

        String string = recyclerView.getContext()
                .getString(R.string.clip_reorder_pin_blocked);
        float textWidth = this.textPaint.measureText(string);
        float textHeight = this.textPaint.descent() - this.textPaint.ascent();
        float centerX = recyclerView.getWidth() / 2f;
        float centerY = (top + bottom) / 2f;
        float hPad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                recyclerView.getResources().getDisplayMetrics());
        float vPad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f,
                recyclerView.getResources().getDisplayMetrics());
        // The badge is the measured text box centered on the band's midpoint, widened by 12dp on
        // each side and by 6dp above and below.
        this.badgeRect.set(centerX - textWidth / 2f - hPad, centerY - textHeight / 2f - vPad, centerX + textWidth / 2f + hPad, centerY + textHeight / 2f + vPad);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                recyclerView.getResources().getDisplayMetrics());
        canvas.drawRoundRect(this.badgeRect, radius, radius, this.badgePaint);

        // Offsetting the baseline by half of ascent plus descent centers the glyphs vertically.
        // With ascent -12 and descent 4, the baseline sits at centerY + 4, so the text spans
        // centerY - 8 to centerY + 8.
        canvas.drawText(string, centerX, centerY - (this.textPaint.ascent() + this.textPaint.descent()) / 2f, this.textPaint);
    }
}
