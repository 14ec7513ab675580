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
 */
public class AppTestRunner extends RobolectricTestRunner {
  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    ClassLoader loader = sandbox.getRobolectricClassLoader();
    clearStatic(loader, "unnamed.AppContextHolder", "context");
    Object database = clearStatic(loader, "com.ralrofen.ship.clipboard.database.AppDatabase", "instance");
    if (database != null) {
      database.getClass().getMethod("close").invoke(database);
    }
    clearStatic(loader, "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance");
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }

  private static Object clearStatic(ClassLoader loader, String className, String fieldName) throws Exception {
    Field field = loader.loadClass(className).getDeclaredField(fieldName);
    field.setAccessible(true);
    Object old = field.get(null);
    field.set(null, null);
    return old;
  }
}
