/*
 * Supplies the rows of a home-screen widget list of saved clips. onDataSetChanged reloads the list
 * through ClipLoader, getCount reports its size, and getViewAt builds the row for one position,
 * choosing text color, background and copy icon from the current app theme and night mode. Image
 * clips also show a thumbnail decoded from the backup directory. Each row carries a fill-in intent
 * with the clip's text and image hash, which the click handler receives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ralrofen.ship.clipboard.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ClipWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final Function0 loader;
    /**
     * Starts empty, so getCount returns 0 before the first onDataSetChanged and again after
     * onDestroy.
     */
    public List clips = CollectionsKt.emptyList();

    public ClipWidgetFactory(Context context2, Intent intent) {
        this.context = context2;
        this.loader = new ClipLoader(context2, (byte) 0);
        intent.getIntExtra("appWidgetId", 0);
    }

    public void onCreate() {
    }

    public void onDataSetChanged() {
        // Any exception from the loader leaves an empty list instead of failing the widget update,
        // so the widget shows no rows.
        try {
            this.clips = (List) this.loader.invoke();
        } catch (Exception e) {
            this.clips = CollectionsKt.emptyList();
        }
    }

    public void onDestroy() {
        this.clips = CollectionsKt.emptyList();
    }

    public int getCount() {
        return this.clips.size();
    }

    public RemoteViews getViewAt(int position) {
        // getCount and getViewAt are separate calls, so a position at or past the end yields a
        // blank row instead of an IndexOutOfBoundsException.
        if (position >= this.clips.size()) {
            return new RemoteViews(this.context.getPackageName(), R.layout.widget_clip_list_item);
        }

        Clip clip = (Clip) this.clips.get(position);
        String widgetPackage = this.context.getPackageName();
        RemoteViews widgetView = new RemoteViews(widgetPackage, R.layout.widget_clip_list_item);

        AppTheme currentTheme = ThemeManager.currentTheme(this.context);
        boolean isDarkTheme = ThemeManager.isNightMode(this.context);

        // 根据主题设置文本颜色
        int textColor;
        // The theme checks come before night mode, so the Halloween and e-ink colors apply in
        // either mode.
        if (currentTheme == AppTheme.HALLOWEEN) {
            textColor = this.context.getResources().getColor(R.color.halloween_ink, this.context.getTheme());
        } else if (currentTheme == AppTheme.E_INK) {
            textColor = this.context.getResources().getColor(R.color.widget_text_color_eink, this.context.getTheme());
        } else if (isDarkTheme) {
            textColor = this.context.getResources().getColor(R.color.widget_text_color_night, this.context.getTheme());
        } else {
            textColor = this.context.getResources().getColor(R.color.widget_text_color, this.context.getTheme());
        }

        // 根据主题选择背景资源
        int backgroundResId = R.drawable.widget_item_background; // 默认
        int themeOrdinal = currentTheme.ordinal();
        // Ordinals 0 and 2 follow night mode, 3, 4 and 5 each get a fixed background, and any
        // other ordinal, such as 1, keeps the default.
        if (themeOrdinal == 0 || themeOrdinal == 2) {
            if (isDarkTheme) {
                backgroundResId = R.drawable.widget_item_background_dark;
            }
        } else if (themeOrdinal == 3) {
            backgroundResId = R.drawable.widget_item_background_deep_dark;
        } else if (themeOrdinal == 4) {
            backgroundResId = R.drawable.widget_item_background_eink;
        } else if (themeOrdinal == 5) {
            backgroundResId = R.drawable.widget_item_background_halloween;
        }

        String displayText = clip.isImage()
                ? this.context.getString(R.string.clipboard_image_label)
                : clip.getContent();
        widgetView.setTextViewText(R.id.clip_content, displayText);

        if (clip.isImage()) {
            String imageHash = clip.getImageHash();
            // An empty image hash falls back to the content hash; if both are empty, no file is
            // read and the image view is hidden.
            if (imageHash.length() == 0) {
                imageHash = clip.getContentHash();
            }
            String hash = imageHash;
            if (hash.length() <= 0) {
                hash = null;
            }

            Bitmap thumbnailBitmap = null;
            if (hash != null) {
                BackupDirectory directory = new BackupDirectory(this.context);
                java.io.File file = directory.fileFor(hash);
                // decodeFile returns null when the file is missing or cannot be decoded, which
                // also hides the image.
                thumbnailBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }

            if (thumbnailBitmap != null) {
                widgetView.setImageViewBitmap(R.id.clip_image, thumbnailBitmap);
                widgetView.setViewVisibility(R.id.clip_image, View.VISIBLE);
            } else {
                widgetView.setViewVisibility(R.id.clip_image, View.GONE);
            }
        } else {
            widgetView.setViewVisibility(R.id.clip_image, View.GONE);
        }

        widgetView.setTextColor(R.id.clip_content, textColor);
        widgetView.setInt(R.id.clip_item_container, "setBackgroundResource", backgroundResId);

        AppTheme currentThemeForIcon = ThemeManager.currentTheme(this.context);
        int iconResId;
        // Only the Halloween theme swaps in the pumpkin icon; every other theme uses the copy
        // icon.
        switch (currentThemeForIcon) {
            case HALLOWEEN:
                iconResId = R.mipmap.ic_pumpkin;
                break;
            default:
                iconResId = R.drawable.ic_content_copy;
                break;
        }
        widgetView.setImageViewResource(R.id.copy_button, iconResId);

        // A fully transparent filter color leaves the pumpkin's own colors, while other themes
        // tint the copy icon to match the text.
        int iconTintColor = (currentTheme == AppTheme.HALLOWEEN) ? 0x00000000 : textColor;
        widgetView.setInt(R.id.copy_button, "setColorFilter", iconTintColor);

        Intent fillIntent = new Intent();
        fillIntent.setAction("com.example.clipboard.widget.COPY_CLIP");
        fillIntent.putExtra("clip_content", clip.getContent());
        // Text clips send an empty string as the image hash; image clips send the same fallback
        // hash used for the thumbnail.
        String imageHashForIntent = "";
        if (clip.isImage()) {
            String imgHash = clip.getImageHash();
            if (imgHash.length() == 0) {
                imgHash = clip.getContentHash();
            }
            imageHashForIntent = imgHash;
        }
        fillIntent.putExtra("clip_image_hash", imageHashForIntent);
        // The row and the copy button get the same fill-in intent, which Android merges into the
        // list's pending-intent template on click.
        widgetView.setOnClickFillInIntent(R.id.clip_item_container, fillIntent);
        widgetView.setOnClickFillInIntent(R.id.copy_button, fillIntent);
        return widgetView;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public long getItemId(int position) {
        return position;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returning null lets the widget host show its default loading view.
     */
    public RemoteViews getLoadingView() {
        return null;
    }
}
