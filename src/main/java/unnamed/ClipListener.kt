package unnamed

/** What KeyedSyncCoroutine hands the clip DAO to be told of the clips it writes: the clips' Room listener. */
typealias ClipListener = RoomListener
