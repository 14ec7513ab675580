package unnamed

/*
 * Ejecuta cuerpos sobre la base de datos Room vía `performSuspending`
 * y, según el modo, notifica después a `Folder.roomListener`.
 */
interface RoomSyncHelper {
    companion object {

        /**
         * Ejecuta el cuerpo para una carpeta y luego la notifica con `onChanged`.
         */
        suspend fun notifySingle(holder: RoomSyncHelper, folder: Folder) {
            performSuspending(
                (holder as FolderDao).database,
                false,
                true,
                SyncTask(15, holder, folder),
            )
            // Listeners are notified only after perform has returned.
            Folder.roomListener.onChanged(arrayOf(folder))
        }

        /**
         * Ejecuta el cuerpo para todas las carpetas; si `defer` es true,
         * las notifica después con `onUpdated`.
         */
        suspend fun notifyBatch(holder: RoomSyncHelper, folders: Array<Folder>, defer: Boolean) {
            performSuspending(
                (holder as FolderDao).database,
                false,
                true,
                SyncRunnable(holder, folders.copyOf(), 1),
            )
            if (defer) {
                // A separate copy, so the body and the listener never share one array.
                Folder.roomListener.onUpdated(folders.copyOf())
            }
        }

        /**
         * Sin `defer`, un único cuerpo para todas las carpetas y sin notificar.
         * Con `defer`, un cuerpo y una notificación `onDeleted` por carpeta.
         */
        suspend fun notifySequential(holder: RoomSyncHelper, folders: Array<Folder>, defer: Boolean) {
            if (!defer) {
                performSuspending(
                    (holder as FolderDao).database,
                    false,
                    true,
                    SyncRunnable(holder, folders.copyOf(), 0),
                )
                return
            }
            // Each folder gets its own perform call and is notified before the next folder starts.
            // An empty array runs nothing.
            var i = 0
            val size = folders.size
            while (i < size) {
                val folder = folders[i]
                performSuspending(
                    (holder as FolderDao).database,
                    false,
                    true,
                    SyncRunnable(holder, arrayOf(folder), 0),
                )
                Folder.roomListener.onDeleted(arrayOf(folder))
                i++
            }
        }
    }
}
