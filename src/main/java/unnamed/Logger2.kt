package unnamed

/** A second holder of the app's shared logger. */
object Logger2 {
    @JvmField
    val logger = LoggerHolder.logger
}
