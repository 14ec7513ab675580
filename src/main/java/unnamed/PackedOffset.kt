package unnamed

/** A value packed into one long. */
class PackedOffset(@JvmField val packedValue: Long)
