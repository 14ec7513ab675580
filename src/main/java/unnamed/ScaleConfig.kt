package unnamed

import android.content.Context

/** The clip font-size setting: text in clip rows is drawn at [scale] times 16sp. */
enum class ScaleConfig(val scale: Float) {
    SMALL(0.875f),
    DEFAULT(1f),
    LARGE(1.15f),
    EXTRA_LARGE(1.3f);

    companion object
}

object ScaleConfigReader {
    const val KEY = "clip_font_size"

    /** The stored font size; a missing or unknown name reads as DEFAULT. */
    @JvmStatic
    fun read(context: Context): ScaleConfig {
        val name = SharedPrefsHelper.getString(context, KEY, ScaleConfig.DEFAULT.name, "default")
        return ScaleConfig.entries.firstOrNull { it.name == name } ?: ScaleConfig.DEFAULT
    }
}
