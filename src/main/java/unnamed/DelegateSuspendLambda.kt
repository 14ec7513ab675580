/*
 * Forwards the input and selector to the repository's execute and returns its result unchanged.
 */
package unnamed

internal suspend fun delegate(appStateHolder: Repository, 
    application: Input, processSelector: suspend (Any?) -> Any?): Any? {
    return appStateHolder.execute(application, processSelector);
}
