package unnamed

/** The clip screen's name for a clip row. */
typealias ClipItem = Clip
