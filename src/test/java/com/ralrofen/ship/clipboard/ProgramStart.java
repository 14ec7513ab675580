/*
 * Runs as a JUnit test that starts the app under Robolectric and prints what it produced. It
 * prints the application class, each shared-preferences file with its keys sorted and every
 * WorkManager work in any state. It then prints the launcher activity's view tree and any dialog
 * showing over it. With native graphics the window is drawn for real and saved as a PNG, so the
 * start screen can be looked at. Nothing is asserted; the printed output is the result.
 */
package com.ralrofen.ship.clipboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's start command. Robolectric creates the application named in the manifest, as
 * Android would; this then starts the manifest's launcher activity and prints what came up.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Lets the application's posted start work finish before settings and work are read.
    ShadowLooper.idleMainLooper();
    System.out.println("== Application: " + app.getClass().getName());

    File prefsDir = new File(app.getDataDir(), "shared_prefs");
    // list() gives null when the directory doesn't exist, as before any preference is written.
    String[] prefFiles = prefsDir.list();
    if (prefFiles != null) {
      for (String file : prefFiles) {
        // The regex strips only a trailing .xml, so "default.xml" opens the "default" preferences.
        String name = file.replaceAll("\\.xml$", "");
        SharedPreferences prefs = app.getSharedPreferences(name, 0);
        // TreeMap sorts the keys so the output is the same from run to run.
        System.out.println("== Settings (" + name + "): " + new TreeMap<String, Object>(prefs.getAll()));
      }
    }
    // All states are queried, finished and cancelled work included.
    for (WorkInfo info : WorkManager.getInstance(app)
        .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values())).get()) {
      System.out.println("== Work: " + info.getTags() + " " + info.getState());
    }

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      System.out.println("== No launcher activity in the manifest yet");
      return;
    }
    // The launcher class is loaded by name from the launch intent; asSubclass throws if it is not
    // an Activity.
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    Activity activity = controller.get();
    ShadowLooper.idleMainLooper();
    // The window takes the focus, as on a device; what the activity defers until then comes up.
    controller.windowFocusChanged(true);
    // Twenty rounds of idling with 50 ms real sleeps, about a second, give background work time to
    // post its results to the main looper.
    for (int i = 0; i < 20; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("== Launcher: " + activity.getClass().getName());
    print(root, "");
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a dialog still showing is printed.
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== Over it, a dialog: " + dialog.getClass().getSimpleName());
      print(dialog.getWindow().getDecorView(), "");
    }
    // Width and height are at least 1, because createBitmap rejects zero sizes, as a view not yet
    // laid out would have.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory of the test run.
    File png = new File("target/start-screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== Window saved to " + png.getAbsolutePath());
  }

  private static void print(View view, String indent) {
    // Invisible and gone views are left out, their children with them.
    if (view.getVisibility() != View.VISIBLE) return;
    String id = "";
    // id >>> 24 is a resource id's package byte; ids from View.generateViewId are below
    // 0x01000000, so those are printed without a name.
    if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
      try {
        id = " #" + view.getResources().getResourceEntryName(view.getId());
      } catch (Resources.NotFoundException e) {
        id = " #" + view.getId();
      }
    }
    // Buttons and edit texts are TextView subclasses, so their text prints too.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children print two spaces deeper than their parent.
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
    }
  }
}
