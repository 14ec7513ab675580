package com.ralrofen.ship.clipboard;

import android.app.Application;
import android.content.Intent;

import com.ralrofen.ship.clipboard.service.ClipboardAccessibilityService;
import com.ralrofen.ship.clipboard.service.ShortcutService;
import com.ralrofen.ship.clipboard.worker.AutoClearTrashWorker;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Coroutines;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import unnamed.UnreachableKt;
import unnamed.DatabaseProvider;
import unnamed.RealtimeDatabase;
import unnamed.AppLifecycleObserver;
import unnamed.ExtensionImpl;
import unnamed.SyncScheduler;
import unnamed.StartupInitializer;
import unnamed.AppDispatchers;
import androidx.work.PeriodicWorkRequest.Builder;
import unnamed.StartupComponent;
import unnamed.SignOutHelper;
import unnamed.AppContextHolder;
import unnamed.ClipSettings;
import unnamed.BackgroundScope;
import unnamed.UncaughtHandler;
import unnamed.DbConfig;
import unnamed.DependencyGraph;
import unnamed.MultiWrapper;
import unnamed.CustomerInfoCallback;
import unnamed.EntitlementSyncListener;
import unnamed.ExtensionApi;
import unnamed.PreferenceUtils;
import unnamed.DbException;
import unnamed.ComponentRegistry;
import unnamed.ShortcutGate;
import androidx.work.ExistingPeriodicWorkPolicy;

/**
 * Process-wide setup. Order matters: the registry comes first, and persistence is set before any
 * other database use.
 */
public class ClipApplication extends Application {
  /**
   * Set at the start of onCreate, so it is null before then.
   */
  public static ClipApplication instance;
  public static volatile boolean isReady = false;
  /** ONE-TIME guard for setPersistenceEnabled — the call MUST be
   * made BEFORE any other usage of the database instance.
   * Calling it on every onCreate would
   * throw; we want it set once per process. */
  public static final java.util.concurrent.atomic.AtomicBoolean
    persistenceConfigured = new java.util.concurrent.atomic.AtomicBoolean(false);

  @Override public final void onCreate() {
    super.onCreate();
    instance = this;

    // Onboarding seed: on the first launch (no install time stored yet) record
    // the install time and mark onboarding as fresh and pending.
    if (PreferenceUtils.getLong(this, "first_install_time") == 0L) {
      PreferenceUtils.putValue(this, "first_install_time", System.currentTimeMillis(), null, 24);
      Boolean value = Boolean.TRUE;
      PreferenceUtils.putValue(this, "onboarding_fresh_install_v1", value, null, 24);
      PreferenceUtils.putValue(this, "onboarding_pending_v1", value, null, 24);
    }

    // Set up global exception handler
    Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler((byte) 0));

    // Must run before getInstance() below reads the registry.
    ComponentRegistry.initialize(this);
    // Hand the registered extension and the default-app state to the startup component.
    StartupComponent startup =
            (StartupComponent) ComponentRegistry.getInstance().get(StartupComponent.class);
    boolean isDefault = startup.app.isDefaultApp();
    startup.extension = (ExtensionImpl) startup.app.get(ExtensionApi.class);
    startup.settings.defaultApp = isDefault;
    // Enable RTDB offline persistence ONCE per process. It must come
    // before any other use of the database instance or it throws;
    // the AtomicBoolean keeps later onCreate calls from repeating it.
    if (persistenceConfigured.compareAndSet(false, true)) {
      RealtimeDatabase database = DatabaseProvider.getDatabase();
      // Locks the database, then its config. A non-null connection means the instance is already
      // in use.
      synchronized (database) {
        if (database.connection != null) {
          throw new DbException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        DbConfig config = database.config;
        synchronized (config) {
          // A frozen config is already in use; the flag is only set while it can still change.
          if (config.frozen) {
            throw new DbException("Modifications to DatabaseConfig objects must occur before they are in use");
          }
          config.persistenceEnabled = true;
        }
      }
    }
    // Holds the application context, which lives as long as the process.
    AppContextHolder.context = getApplicationContext();
    // Schedule the daily trash cleanup; KEEP leaves an already
    // enqueued schedule untouched.
    PeriodicWorkRequest trashCleanupWork = (PeriodicWorkRequest) new Builder(AutoClearTrashWorker.class, 1L, TimeUnit.DAYS).build();
    WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("auto_clear_trash_work", ExistingPeriodicWorkPolicy.KEEP, trashCleanupWork);
    MultiWrapper.logDebug(new Object[0]);
    DependencyGraph.start(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
    {
      final String DEBUG_KEY = "REVENUECAT_API_KEY";
      Purchases.Companion.setLogLevel(LogLevel.DEBUG);
      // Customers are identified by SignOutHelper.getCurrentUserId().
      PurchasesConfiguration config = new PurchasesConfiguration.Builder(this, DEBUG_KEY)
              .appUserID(SignOutHelper.getCurrentUserId())
              .build();
      // configure must come before getSharedInstance(), which needs a configured instance.
      Purchases.Companion.configure(config);
      // Reading the customer info it keeps loads EntitlementSyncListener, which registers itself
      // with billing as it loads (as ClipTaskCoroutine2's case 0 does, there as CustomerState).
      CustomerInfo cachedInfo = EntitlementSyncListener.latestCustomerInfo;
      ListenerConversionsKt.getCustomerInfoWith(Purchases.Companion.getSharedInstance(),
              new CustomerInfoCallback((byte) 18), new CustomerInfoCallback((byte) 19));
    }
    {
      // The sync schedule is rebuilt from the stored setting on every process start.
      SyncScheduler.schedule(this, SyncScheduler.readSetting(this));
    }
    {
      // Both initializers run on the shared background scope and are not awaited, so onCreate
      // returns before they finish.
      BackgroundScope bgScope = AppDispatchers.scope;
      Coroutines.launch(bgScope, null, null,
        new StartupInitializer(this, (byte) 0), 3);
      Coroutines.launch(bgScope, null, null,
        new StartupInitializer(this, (byte) 1), 3);
    }
  }

  // Starts the shortcut service when it is enabled for the selected mode.
  public final void startShortcutServiceIfEnabled() {
    // The gate is checked before the user setting; when blocked, nothing starts regardless of the
    // setting.
    if (ShortcutGate.INSTANCE.isBlocked()) return;

    if (!ClipSettings.shouldShowFloatingWindow()) return;

    // Ordinal 0 starts the service unconditionally. Ordinal 1 starts it only while the
    // accessibility service runs. Any other ordinal goes to unreachable().
    switch (ClipSettings.getFloatingWindowShowMode().ordinal()) {
      case 0:
        startService(new Intent(this, ShortcutService.class));
        break;
      case 1:
        if (ClipboardAccessibilityService.isRunning) {
          startService(new Intent(this, ShortcutService.class));
        }
        break;
      default:
        UnreachableKt.unreachable();
        break;
    }
  }
}
