package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import unnamed.CalendarDay;
import unnamed.Clip;

/** The calendar counts each day's clips, and a picked day lists that day's clips, which open and copy. */
@RunWith(AppTestRunner.class)
public class CalendarActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(app);

    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.instance = null;
    }

    private void insert(String text, long timestamp) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.setTimestamp(timestamp);
        clip.refreshContentHash();
        assertTrue(await(c -> db.clipDao().insertIfNew(clip, true, c)));
    }

    @Test
    public void aPickedDayListsThatDaysClips() {
        long now = System.currentTimeMillis();
        insert("today's note", now);
        insert("yesterday's note", now - 86_400_000L);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor("the month grid", () -> activity.grid.getChildCount() > 0);

        CalendarDay today = activity.getDays().stream().filter(d -> d.isToday).findFirst().get();
        assertEquals(LocalDate.now(), today.date);
        assertEquals(1, today.clipCount);
        activity.grid.getChildAt(activity.getDays().indexOf(today)).performClick();
        waitFor("today's clips", () -> activity.dayList.getChildCount() > 0);
        assertEquals(1, activity.dayList.getChildCount());
        TextView row = (TextView) activity.dayList.getChildAt(0);
        assertEquals("today's note", row.getText().toString());

        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClipActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("today's note", ((Clip) opened.getParcelableExtra("clip")).getContent());

        row.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("today's note", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
