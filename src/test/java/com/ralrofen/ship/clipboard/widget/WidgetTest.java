/*
 * Exercises the three widget sizes as a launcher hosts them, using Robolectric's
 * ShadowAppWidgetManager. Each list's RemoteViewsFactory is reached through the service bound with
 * the adapter's intent, and rows are inflated from its RemoteViews. Clips are stored through the
 * DAO and kept in added so tearDown can delete them. Row taps replay the list's PendingIntent
 * template filled with a row's fill-in intent; switch and image taps are broadcasts whose async
 * work is waited out. RefreshRecorder records which widgets were told to reload.
 */
package com.ralrofen.ship.clipboard.widget;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.MainLooper;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.service.ShortcutService;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import unnamed.AppContextHolder;
import unnamed.AppDispatchers;
import unnamed.BackupDirectory;
import unnamed.Clip;
import unnamed.ClipRepository;
import unnamed.ClipSettings;
import unnamed.ContentHasher;
import unnamed.SharedPrefsHelper;

/** The home-screen widgets as a launcher hosts them: rows from the database, copy on tap, the floating window switch. */
@RunWith(AppTestRunner.class)
public class WidgetTest {
    /**
     * The action sent to the widget provider to flip the floating-window switch.
     */
    private static final String TOGGLE = "com.ralrofen.ship.clipboard.widget.TOGGLE_FLOATING_WINDOW";

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager, used to create widgets and to fetch their host views.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    /**
     * Every clip a test stores, so tearDown can delete them and the next test's widget rows start
     * without them.
     */
    private final List<Clip> added = new ArrayList<>();

    @Before
    public void setUp() {
        AppContextHolder.init(context);
    }

    @After
    public void tearDown() {
        // Undoes what tests set: deletes their clips, turns the notification-state flag back off
        // and signs out of Firebase.
        for (Clip clip : added) {
            await(c -> clips().delete(clip, c));
        }
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
        FirebaseAuth.getInstance().signOut();
    }

    private ClipRepository clips() {
        return AppDatabase.getInstance(context).clipDao();
    }

    /** Stores the texts as clips, each newer than the one before it. */
    private void add(String... texts) {
        // Timestamps run now+1, now+2 and so on, so each clip is strictly newer than the one
        // before even when inserts share a millisecond; add("a", "b") gives b a timestamp one
        // higher than a.
        long now = System.currentTimeMillis();
        for (String text : texts) {
            Clip clip = new Clip();
            clip.setContent(text);
            clip.setTimestamp(++now);
            await(c -> clips().insert(clip, c));
            added.add(clip);
        }
    }

    /** A widget of that size, in a launcher's host view (so that its list gets its remote adapter). */
    private ListView addWidget(Class<? extends AppWidgetProvider> size) {
        // Has the shadow rebuild the host view on every update instead of reapplying onto the old
        // one.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(size, R.layout.widget_clip_layout);
        // Runs the provider's pending main-thread work so the view is filled before the list is
        // looked up.
        ShadowLooper.idleMainLooper();
        return widgets.getViewFor(id).findViewById(R.id.clip_list_view);
    }

