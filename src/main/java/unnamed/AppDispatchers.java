package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The app-wide coroutine scope (work that outlives a screen, e.g. saving a new clip order). */
public final class AppDispatchers {
    public static final CoroutineScope SCOPE =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    private AppDispatchers() {
    }
}
