/*
 * Feeds the rows of an app widget list from stored clips. onDataSetChanged replaces the list with
 * the result of a page query run on the clip DAO's database, or an empty list if the query throws.
 * getViewAt binds each clip's text, a text color chosen by dark theme, and a copy fill-in intent.
 * The list starts empty and onDestroy empties it again, so getCount is zero before the first load
 * and after teardown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.util.List;

public final class ClipRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
  public final Context context;
  public List clips;

  public ClipRemoteViewsFactory(Context context, Intent intent) {
    this.context = context;
    this.clips = EmptyLists.INSTANCE;

    intent.getIntExtra(
        "appWidgetId",
        0);
  }

  public final void onCreate() {
  }

  public final void onDataSetChanged() {
    try {
      // Any exception here leaves the widget with no rows rather than failing the refresh.
      clips = (List) RoomTransactions.performQuery(
              ((ClipDao) AppDatabase.Companion.getInstance(this.context)
                      .clipDao())
                      .database, true, false,
              new PageQuery(20, 1));

    } catch (Exception e) {
      clips = EmptyLists.INSTANCE;
    }

  }

  public final void onDestroy() {
    clips = EmptyLists.INSTANCE;
  }

  public final int getCount() {
    return this.clips.size();
  }

  public final RemoteViews getViewAt(int position) {
    // A position at or past the list size gets an unbound row layout instead of throwing.
    if (position >= this.clips.size()) {
      return new RemoteViews(context.getPackageName(), R.layout.widget_clip_list_item);
    } else {
      Clip clip = (Clip) this.clips.get(position);
      RemoteViews remoteViews = new RemoteViews(
          context.getPackageName(),
          R.layout.widget_clip_list_item);

      int textColor;
      if (ApiCompat.isDarkThemeEnabled(context)) {
        textColor = context.getResources().getColor(
            R.color.widget_text_color_night,
            context.getTheme());
      } else {
        textColor = context.getResources().getColor(
            R.color.widget_text_color,
            context.getTheme());
      }

      remoteViews.setTextViewText(
          R.id.clip_content,
          clip.getContent());

      remoteViews.setTextColor(
          R.id.clip_content,
          textColor);

      // The copy button's icon is tinted with the same color as the text, so both follow the
      // theme.
      remoteViews.setInt(
          R.id.copy_button,
          "setColorFilter",
          textColor);

      // The row container and the copy button share one fill-in intent, so tapping either sends
      // the same action carrying the clip content.
      Intent clickIntent = new Intent();
      clickIntent.setAction("com.ralrofen.ship.clipboard.widget.COPY_CLIP");
      clickIntent.putExtra("clip_content", clip.getContent());

      remoteViews.setOnClickFillInIntent(
          R.id.clip_item_container,
          clickIntent);

      remoteViews.setOnClickFillInIntent(
          R.id.copy_button,
          clickIntent);

      return remoteViews;
    }
  }

  public final RemoteViews getLoadingView() {
    return null;
  }

  public final int getViewTypeCount() {
    return 1;
  }

  /**
   * Each row's id is simply its position.
   */
  public final long getItemId(int i) {
    return (long) i;
  }

  public final boolean hasStableIds() {
    return true;
  }
}
