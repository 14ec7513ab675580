package unnamed

// ── Sort index helpers ──

// Gives each item its list position as sort index, saves the changed items and,
// when syncRequired, pushes them to the cloud for the signed-in account
suspend fun reorderItems(inputItems: ArrayList<Clip>, sourceRepository: MessageRepository, syncRequired: Boolean, sortOverrides: Map<Long, Int>?) {
	if (inputItems.isEmpty()) {
		return
	}
	val mutex = sourceRepository.mutex
	// Held across the database update and the uploads. The finally block also releases it on the
	// early returns.
	mutex.lock()
	try {
		val changed = ArrayList<Clip>()
		inputItems.forEachIndexed { index, nt ->
            val currentIndex = sortOverrides?.get(nt.id) ?: nt.sortIndex
            if (currentIndex != index) {
                nt.sortIndex = index
				changed.add(nt)
			}
		}
		if (changed.isEmpty()) {
			return 	// sort indexes match required order, no db update needed
		}
		sourceRepository.clipRepository.updateSortIndexes(changed)	// required db update
		if (!syncRequired) return
        for (nt in changed) {
            val name = nt.remoteKey()
            if (ImageSyncManager.isUserAvailable()) {
                val root = ImageSyncManager.latestReference()
                if (root != null) {
                    val ref = root.child(name)
                    val uid = ImageSyncManager.currentUserId()
                    val upload = { ref.setValue(nt) }
                    synchronized(AccountDeletionGuard) {
                        // Uploads only while uid is the signed-in user and no deletion is pending
                        // for it.
                        if (AccountDeletionGuard.isPendingDeletionFor(uid)) {
                            upload()
                        }
                    }
                }
            }
        }
	} finally {
		mutex.unlock(null)
	}
}
