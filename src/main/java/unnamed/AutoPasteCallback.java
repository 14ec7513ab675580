package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * ActionDispatcher case 9's request (kind 1): opens the accessibility settings through the onboarding's auto
 * paste launcher (LauncherCallback 2 turns auto paste on when the service is on).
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
        helper.autoPasteLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
