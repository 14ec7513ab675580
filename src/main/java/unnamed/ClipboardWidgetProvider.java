/*
 * Drives a home-screen clipboard widget. onUpdate rebuilds each widget's RemoteViews with
 * theme-dependent colors, a drawn floating-window switch and a remote list of clips, and wires
 * clicks back to this receiver as broadcasts. onReceive handles those broadcasts. The toggle
 * action turns the floating window off directly or hands turning it on to a background coroutine.
 * The copy action puts a clicked text clip on the system clipboard or hands an image clip to a
 * background coroutine. Both paths read the show_floating_window preference, and after a direct
 * change every widget size is redrawn.
 */
package unnamed;

import android.view.View;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.ShortcutService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.widget.ClipboardWidgetService;
import com.ralrofen.ship.clipboard.widget.WidgetProvider.Widget2x2Provider;
import com.ralrofen.ship.clipboard.widget.WidgetProvider.Widget4x2Provider;
import com.ralrofen.ship.clipboard.widget.WidgetProvider.Widget4x3Provider;
import androidx.core.graphics.ColorUtils;
import kotlin.math.MathKt;

public abstract class ClipboardWidgetProvider extends AppWidgetProvider {
    public static final int BASE_FLAGS;

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling the base class first keeps the standard widget broadcasts, such as updates,
        // routed to onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // Switching on hashCode only narrows the choice. Each case still compares the full
            // action string, so a colliding action falls through with no effect.
            switch(action.hashCode()) {
                case 1244255402:
                    if (action.equals("com.ralrofen.ship.clipboard.widget.TOGGLE_FLOATING_WINDOW")) {
                        int prefsInit = SharedPrefsHelper.ZERO;
                        // When the preference says the window is shown, hiding runs synchronously:
                        // it logs the event, clears the preference, stops the service and redraws
                        // all three widget sizes so their switches show off.
                        if (SharedPrefsHelper.getBooleanFromDefault(context, "show_floating_window", false, 8)) {
                            AnalyticsLogger.logEvent("widget_floating_window_hide");
                            SharedPrefsHelper.putValue(context, "show_floating_window", Boolean.valueOf(false), 24);
                            context.stopService(new Intent(context, ShortcutService.class));
                            AppWidgetManager manager = AppWidgetManager.getInstance(context);
                            WidgetUpdater.update(context, manager, Widget4x3Provider.class);
                            WidgetUpdater.update(context, manager, Widget4x2Provider.class);
                            WidgetUpdater.update(context, manager, Widget2x2Provider.class);
                        } else {
                            // Showing the window runs off the main thread. goAsync keeps the
                            // broadcast open after onReceive returns, and its PendingResult is
                            // passed into the coroutine along with the context.
                            BroadcastReceiver.PendingResult pendingResult = this.goAsync();
                            Coroutines.launch(AppDispatchers.IO, null, null, new ClipboardTaskCoroutine(pendingResult, this, context, null, (byte) 1), 3);
                        }
                    }
                    break;
                case 2059291918:
                    if (action.equals("com.ralrofen.ship.clipboard.widget.COPY_CLIP")) {
                        String imageHash = intent.getStringExtra("clip_image_hash");
                        // A missing hash becomes empty, so the length test below treats the click
                        // as a text clip.
                        if (imageHash == null) {
                            imageHash = "";
                        }

                        String content = intent.getStringExtra("clip_content");
                        // An image hash takes precedence over text. With neither extra present,
                        // the click does nothing.
                        if (imageHash.length() > 0) {
                            BroadcastReceiver.PendingResult pendingResult = this.goAsync();
                            Coroutines.launch(AppDispatchers.IO, null, null, new ClipSyncRoutine(imageHash, pendingResult, context, null, (byte) 2), 3);
                        } else if (content != null) {
                            Object service = context.getSystemService("clipboard");
                            ClipboardManager clipboard = (ClipboardManager)service;
                            // Text clips are copied at once on the receiving thread and confirmed
                            // with a toast.
                            clipboard.setPrimaryClip(ClipData.newPlainText("clipboard_widget", content));
                            Toast.makeText(context, context.getString(R.string.item_copy_toast), 0).show();
                        }
                    }
            }

        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;

