/*
 * RecyclerView item binder for a simple clip row. onCreateViewHolder inflates the row and collects
 * its child views into a ClipItemBinding held by a SimpleClipViewHolder. onBindViewHolder fills
 * that binding from a Clip: a themed copy icon, an image preview or text, an optional timestamp, a
 * favourite marker and the joined tags. Rows are recycled, so every bind sets each view's
 * visibility and content in both branches instead of relying on earlier state. The two Calendar
 * and SimpleDateFormat fields are reused across binds; they are not synchronized, so binding is
 * expected to run on one thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.view.ThemedFavouriteLottieView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class SimpleClipItemViewBinder extends ItemViewBinderBase {
    /**
     * Reused scratch calendar that receives each clip's timestamp so its year can be read.
     */
    public final Calendar clipCalendar;
    public final SimpleDateFormat fullFormat;
    public final ClipActionListener listener;
    /**
     * Captured when the binder is created; its year is compared with each clip's year and it is
     * not refreshed afterwards.
     */
    public final Calendar nowCalendar;
    public final SimpleDateFormat shortFormat;

    public SimpleClipItemViewBinder(ClipActionListener clipActionListener) {
        super((byte) 8, false);
        this.listener = clipActionListener;
        Locale locale = Locale.getDefault();
        // Used for clips from the same year as nowCalendar; fullFormat adds the year for older
        // clips.
        this.shortFormat = new SimpleDateFormat("", locale);
        this.fullFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", locale);
        this.clipCalendar = Calendar.getInstance(locale);
        this.nowCalendar = Calendar.getInstance(locale);
    }

    @Override // unnamed.ItemViewBinderBase
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.item_clip_simple, viewGroup, false);
        // i always holds the id currently being looked up, so a failed lookup reports the first
        // missing view.
        int i = R.id.content;
        MaterialTextView contentView = (MaterialTextView) ViewLookup.findChild(viewInflate, R.id.content);
        if (contentView != null) {
            i = R.id.copy;
            AppCompatImageView copyView = (AppCompatImageView) ViewLookup.findChild(viewInflate, R.id.copy);
            if (copyView != null) {
                i = R.id.done;
                LottieAnimationView doneView = (LottieAnimationView) ViewLookup.findChild(viewInflate, R.id.done);
                if (doneView != null) {
                    i = R.id.favourite;
                    ThemedFavouriteLottieView favouriteView = (ThemedFavouriteLottieView) ViewLookup.findChild(viewInflate, R.id.favourite);
                    if (favouriteView != null) {
                        i = R.id.image_preview;
                        ShapeableImageView previewView = (ShapeableImageView) ViewLookup.findChild(viewInflate, R.id.image_preview);
                        if (previewView != null) {
                            i = R.id.time;
                            MaterialTextView timeView = (MaterialTextView) ViewLookup.findChild(viewInflate, R.id.time);
                            if (timeView != null) {
                                i = R.id.tvTag;
                                MaterialTextView tagView = (MaterialTextView) ViewLookup.findChild(viewInflate, R.id.tvTag);
                                if (tagView != null) {
                                    // The root is cast to ConstraintLayout, so the row layout must
                                    // have one at its top.
                                    return new SimpleClipViewHolder(this, new ClipItemBinding((ConstraintLayout) viewInflate, contentView, copyView, doneView, favouriteView, previewView, timeView, tagView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds an error naming the resource of the first required child that was not found.
        Preconditions4.throwNullCast("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }

    @Override // unnamed.ItemViewBinderBase
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        String string;
        SimpleClipViewHolder viewHolder = (SimpleClipViewHolder) holder;
        Clip clip = (Clip) obj;
        clip.getClass();
        ClipItemBinding binding = viewHolder.binding;
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
        MaterialTextView timeView = (MaterialTextView) binding.time;
        MaterialTextView contentView = (MaterialTextView) binding.content;
        ShapeableImageView previewView = (ShapeableImageView) binding.imagePreview;
        Context context = constraintLayout.getContext();
        AppCompatImageView copyView = (AppCompatImageView) binding.copy;
        context.getClass();
        // The Halloween theme swaps the copy icon for a pumpkin.
        int i = ThemeManager.currentTheme(context) == AppTheme.HALLOWEEN ? R.mipmap.ic_pumpkin : R.drawable.ic_content_copy;
        copyView.setImageResource(i);
        // The pumpkin keeps its own colours (null tint); the normal icon is tinted with the
        // theme's colorPrimary.
        copyView.setImageTintList(ThemeManager.currentTheme(context) == AppTheme.HALLOWEEN ? null : ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, "SimpleClipItemViewBinder")));
        // Image clips show a preview and no text; text clips hide the preview and clear its
        // drawable so a recycled row does not show an old image.
        if (clip.isImage()) {
            String imageHash = clip.getImageHash();
            // An empty image hash falls back to the content hash as the preview key.
            if (imageHash.length() == 0) {
                imageHash = clip.getContentHash();
            }
            // The preview is shown only when some hash is available.
            previewView.setVisibility(imageHash.length() > 0 ? View.VISIBLE : View.GONE);
            if (imageHash.length() > 0) {
                // The preview file is found in the backup directory by its hash and loaded
                // asynchronously into the preview view.
                File imageFile = new BackupDirectory(Objects.requireNonNull(((ConstraintLayout) binding.root).getContext())).fileFor(imageHash);
                ImageLoader loader = ImageLoadingKt.imageLoader(previewView.getContext());
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(previewView.getContext());
                imageRequestBuilder.data(imageFile);
                imageRequestBuilder.into(previewView);
                loader.enqueue(imageRequestBuilder.build());
            } else {
                previewView.setImageDrawable(null);
            }
            // Text is cleared as well as hidden so stale content from a recycled row never
            // remains.
            contentView.setText((CharSequence) null);
            contentView.setVisibility(View.GONE);
        } else {
            // Reset of the preview for text clips; their content is set just below.
            previewView.setVisibility(View.GONE);
            previewView.setImageDrawable(null);
            contentView.setVisibility(View.VISIBLE);
        }
        // Separate check so only text clips get their content set.
        if (!clip.isImage()) {
            contentView.setText(clip.getContent());
        }
        // Hidden timestamps use GONE so they take no space. The favourite marker later uses
        // INVISIBLE, which keeps its space and so row layout stays the same whether or not a clip
        // is a favourite.
        if (ClipSettings.isClipTimeVisible()) {
            timeView.setVisibility(View.VISIBLE);
            long timestampMillis = clip.getTimestamp();
            // Calendar field 1 is Calendar.YEAR, so the comparison checks whether the clip falls
            // in the same year as nowCalendar.
            this.clipCalendar.setTimeInMillis(timestampMillis);
            Calendar calendar = this.clipCalendar;
            int i2 = calendar.get(1);
            Calendar calendar2 = this.nowCalendar;
            // For example, a clip from an earlier year is shown in "yyyy/MM/dd HH:mm" form, while
            // one from the same year uses shortFormat.
            if (i2 == calendar2.get(1)) {
                Long timestamp = clip.getTimestamp();
                string = this.shortFormat.format(timestamp);
            } else {
                Long timestamp2 = clip.getTimestamp();
                string = this.fullFormat.format(timestamp2);
            }
            timeView.setText(string);
        } else {
            timeView.setVisibility(View.GONE);
        }
        ((ThemedFavouriteLottieView) binding.favourite).setVisibility(!clip.getFavourite() ? View.INVISIBLE : View.VISIBLE);
        ((MaterialTextView) binding.tags).setText(TagFormatter.join(clip.getTags()));
    }
}
