// Stand-in for a renamed Compose foundation fling behaviour interface (a suspend fling returning the remaining velocity).
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlingHandler {
    Object performFling(FlingScope scope, Float value, Float velocity, FlingProgressListener progress, Continuation continuation);
}
