package unnamed

import android.content.Context

/** The application context that ClipApplication stores at start. */
fun appContext(): Context = AppContextHolder.context
