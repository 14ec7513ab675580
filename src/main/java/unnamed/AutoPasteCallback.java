/*
 * A Runnable whose kind, fixed at construction, picks the branch on each run. Kind 0 requests the
 * permission; any other kind opens the accessibility settings through the helper's launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * The onboarding's accessibility requests: kind 1 (ActionDispatcher case 9, auto paste) opens the accessibility
 * settings through the auto paste launcher (LauncherCallback 2 turns auto paste on when the service is on); kind 0
 * (FunctionReferenceInvoker case 20, the accessibility step) opens them as the app's permission request does.
 */
public final class AutoPasteCallback implements Runnable {
    public final RecentClipsTileHelper helper;
    public final Context context;
    public final byte kind;

    public AutoPasteCallback(RecentClipsTileHelper helper, Context context, byte kind) {
        this.helper = helper;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 0, not only 1, takes the launcher path below.
        if (kind == 0) {
            PermissionUtils.requestPermission(context);
            return;
        }
        // Launching through the registered launcher, rather than startActivity, lets the helper's
        // result callback run when the user comes back.
        helper.autoPasteLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
