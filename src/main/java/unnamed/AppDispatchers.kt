package unnamed

/** The app's shared coroutine scopes. */
object AppDispatchers {
    /** The process-wide background scope. */
    @JvmField
    val scope: BackgroundScope = BackgroundScope.instance

    /** The same background scope, under the name the list screens use. */
    @JvmField
    val SCOPE: BackgroundScope = scope
}
