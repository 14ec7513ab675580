/*
 * Follows one tag across three screens that share a single database instance. SelectTagsActivity
 * creates the tag for a clip passed as an extra and returns the tagged clip in its result intent.
 * The test stores that clip with updateAndNotify. TagListActivity then lists the tag, and clicking
 * it starts TagActivity, which must list only the clip carrying it. Each screen is built after the
 * previous step's write, so it reads that state.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.Clip;

/** The tag picker makes a tag, the tag list lists it, and the tag screen shows the clips that carry it. */
@RunWith(AppTestRunner.class)
public class TagScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(app);


    private Clip insert(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        assertTrue(await(c -> db.clipDao().insertIfNew(clip, true, c)));
        return clip;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is laid out at a fixed 1080 by 1920 so that view holders exist; without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aTagMadeInThePickerIsListedAndShowsItsClips() {
        Clip clip = insert("call the bank");
        insert("buy milk");

        SelectTagsActivity picker = Robolectric.buildActivity(SelectTagsActivity.class,
                new Intent(app, SelectTagsActivity.class).putExtra("clip", clip)).setup().get();
        RecyclerView tags = picker.findViewById(R.id.tag_list);
        EditText name = picker.findViewById(R.id.tag_new_name);
        // A blank name is tried first; the later wait for exactly one tag shows that it created
        // nothing.
        name.setText(" ");
        picker.findViewById(R.id.tag_add).performClick();
        name.setText("urgent");
        picker.findViewById(R.id.tag_add).performClick();
        waitFor("the new tag", () -> tags.getAdapter().getItemCount() == 1);
        picker.findViewById(R.id.tags_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Clip tagged = shadowOf(picker).getResultIntent().getParcelableExtra("clip");
        // The returned clip holds its tags as a single string, here just "urgent".
        assertEquals("urgent", tagged.getTags());
        // The picker only hands the clip back, so the test writes it before opening the tag list.
        await(c -> db.clipDao().updateAndNotify(new Clip[]{tagged}, c));

        TagListActivity tagList = Robolectric.buildActivity(TagListActivity.class).setup().get();
        RecyclerView list = tagList.findViewById(R.id.tag_list);
        waitFor("the tag list", () -> list.getAdapter().getItemCount() == 1);
        TextView urgent = (TextView) row(list, 0).itemView;
        assertEquals("urgent", urgent.getText().toString());
        urgent.performClick();
        // The click only records an intent, so TagActivity is built from it by hand below.
        Intent opened = shadowOf(tagList).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), opened.getComponent().getClassName());

        TagActivity tag = Robolectric.buildActivity(TagActivity.class, opened).setup().get();
        assertEquals("urgent", tag.getTitle().toString());
        // The list loads asynchronously; a count of 1 means "buy milk", which has no tag, was left
        // out.
        waitFor("the tagged clip", () -> tag.getAdapter().getItemCount() == 1);
        assertEquals("call the bank", tag.getAdapter().getClips().get(0).getContent());
    }
}
