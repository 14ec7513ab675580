/*
 * The font-size choices as an enum, each with its multiplier and label, plus a reader that maps
 * the stored preference back to an entry. The preference holds the enum's name, so renaming an
 * entry makes older stored values read as DEFAULT.
 */
package unnamed

import android.content.Context
import com.ralrofen.ship.clipboard.R

/** The clip font-size setting: text in clip rows is drawn at [scale] times 16sp. */
enum class ScaleConfig(val scale: Float, @JvmField val labelRes: Int) {
    SMALL(0.875f, R.string.font_size_small),
    DEFAULT(1f, R.string.font_size_default),
    LARGE(1.15f, R.string.font_size_large),
    /**
     * For example, EXTRA_LARGE draws 16sp text at 16 × 1.3 = 20.8sp.
     */
    EXTRA_LARGE(1.3f, R.string.font_size_extra_large);

    companion object {
        /** The sizes in the order the settings dialog offers them. */
        @JvmField val ALL: List<ScaleConfig> = entries.toList()
    }
}

object ScaleConfigReader {
    const val KEY = "clip_font_size"

    /** The stored font size; a missing or unknown name reads as DEFAULT. */
    @JvmStatic
    fun getCurrent(context: Context): ScaleConfig = read(context)

    @JvmStatic
    fun read(context: Context): ScaleConfig {
        // The stored value is matched by its exact, case-sensitive name, so "large" doesn't match
        // LARGE and reads as DEFAULT.
        val name = SharedPrefsHelper.getString(context, KEY, ScaleConfig.DEFAULT.name, "default")
        return ScaleConfig.entries.firstOrNull { it.name == name } ?: ScaleConfig.DEFAULT
    }
}
