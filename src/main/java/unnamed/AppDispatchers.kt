package unnamed

/** The app's shared coroutine scopes. */
object AppDispatchers {
    /** The process-wide background scope. */
    @JvmField
    val scope: BackgroundScope = BackgroundScope.instance
}
