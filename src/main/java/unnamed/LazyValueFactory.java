/*
 * A zero-argument factory whose invoke returns a different default value or fresh object for each
 * mode byte, so one class serves many lazily evaluated initial values. The modes cover random ids,
 * mutable states, UUIDs, theme and padding defaults, a main-thread dispatcher, paywall and
 * watch-ad models, configuration records and a list of database file names. Modes 4 to 8 stand for
 * missing composition locals and throw instead of returning. Mode 20 builds a model that holds a
 * mode 21 factory, so the watch-ad configuration is produced only when that model invokes it.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.google.firebase.ai.type.AudioTranscriptionConfig;
import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.CitationMetadata;
import com.ralrofen.ship.clipboard.ClipApplication;

import java.util.UUID;

public final class LazyValueFactory implements ComposeFunction0 {
    public final byte mode;

    public LazyValueFactory(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // nextInt(2147418112) yields 0..2147418111, so adding 65536 gives a value from
                // 65536 up to Integer.MAX_VALUE, never in the low 16-bit range.
                return Random.Default.nextInt(2147418112) + 65536;
            case 1:
                return StateUtils.mutableStateOf(Boolean.FALSE);
            case 2:
                return StateUtils.mutableStateOf("");
            case 3: {
                ConstantPaddingValues padding = PaddingDefaults.defaultPadding;
                return UnsignedInteger.DEFAULT;
            }
            case 4:
                // The throw after the call keeps control from falling into the next case if the
                // call ever returns.
                ContextKeys.noLocalProvided("LocalConfiguration");
                throw null;
            case 5:
                ContextKeys.noLocalProvided("LocalContext");
                throw null;
            case 6:
                ContextKeys.noLocalProvided("LocalImageVectorCache");
                throw null;
            case 7:
                ContextKeys.noLocalProvided("LocalResourceIdCache");
                throw null;
            case 8:
                ContextKeys.noLocalProvided("LocalView");
                throw null;
            case 9:
                // Each call returns a new random UUID, so the value differs every time the factory
                // runs.
                return UUID.randomUUID();
            case 10:
                return UUID.randomUUID();
            case 11:
                return "DEFAULT_TEST_TAG";
            case 12: {
                Object mainDispatcher = UiDispatcher.main;
                Choreographer choreographer;
                // Choreographer.getInstance is bound to the calling thread's looper, so off the
                // main thread the instance is obtained through runBlocking with
                // ChoreographerFetcher instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    DispatcherBase dispatcher = DispatcherDefaults.main;
                    choreographer = (Choreographer) Blocking.runBlocking(EmptyContext.INSTANCE, new ChoreographerFetcher(2, null, (byte) 0));
                }
                // An asynchronous main-looper handler and the choreographer back the dispatcher;
                // the returned context combines the dispatcher with its frame clock.
                Handler handler = Handlers.createAsync(Looper.getMainLooper());
                UiDispatcher uiDispatcher = new UiDispatcher(choreographer, handler);
                return ContextMath.plus(uiDispatcher, uiDispatcher.frameClock);
            }
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16: {
                ThemeDefaultValues defaults = ThemeDefaults.values;
                return PrimaryDefault.INSTANCE;
            }
            case 17: {
                ThemeDefaultValues defaults = ThemeDefaults.values;
                return SecondaryDefault.INSTANCE;
            }
            case 18:
                return new ValueTriple(-3.4028235E38f, 0.0f, 0.0f);
            case 19: {
                Object model = PaywallModel.shared;
                Object store = AppPrefsStore.shared;
                ClipApplication app = ClipApplication.instance;
                Application application = AppContext.application();
                // A new preferences store is built from the application on each call rather than
                // reusing a shared one.
                AppPrefsStore prefsStore = new AppPrefsStore(application);
                PaywallConfigCache configCache = PaywallConfigLoader.configCache;
                PaywallConfigLoader loader = PaywallConfigLoader.INSTANCE;
                // Wraps PaywallConfigLoader.loadConfig as a function value, so the model can load
                // the paywall configuration on demand.
                FunctionReferenceInvoker functionReferenceInvoker = new FunctionReferenceInvoker(0, loader, PaywallConfigLoader.class, "loadConfig", "loadConfig()Lcom/ralrofen/ship/clipboard/purchase/PaywallConfig;", 0, (byte) 4);
                return new PaywallModel(prefsStore, configCache, functionReferenceInvoker);
            }
            case 20: {
                Object store = AppPrefsStore.shared;
                ClipApplication app = ClipApplication.instance;
                Application application = AppContext.application();
                AppPrefsStore prefsStore = new AppPrefsStore(application);
                return new WatchAdModel(prefsStore, new LazyValueFactory((byte) 21));
            }
            case 21: {
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                boolean enabled = RemoteConfig.getBoolean("paywall_watch_ad_enabled");
                // The cooldown defaults to 24 hours when remote config supplies no value.
                long cooldownHours = RemoteConfig.getLong("paywall_watch_ad_cooldown_hours", 24L);
                return new WatchAdConfig(enabled, cooldownHours);
            }
            case 22:
                return AudioTranscriptionConfig.Internal.a();
            case 23: {
                long color = ColorPacking.fromArgb(1308617531);
                return new BoxedColor(color);
            }
            case 24:
                // Lists the database file together with its SQLite -shm and -wal companion files,
                // which exist alongside the main file in write-ahead-log mode.
                return CollectionUtils.listOf(new String[]{"clip_database", "clip_database-shm", "clip_database-wal"});
            case 25:
                return null;
            case 26:
                return Candidate.Internal.a();
            case 27:
                return CitationMetadata.Internal.a();
            default:
                return Unit.INSTANCE;
        }
    }
}
