/*
 * A JUnit runner for the app's Robolectric tests that works around each test by reflection on the
 * sandbox class loader. Before a test it turns on content-provider install and nulls static
 * singletons, so the new Application starts from nothing. After a test it sets shared state flows
 * and flags to false, drains the main looper, and nulls cached customer info and the Purchases
 * instance. Reflection is needed because those fields live in the classes Robolectric's class
 * loader made, which the runner cannot name directly.
 */
package com.ralrofen.ship.clipboard;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, with the manifest's content providers installed before Application.onCreate, as Android
 * starts an app (androidx.startup initialises WorkManager and the process lifecycle that way). Each test
 * starts as a fresh install: the process-wide holders of the previous test's application and database
 * (AppContextHolder, AppDatabase's instance, androidx's AndroidViewModelFactory) are emptied first.
 * When a test ends, its billing and subscription state is reset to unpaid (the billing instance, the
 * customer info kept, the pro, subscription and trial flags, a launching paywall), and the work it
 * left on the main looper (a disposed composition's) runs, which the next test's set-up would drop.
 */
public class AppTestRunner extends RobolectricTestRunner {
  /**
   * Holds every dropped database for the whole run. It grows by one entry per test, a null
   * included when no database was made.
   */
  private static final java.util.List<Object> DROPPED_DATABASES = new java.util.ArrayList<>();

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    // setInstallContentProviders is reached by reflection because the environment is only known as
    // Object here.
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    // Classes must come from the sandbox's loader: the test runs against those copies, not the
    // runner's.
    ClassLoader loader = sandbox.getRobolectricClassLoader();
    clearStatic(loader, "unnamed.AppContextHolder", "context");
    // The previous test's database is dropped, not closed: a transaction it left running on Room's executor
    // may still be opening it, and a close (here, or by the garbage collector's finalizer) could deadlock with
    // that. It stays referenced so that it is never finalized.
    DROPPED_DATABASES.add(clearStatic(loader, "com.ralrofen.ship.clipboard.database.AppDatabase", "instance"));
    clearStatic(loader, "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance");
    // Called last, so the statics are already empty when Robolectric sets up the new application.
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }

  @Override
  protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
    // The test method's class came from the sandbox loader, so this reaches the same class copies
    // the test used.
    ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
    try {
      for (String flow : new String[] {"unnamed.ClipSettings.showNotificationState", "unnamed.ClipSettings.showFloatingWindowState",
          "unnamed.SubscriptionState.proFlow", "unnamed.SubscriptionState.entitledFlow", "unnamed.SubscriptionManager.subscriptionReady"}) {
        // Each entry is a class name then a field: "unnamed.SubscriptionState.proFlow" splits at
        // its last dot into the class unnamed.SubscriptionState and the field proFlow.
        int dot = flow.lastIndexOf('.');
        Object state = loader.loadClass(flow.substring(0, dot)).getField(flow.substring(dot + 1)).get(null);
        // setValue is looked up on the MutableStateFlow interface, so any implementation of the
        // flow is set to false.
        loader.loadClass("kotlinx.coroutines.flow.MutableStateFlow").getMethod("setValue", Object.class).invoke(state, Boolean.FALSE);
      }
      loader.loadClass("unnamed.TrialManager").getField("trialActive").setBoolean(null, false);
      ((java.util.concurrent.atomic.AtomicBoolean) loader.loadClass("unnamed.PaywallState").getField("launching").get(null)).set(false);
      // Queued main-looper work runs after the flows and flags are already false, so it sees the
      // unpaid state.
      loader.loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper").invoke(null);
      clearStatic(loader, "unnamed.EntitlementSyncListener", "latestCustomerInfo");
      clearStatic(loader, "unnamed.FeatureUnlock", "latestCustomerInfo");
      clearStatic(loader, "com.revenuecat.purchases.Purchases", "backingInstance");
    } catch (ReflectiveOperationException e) {
      // A missing class or field fails loudly instead of leaving one test's state in the next.
      throw new IllegalStateException(e);
    }
    // Robolectric's own tear-down runs after the reset.
    super.afterTest(method, bootstrappedMethod);
  }

  /**
   * Nulls a static field, private ones included, and returns its previous value, which is null
   * when the field was already empty.
   */
  private static Object clearStatic(ClassLoader loader, String className, String fieldName) throws ReflectiveOperationException {
    Field field = loader.loadClass(className).getDeclaredField(fieldName);
    field.setAccessible(true);
    Object old = field.get(null);
    field.set(null, null);
    return old;
  }
}
