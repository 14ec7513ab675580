/*
 * Provider that builds a new MainViewModel on each get() from seven injected providers.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

public final class ViewModelFactory
        implements DependencyProvider {
    public final InstanceProvider applicationProvider;
    public final InstanceProvider mapProvider;
    public final InstanceProvider dispatcherProvider;
    public final DependencyProvider repositoryProvider;
    public final DependencyProvider trackerProvider;
    public final DependencyProvider syncCoordinatorProvider;
    public final InstanceProvider settingsStoreProvider;

    /**
     * The parameter order differs from both the field order and MainViewModel's argument order, so
     * callers must match this exact signature.
     */
    public ViewModelFactory(DependencyProvider repositoryProvider, InstanceProvider mapProvider, DependencyProvider syncCoordinatorProvider, InstanceProvider settingsStoreProvider, InstanceProvider applicationProvider, InstanceProvider dispatcherProvider, DependencyProvider trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapProvider = mapProvider;
        this.syncCoordinatorProvider = syncCoordinatorProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.applicationProvider = applicationProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // Each dependency is fetched from its provider on every call, not cached. Each view model
        // also gets two new StateHolder instances built with the same arguments.
        return new MainViewModel((ClipRepository) this.repositoryProvider.get(), (Map) this.mapProvider.get(), (SyncCoordinator) this.syncCoordinatorProvider.get(), new StateHolder((byte) 17, false), new StateHolder((byte) 17, false), (SettingsStore) this.settingsStoreProvider.get(), (Application) this.applicationProvider.get(), (DispatcherSource) this.dispatcherProvider.get(), (EventTracker) this.trackerProvider.get());
    }
}
