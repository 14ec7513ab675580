/*
 * Acts as several providers in one class: the kind byte set by the constructor decides which
 * object get() builds, and the eight slots hold different dependencies for each kind. Five
 * constructors each fix a kind (6, 2, 4, 5, 0) and place their typed modules in the matching
 * slots; the nine-argument constructor takes the kind explicitly and is the only route to kinds 1
 * and 3. get() casts the slots back to the types its branch expects, so a slot filled with another
 * type fails with ClassCastException when get() runs. Each get() call builds a new object and
 * calls the nested providers again.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProvider implements ServiceSupplierBase {
    /**
     * Selects the branch in get(); any value outside 0 to 5 falls to the default branch.
     */
    public final byte kind;
    /**
     * first and second are typed as DependencyProvider; the other six are ValueProviders that
     * get() casts to module types per kind.
     */
    public final DependencyProvider first;
    public final DependencyProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ValueProvider fifth;
    public final ValueProvider sixth;
    public final ValueProvider seventh;
    public final ValueProvider eighth;

    /**
     * Kind 6: context modules go in third and fourth, a ConfigModule in fifth and a SettingsModule
     * in eighth, as the default branch reads them.
     */
    public SwitchingProvider(ContextModule third, ContextModule fourth, DependencyProvider first, DependencyProvider second, ConfigModule fifth, DependencyProvider sixth, DependencyProvider seventh, SettingsModule eighth) {
        this.kind = (byte) 6;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Kind 2, for SessionClient: the CoreModule goes in sixth and the EnvironmentModule in fourth.
     */
    public SwitchingProvider(ContextModule third, DependencyProvider first, CoreModule sixth, EnvironmentModule fourth, DependencyProvider second, ValueProvider fifth, DependencyProvider seventh, DependencyProvider eighth) {
        this.kind = (byte) 2;
        this.third = third;
        this.first = first;
        this.sixth = sixth;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Explicit kind: for 1, sixth and seventh must be RegistryModules; for 3, fourth and fifth
     * must be ContextModules and eighth a ConfigModule.
     */
    public SwitchingProvider(DependencyProvider first, DependencyProvider second, DependencyProvider third, ValueProvider fourth, ValueProvider fifth, ValueProvider sixth, ValueProvider seventh, ValueProvider eighth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Kind 4, for UploadService: fifth supplies its string and fourth its environment.
     */
    public SwitchingProvider(DependencyProvider first, ValueProvider fifth, DependencyProvider second, DependencyProvider third, EnvironmentModule fourth, DependencyProvider sixth, DependencyProvider seventh, DependencyProvider eighth) {
        this.kind = (byte) 4;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Kind 5: third and fourth are InstanceProviders whose instance fields give AccountService its
     * string and Context.
     */
    public SwitchingProvider(InstanceProvider third, DependencyProvider first, InstanceProvider fourth, DependencyProvider second, DependencyProvider fifth, ContextModule sixth, DependencyProvider seventh, DependencyProvider eighth) {
        this.kind = (byte) 5;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Kind 0: these slots feed createTaskCoordinator, which casts seventh and eighth to
     * ServiceSupplierBase.
     */
    public SwitchingProvider(CoreModule third, EnvironmentModule fourth, ValueProvider fifth, HandlerModule sixth, ServiceSupplierBase seventh, ServiceSupplierBase eighth, DependencyProvider first, DependencyProvider second) {
        this.kind = (byte) 0;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.first = first;
        this.second = second;
    }

    /**
     * Fetches each dependency once per call, in TaskCoordinator's argument order, and passes
     * SharedStates.DEFAULT after a NullChecks.require check.
     */
    public final TaskCoordinator createTaskCoordinator() {
        CoreState coreState = ((CoreModule) this.third).coreState();
        Environment environment = ((EnvironmentModule) this.fourth).environment();
        TaskQueue queue = (TaskQueue) this.fifth.get();
        TaskHandler handler = ((HandlerModule) this.sixth).handler();
        TaskScheduler scheduler = (TaskScheduler) ((ServiceSupplierBase) this.seventh).get();
        TaskStore store = (TaskStore) ((ServiceSupplierBase) this.eighth).get();
        Executor executor = (Executor) this.first.get();
        SharedState sharedState = SharedStates.DEFAULT;
        NullChecks.require(sharedState);
        TaskListener listener = (TaskListener) this.second.get();
        return new TaskCoordinator(coreState, environment, queue, handler, scheduler, store, executor, sharedState, listener);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return createTaskCoordinator();
            case 1:
                return new RequestPipeline(
                        (RequestFactory) this.first.get(),
                        (ResponseParser) this.second.get(),
                        (RequestSigner) ((DependencyProvider) this.third).get(),
                        (RequestCache) ((DependencyProvider) this.fourth).get(),
                        (RequestStore) ((DependencyProvider) this.fifth).get(),
                        (RegistryEntry) ((RegistryModule) this.sixth).registryEntry(),
                        (RegistryLookup) ((RegistryModule) this.seventh).registry.lookup(),
                        (RequestOptions) ((DependencyProvider) this.eighth).get());
            // SessionClient receives two strings, taken from second and fifth.
            case 2:
                return new SessionClient(
                        ((ContextModule) this.third).context(),
                        (SessionStore) this.first.get(),
                        (CoreConfig) ((CoreModule) this.sixth).coreConfig(),
                        (Environment) ((EnvironmentModule) this.fourth).environment(),
                        (String) this.second.get(),
                        (String) this.fifth.get(),
                        (SessionLogger) ((DependencyProvider) this.seventh).get(),
                        (SessionTimer) ((DependencyProvider) this.eighth).get());
            case 3:
                // Each SyncManager gets two new SyncCounter objects.
                return new SyncManager(
                        (SyncSource) this.first.get(),
                        (SyncTarget) this.second.get(),
                        (SyncPolicy) ((DependencyProvider) this.third).get(),
                        ((ContextModule) this.fourth).context(),
                        ((ContextModule) this.fifth).contextInfo(),
                        (SyncState) ((DependencyProvider) this.sixth).get(),
                        (SyncTracker) ((DependencyProvider) this.seventh).get(),
                        new SyncCounter(),
                        new SyncCounter(),
                        ((ConfigModule) this.eighth).configName());
            case 4: {
                // SharedStates.DEFAULT is checked again and passed as the first argument.
                SharedState sharedState = SharedStates.DEFAULT;
                NullChecks.require(sharedState);
                return new UploadService(sharedState,
                        (ScheduledExecutorService) this.first.get(),
                        (String) this.fifth.get(),
                        (UploadQueue) this.second.get(),
                        (Context) ((DependencyProvider) this.third).get(),
                        ((EnvironmentModule) this.fourth).environment(),
                        (UploadPolicy) ((DependencyProvider) this.sixth).get(),
                        (UploadStore) ((DependencyProvider) this.seventh).get(),
                        (UploadMonitor) ((DependencyProvider) this.eighth).get());
            }
            case 5:
                return new AccountService((String) ((InstanceProvider) this.third).instance,
                        (AccountStore) this.first.get(),
                        (Context) ((InstanceProvider) this.fourth).instance,
                        (AccountCache) this.second.get(),
                        (AccountValidator) ((DependencyProvider) this.fifth).get(),
                        ((ContextModule) this.sixth).contextInfo(),
                        (SessionLogger) ((DependencyProvider) this.seventh).get(),
                        (AccountListener) ((DependencyProvider) this.eighth).get());
            // Covers kind 6 and every unknown kind; the refresh source is read from the
            // ConfigModule's source and passed through RefreshSource.from.
            default:
                return new RefreshService(((ContextModule) this.third).context(),
                        ((ContextModule) this.fourth).contextInfo(),
                        (ScheduledExecutorService) this.first.get(),
                        (RefreshPolicy) this.second.get(),
                        RefreshSource.from(((ConfigModule) this.fifth).source.read()),
                        (RefreshClock) ((DependencyProvider) this.sixth).get(),
                        (RefreshStore) ((DependencyProvider) this.seventh).get(),
                        ((SettingsModule) this.eighth).settings());
        }
    }
}
