/*
 * Backs a ListView-style list with the public items list, which starts as an empty immutable list
 * and is replaced whole by the caller. refresh must follow each replacement so the list redraws.
 * Each row reuses a recycled TextView or inflates the platform's one-line item layout, limited to
 * two lines of the clip's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** The recent-clips popup's list: each clip's text on one row (RecentClipsService). */
public final class RecentClipsAdapter extends BaseAdapter {
    /**
     * A raw List: getItem casts each element to Clip, so any other element throws
     * ClassCastException when its row is drawn.
     */
    public List items = Collections.emptyList();

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Clip getItem(int position) {
        return (Clip) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the clip once items is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused as it stands, which works because every row comes from the same
        // one-TextView layout.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setMaxLines(2);
        row.setText(getItem(position).getContent());
        return row;
    }
}
