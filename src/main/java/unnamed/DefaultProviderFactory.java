/*
 * Acts as a zero-argument function whose result depends on the kind byte fixed at construction.
 * Some kinds build a fresh default object or collection, some return a constant such as
 * Boolean.TRUE or null, and some run a side effect and return Unit. Many report through
 * CompositionLocalErrors that no value was provided for a named local. Each instance is bound to
 * one behaviour, so one class serves as the default supplier for many call sites.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;

public final class DefaultProviderFactory implements ComposeFunction0 {
    /**
     * Selects the branch in invoke; kinds outside 0 to 28 make invoke return null.
     */
    public final byte kind;

    public DefaultProviderFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return new DefaultEntry();
            case 1:
                return new HashMap();
            case 2:
                return new HashSet();
            // Logs the event and falls out of the switch to return Unit, as kind 7 also does
            // without doing anything.
            case 3:
                AnalyticsLogger.logEvent("copy_multiple");
                break;
            case 4: {
                // Each call builds a new ImageSyncer from the shared sync dispatcher and a
                // BackupDirectory over the current Application.
                SyncDispatcher dispatcher = SyncModule.shared.dispatcher();
                Application application = AppContextProvider.getApplication();
                BackupDirectory backupDirectory = new BackupDirectory(application);
                return new ImageSyncer(dispatcher, backupDirectory);
            }
            case 5:
                return ThemeLocal.buildColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 6:
                return Boolean.TRUE;
            case 7:
                break;
            case 8:
                return new NodeLayout(2);
            case 9:
            case 10:
            case 11:
                return null;
            case 12:
                // Each of these kinds reports the missing local and then throws, so invoke never
                // returns a value for them.
                CompositionLocalErrors.noLocalProvidedFor("LocalViewConfiguration");
                throw null;
            case 13:
                CompositionLocalErrors.noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 14:
                return new DefaultRegistry();
            case 15:
                return null;
            case 16:
                CompositionLocalErrors.noLocalProvidedFor("LocalAutofillTree");
                throw null;
            case 17:
                CompositionLocalErrors.noLocalProvidedFor("LocalAutofillManager");
                throw null;
            case 18:
                CompositionLocalErrors.noLocalProvidedFor("LocalClipboardManager");
                throw null;
            case 19:
                CompositionLocalErrors.noLocalProvidedFor("LocalClipboard");
                throw null;
            case 20:
                CompositionLocalErrors.noLocalProvidedFor("LocalGraphicsContext");
                throw null;
            case 21:
                CompositionLocalErrors.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 22:
                CompositionLocalErrors.noLocalProvidedFor("LocalDensity");
                throw null;
            case 23:
                CompositionLocalErrors.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 24:
                CompositionLocalErrors.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 25:
                CompositionLocalErrors.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 26:
                CompositionLocalErrors.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 27:
                CompositionLocalErrors.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 28:
                CompositionLocalErrors.noLocalProvidedFor("LocalProvidableLocaleList");
                throw null;
            default:
                return null;
        }
        return unit;
    }
}
