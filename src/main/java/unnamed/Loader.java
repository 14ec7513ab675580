/*
 * Adds to Fetcher one load call that takes a Continuation and returns an untyped result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A Fetcher that loads (suspending): ActionDispatcher's case 4 returns its result. */
public interface Loader extends Fetcher {
    Object load(Continuation continuation);
}