        for(int i = 0; i < length; ++i) {
            final int appWidgetId = appWidgetIds[i];
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clip_layout);
            AppTheme theme = ThemeManager.currentTheme(context);
            boolean isNight = ThemeManager.isNightMode(context);

            // The header text color comes from the halloween or e-ink theme's own color. For other
            // themes, night mode chooses between the night and day widget colors.
            final int headerTextColor;
            if (theme == AppTheme.HALLOWEEN) {
                headerTextColor = context.getResources().getColor(R.color.halloween_ink, context.getTheme());
            } else if (theme == AppTheme.E_INK) {
                headerTextColor = context.getResources().getColor(R.color.widget_text_color_eink, context.getTheme());
            } else if (isNight) {
                headerTextColor = context.getResources().getColor(R.color.widget_text_color_night, context.getTheme());
            } else {
                headerTextColor = context.getResources().getColor(R.color.widget_text_color, context.getTheme());
            }

            // On the halloween theme the title takes the halloween background color, otherwise the
            // header text color; labelColor below follows the same rule.
            views.setTextColor(R.id.widget_title, theme == AppTheme.HALLOWEEN ? context.getColor(R.color.halloween_background) : headerTextColor);
            int marginPx;
            if (theme == AppTheme.HALLOWEEN) {
                views.setInt(R.id.widget_header, "setBackgroundResource", R.drawable.bg_halloween_night);
                // 6 dp of padding is converted to pixels and truncated. At density 2.75 that is
                // 16.5, so 16 px on every side.
                marginPx = (int)(6.0F * context.getResources().getDisplayMetrics().density);
                views.setViewPadding(R.id.widget_header, marginPx, marginPx, marginPx, marginPx);
            } else {
                // Other themes set background resource 0 and zero padding, so the header carries
                // none of the halloween styling.
                views.setInt(R.id.widget_header, "setBackgroundResource", 0);
                views.setViewPadding(R.id.widget_header, 0, 0, 0, 0);
            }

            views.setImageViewResource(R.id.widget_halloween_decoration, theme == AppTheme.HALLOWEEN ? R.drawable.halloween_artwork : 0);
            views.setViewVisibility(R.id.widget_halloween_decoration, theme == AppTheme.HALLOWEEN ? View.VISIBLE : View.GONE);
            final int bgRes;
            // The background is chosen by theme ordinal. Ordinals 0 and 2 follow night mode, 3, 4
            // and 5 have fixed drawables, and any other ordinal gets the light background.
            switch(theme.ordinal()) {
                case 0:
                    bgRes = isNight ? R.drawable.widget_background_dark : R.drawable.widget_background;
                    break;
                case 2:
                    bgRes = isNight ? R.drawable.widget_background_dark : R.drawable.widget_background;
                    break;
                case 3:
                    bgRes = R.drawable.widget_background_deep_dark;
                    break;
                case 4:
                    bgRes = R.drawable.widget_background_eink;
                    break;
                case 5:
                    bgRes = R.drawable.widget_background_halloween;
                    break;
                default:
                    bgRes = R.drawable.widget_background;
            }

