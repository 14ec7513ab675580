package com.google.firebase.crashlytics.ndk;

import android.content.Context;

import unnamed.CrashFileStore;
import unnamed.ComponentFactory;
import unnamed.NativeCrashHandler;
import unnamed.ResourceUtils;
import unnamed.ComponentContainer;

/**
 * Creates the Crashlytics NDK component ({@link FirebaseCrashlyticsNdk}) for the app scope.
 */
public final class a implements ComponentFactory {

  @Override
  public final Object u(ComponentContainer container) {
    // Context must be registered in the container, or this lookup cannot supply it.
    Context context = (Context) container.a(Context.class);

    // A declared unity_version string resource marks a Unity app. In that case the second
    // constructor argument is false.
    boolean isUnityApp = ResourceUtils.getResourceId(
        context,
        "com.google.firebase.crashlytics.unity_version",
        "string") != 0;

    FirebaseCrashlyticsNdk ndk = new FirebaseCrashlyticsNdk(
        new NativeCrashHandler(context, new JniNativeApi(context),
            new CrashFileStore(context)),
        !isUnityApp
    );

    // save a reference to the ndk in a static field so it can be used later
    FirebaseCrashlyticsNdk.e = ndk;
    return ndk;
  }
}