    /**
     * The list's factory, reached as the host reaches it (the service bound with the list's adapter
     * intent), with its data loaded off the main thread, as the host's binder thread does.
     */
    private static RemoteViewsService.RemoteViewsFactory factory(ListView list) throws Exception {
        // The remote adapter keeps the service intent in its private mIntent field; reflection
        // reads it because the host binds the service with exactly this intent.
        Field intentField = list.getAdapter().getClass().getDeclaredField("mIntent");
        intentField.setAccessible(true);
        Intent intent = (Intent) intentField.get(list.getAdapter());
        // Creates ClipboardWidgetService with that intent and asks it for the factory, as the
        // system does when the host binds.
        RemoteViewsService service = Robolectric.buildService(ClipboardWidgetService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        // The data load runs on its own thread as it would on the host's binder thread; join()
        // makes sure the data is loaded before factory() returns.
        Thread host = new Thread(factory::onDataSetChanged);
        host.start();
        host.join();
        return factory;
    }

    /** A row as the host shows it in the list (a collection item). */
    private View row(RemoteViewsService.RemoteViewsFactory factory, int position, ListView list) throws Exception {
        RemoteViews views = factory.getViewAt(position);
        // addFlags and FLAG_WIDGET_IS_COLLECTION_CHILD are reached by reflection; marking the
        // views as a collection child makes apply() keep the row's fill-in intent on the view,
        // where tap() reads it back.
        RemoteViews.class.getDeclaredMethod("addFlags", int.class)
                .invoke(views, RemoteViews.class.getField("FLAG_WIDGET_IS_COLLECTION_CHILD").getInt(null));
        return views.apply(context, list);
    }

    /**
     * Reads the clip_content text of the first count rows in order, so a count of 3 reads
     * positions 0, 1 and 2.
     */
    private List<String> texts(RemoteViewsService.RemoteViewsFactory factory, ListView list, int count) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) row(factory, i, list).findViewById(R.id.clip_content)).getText().toString());
        }
        return texts;
    }

    /** A tap on a row, as the host sends it: the list's template intent filled in with the row's fill-in intent. */
    private void tap(ListView list, View row) throws Exception {
        // The framework stores a row's fill-in response as a tag under the android id
        // fillInIntent, and its private mFillIntent field holds the intent to merge.
        int fillInTag = Resources.getSystem().getIdentifier("fillInIntent", "id", "android");
        Object response = row.findViewById(R.id.clip_item_container).getTag(fillInTag);
        Field fillIntent = response.getClass().getDeclaredField("mFillIntent");
        fillIntent.setAccessible(true);
        ((PendingIntent) list.getTag()).send(context, 0, (Intent) fillIntent.get(response));
        ShadowLooper.idleMainLooper();
    }

    /**
     * A tap on the switch or an image row: its broadcast as Android delivers it; the receiver's goAsync work runs
     * in the background (AppDispatchers.IO) and then on the main thread, and is waited for.
     */
    private void toggle(Intent toggle) throws InterruptedException {
        // After the broadcast, polls every 5 ms until the IO dispatcher's Job has no children or
        // 10 seconds pass, idling the main looper each round so work passed back to it finishes
        // too; at the deadline it returns quietly and the assertions that follow catch an
        // unfinished tap.
        context.sendBroadcast(toggle);
        ShadowLooper.idleMainLooper();
        // The children of the IO context's Job are the coroutines still running there.
        Job background = JobKt.getJob(AppDispatchers.IO.getCoroutineContext());
        long end = System.currentTimeMillis() + 10_000L;
        while (background.getChildren().iterator().hasNext() && System.currentTimeMillis() < end) {
            Thread.sleep(5L);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private CharSequence toggleLabel(int id) {
        // Idles first so a pending widget update reaches the host view before its content
        // description is read.
        ShadowLooper.idleMainLooper();
        return widgets.getViewFor(id).findViewById(R.id.widget_floating_toggle).getContentDescription();
    }

    @Test
    public void eachSizeListsTheLatestClipsNewestFirst() throws Exception {
        // Inserted oldest to newest, so every size must list them in reverse.
        add("widget one", "widget two", "widget three");
        for (Class<? extends AppWidgetProvider> size : Arrays.asList(WidgetProvider.Widget2x2Provider.class,
                WidgetProvider.Widget4x2Provider.class, WidgetProvider.Widget4x3Provider.class)) {
            ListView list = addWidget(size);
            RemoteViewsService.RemoteViewsFactory factory = factory(list);
            // The same three clips feed every size, each widget through a factory of its own.
            assertEquals(Arrays.asList("widget three", "widget two", "widget one"), texts(factory, list, 3));
        }
    }

    /** The launcher's side of a refresh: it hears which widgets' lists are to reload. */
    @Implements(AppWidgetManager.class)
    public static class RefreshRecorder extends ShadowAppWidgetManager {
        /**
         * Static so the test can read what the shadow recorded; only ids notified for
         * clip_list_view are added.
         */
        static final List<Integer> reloaded = new ArrayList<>();

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
            // Notices for other views are ignored, so only list reloads are counted.
            if (viewId == R.id.clip_list_view) for (int id : ids) reloaded.add(id);
        }
    }

    /**
     * Re-runs onDataSetChanged on its own thread and waits, as the host does after a data-changed
     * notice.
     */
    private static void reload(RemoteViewsService.RemoteViewsFactory factory) throws Exception {
        Thread host = new Thread(factory::onDataSetChanged);
        host.start();
        host.join();
    }

    @Test
    @Config(shadows = RefreshRecorder.class)
    public void aNewOrDeletedClipReloadsTheRows() throws Exception {
        add("here before");
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(WidgetProvider.Widget4x3Provider.class, R.layout.widget_clip_layout);
        ShadowLooper.idleMainLooper();
        ListView list = widgets.getViewFor(id).findViewById(R.id.clip_list_view);
        RemoteViewsService.RemoteViewsFactory factory = factory(list);

        // A clip taken in (as the sync's insertClip does) reloads the widget's rows.
        Clip clip = new Clip();
        clip.setContent("just taken in");
        // One minute ahead of now, so the new clip sorts above here before.
        clip.setTimestamp(System.currentTimeMillis() + 60_000);
        await(c -> clips().insertClip(clip, Clip.roomListener, c));
        // Inserting through insertClip with Clip.roomListener must notify this widget's list
        // exactly once.
        assertEquals(Arrays.asList(id), RefreshRecorder.reloaded);
        reload(factory);
        assertEquals(Arrays.asList("just taken in", "here before"), texts(factory, list, 2));

        // Cleared so that the deletion's notice is counted on its own.
        RefreshRecorder.reloaded.clear();
        await(c -> clips().delete(clip, c));
        assertEquals(Arrays.asList(id), RefreshRecorder.reloaded);
        reload(factory);
        // Only here before is left after the reload.
        assertEquals(1, factory.getCount());
    }

    @Test
    @Config(shadows = RefreshRecorder.class)
    public void aClipMadeInTheEditorReloadsTheWidgetsAndReachesTheUsersTree() {
        // Sets up a signed-in user and turns sync_with_cloud on, so the clip is expected under
        // users/editor/latest.
        FirebaseAuth.getInstance().signInForTesting("editor");
        SharedPrefsHelper.putValue(context, "sync_with_cloud", true, 0x10);
        int id = widgets.createWidget(WidgetProvider.Widget2x2Provider.class, R.layout.widget_clip_layout);
        // Cleared after the widget is created, so only notices caused by the editor are counted.
        RefreshRecorder.reloaded.clear();
        ActivityController<ClipActivity> editor = Robolectric.buildActivity(ClipActivity.class).setup();
        // The editor creates its clip asynchronously, and text can be set only once the clip
        // exists.
        MainLooper.waitFor("the new clip", () -> editor.get().clip != null);
        editor.get().binding.content.setText("widget gamma note");
        // The checks below expect the reload and the remote entry to follow from closing the
        // editor.
        editor.pause().stop().destroy();
        MainLooper.waitFor("the widget's reload", () -> RefreshRecorder.reloaded.contains(id));
        // Finds the saved clip by the hash of its text among clips with state 0, and tracks it so
        // tearDown deletes it.
        List<Clip> made = await(c -> clips().findClipsByHash(ContentHasher.hash("widget gamma note"), Arrays.asList(0), c));
        added.addAll(made);
        // The remote entry sits under the user's latest node, keyed by the clip's remoteKey.
        DatabaseReference entry = FirebaseDatabase.getInstance().getReference().child("users/editor/latest").child(made.get(0).remoteKey());
        assertEquals("widget gamma note", entry.child("content").get().getResult().getValue());
    }

    @Test
    public void tappingARowCopiesThatClip() throws Exception {
        add("copy me", "not me");
        ListView list = addWidget(WidgetProvider.Widget4x2Provider.class);
        RemoteViewsService.RemoteViewsFactory factory = factory(list);
        // Position 1 is copy me, the older clip, because rows are listed newest first.
        tap(list, row(factory, 1, list));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.item_copy_toast), ShadowToast.getTextOfLatestToast());

        // An image row copies its file's content Uri; without the file it says it can't.
        Intent image = new Intent(context, WidgetProvider.Widget4x2Provider.class)
                .setAction("com.ralrofen.ship.clipboard.widget.COPY_CLIP").putExtra("clip_image_hash", "abc123");
        // Sent through toggle() because the copy runs in the receiver's goAsync work; no backup
        // file exists yet for abc123, so the clipboard keeps the earlier text.
        toggle(image);
        assertEquals(context.getString(R.string.image_copy_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Writes three bytes at the backup directory's primary path for the hash; only the file's
        // existence matters here.
        File file = new BackupDirectory(context).primaryFile("abc123");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        toggle(image);
        assertEquals(context.getString(R.string.item_copy_toast), ShadowToast.getTextOfLatestToast());
        // The copied item is now a Uri ending in the hash, not text.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("abc123"));
    }

    @Test
    public void theSwitchShowsTheFloatingWindowForProAndHidesIt() throws Exception {
        int id = widgets.createWidget(WidgetProvider.Widget4x2Provider.class, R.layout.widget_clip_layout);
        Intent toggle = new Intent(context, WidgetProvider.Widget4x2Provider.class).setAction(TOGGLE);
        // A fresh widget's switch offers to show the window.
        assertEquals(context.getString(R.string.widget_floating_window_show), toggleLabel(id));

        // Unpaid: refused, nothing stored, nothing started.
        toggle(toggle);
        assertEquals(context.getString(R.string.widget_floating_window_pro_required), ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefsHelper.getBooleanFromDefault(context, "show_floating_window", false, 8));
        assertNull(shadowOf(context).getNextStartedService());

        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        ShadowSettings.setCanDrawOverlays(true);
        // With the flag on and overlay permission granted, the switch stores true, starts
        // ShortcutService and relabels itself to hide.
        toggle(toggle);
        assertTrue(SharedPrefsHelper.getBooleanFromDefault(context, "show_floating_window", false, 8));
        assertEquals(ShortcutService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        assertEquals(context.getString(R.string.widget_floating_window_hide), toggleLabel(id));

        // A second tap reverses it: false is stored, the service is stopped and the label goes
        // back to show.
        toggle(toggle);
        assertFalse(SharedPrefsHelper.getBooleanFromDefault(context, "show_floating_window", false, 8));
        assertEquals(ShortcutService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertEquals(context.getString(R.string.widget_floating_window_show), toggleLabel(id));
    }
}