            views.setImageViewResource(R.id.widget_background_layer, bgRes);
            PendingIntent launchApp = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592);
            views.setOnClickPendingIntent(R.id.widget_title, launchApp);
            int labelColor = theme == AppTheme.HALLOWEEN ? context.getColor(R.color.halloween_background) : headerTextColor;
            int prefsInit = SharedPrefsHelper.ZERO;
            // The preference that the toggle action flips also decides how the switch is drawn and
            // which content description it gets.
            final boolean floatingOn = SharedPrefsHelper.getBooleanFromDefault(context, "show_floating_window", false, 8);
            int accentColor;
            // The accent shown when the switch is on depends on the ordinal. Ordinal 4 reuses
            // labelColor and ordinal 5 uses the halloween orange. Any other ordinal resolves
            // colorPrimary from a themed context: ordinal 3 from the deep-dark style, the rest
            // from the base style.
            switch(theme.ordinal()) {
                case 4:
                    accentColor = labelColor;
                    break;
                case 5:
                    accentColor = context.getColor(R.color.halloween_orange);
                    break;
                default:
                    int themeOrdinal = theme.ordinal();
                    Context themedCtx = new ContextThemeWrapper(context,
                            themeOrdinal != 3
                            ? themeOrdinal != 4 ? themeOrdinal != 5 ? R.style.AppTheme : R.style.AppTheme_Halloween
                            : R.style.AppTheme_EInk : R.style.AppTheme_DeepDark);
                    TypedValue typedValue = new TypedValue();
                    themedCtx.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                    accentColor = typedValue.data;
            }

            views.setTextColor(R.id.widget_floating_label, labelColor);
            // When off, the track is labelColor with alpha set to 77 of 255, about 30 percent
            // opaque.
            int switchColor = floatingOn ? accentColor : ColorUtils.setAlphaComponent(labelColor, 77);
            // Draw the toggle switch: a rounded track with the knob on the active side
            float density = context.getResources().getDisplayMetrics().density;
            // At density 2 the bitmap is 60 by 36 px with a corner radius of 18. The knob radius
            // is 18 - 5 = 13, centred at x 42 when on or x 18 when off.
            float switchWidth = 30.0F * density;
            float switchHeight = 18.0F * density;
            Bitmap bitmap = Bitmap.createBitmap(MathKt.roundToInt(switchWidth), MathKt.roundToInt(switchHeight), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(1);
            float radius = switchHeight / 2.0F;
            paint.setColor(switchColor);
            canvas.drawRoundRect(new RectF(0.0F, 0.0F, switchWidth, switchHeight), radius, radius, paint);
            // The knob color depends on the track. switchColor is composited over a fixed color,
            // and a luminance above 0.5 picks the first knob color, otherwise the second. A
            // translucent off track is therefore judged as it looks on an opaque base.
            paint.setColor(ColorUtils.calculateLuminance(ColorUtils.compositeColors(switchColor, -16777216)) > 0.5 ? -13948117 : -1);
            canvas.drawCircle(floatingOn ? switchWidth - radius : radius, radius, radius - density * 2.5F, paint);
            views.setImageViewBitmap(R.id.widget_floating_switch, bitmap);
            views.setContentDescription(R.id.widget_floating_toggle, context.getString(floatingOn ? R.string.widget_floating_window_hide : R.string.widget_floating_window_show));
            Intent toggleIntent = new Intent(context, this.getClass());
            toggleIntent.setAction("com.ralrofen.ship.clipboard.widget.TOGGLE_FLOATING_WINDOW");
            // Using appWidgetId as the request code gives each widget its own PendingIntent. With
            // one shared code, the system would treat the equal intents as a single PendingIntent.
            PendingIntent toggleResult = PendingIntent.getBroadcast(context, appWidgetId, toggleIntent, 201326592);
            views.setOnClickPendingIntent(R.id.widget_floating_toggle, toggleResult);
            Intent listIntent = new Intent(context, ClipboardWidgetService.class);
            listIntent.putExtra("appWidgetId", appWidgetId);
            // The intent's URI form, which includes the appWidgetId extra, becomes its data.
            // Intents for different widgets are then unequal, and each widget gets its own list
            // adapter.
            listIntent.setData(Uri.parse(listIntent.toUri(1)));
            views.setRemoteAdapter(R.id.clip_list_view, listIntent);
            views.setEmptyView(R.id.clip_list_view, R.id.empty_message);
            views.setTextColor(R.id.empty_message, headerTextColor);
            Intent copyTemplate = new Intent(context, this.getClass());
            copyTemplate.setAction("com.ralrofen.ship.clipboard.widget.COPY_CLIP");
            // One template serves all list rows. The clip extras read in the COPY_CLIP branch must
            // arrive merged in from each row's fill-in intent.
            PendingIntent copyPending = PendingIntent.getBroadcast(context, 0, copyTemplate, 167772160);
            views.setPendingIntentTemplate(R.id.clip_list_view, copyPending);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Marks the list data as changed so the remote adapter reloads the clips even when the
            // widget already shows a list.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.clip_list_view);
        }

    }

    static {
        BASE_FLAGS = 0;
    }
}
