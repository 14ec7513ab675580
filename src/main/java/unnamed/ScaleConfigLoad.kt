package unnamed

import android.content.Context

/** The stored clip font size (see ScaleConfigReader). */
fun ScaleConfig.Companion.load(context: Context): ScaleConfig = ScaleConfigReader.read(context)
