/*
 * Reads the stored theme choice and maps it to an activity style, an AppCompat night mode and a
 * dark-or-light answer; it also writes a new choice. Every getter goes back to themeIndex, so each
 * call reads the setting again and no value is cached between calls. isNightMode builds on
 * nightMode, which builds on currentTheme.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.appcompat.app.AppCompatDelegate
import com.ralrofen.ship.clipboard.R

/**
 * The chosen theme: stored as the AppTheme index under "app_theme" in the "default" settings file
 * (SYSTEM when nothing is stored), and the styles and night mode it stands for.
 */
object ThemeManager {
    const val KEY_THEME = "app_theme"

    @JvmStatic
    fun themeIndex(context: Context): Int {
        val index = PreferenceUtils.getInt(context, KEY_THEME, AppTheme.SYSTEM.ordinal)
        // A stored value outside the enum's indices, for example -1, falls back to SYSTEM, so
        // currentTheme's array access can never go out of bounds.
        return if (index in AppTheme.values().indices) index else AppTheme.SYSTEM.ordinal
    }

    @JvmStatic
    fun currentTheme(context: Context): AppTheme = AppTheme.values()[themeIndex(context)]

    /** The activity style of the current theme. */
    @JvmStatic
    fun themeStyle(context: Context): Int = when (currentTheme(context)) {
        AppTheme.DEEP_DARK -> R.style.AppTheme_DeepDark
        AppTheme.E_INK -> R.style.AppTheme_EInk
        AppTheme.HALLOWEEN -> R.style.AppTheme_Halloween
        else -> R.style.AppTheme
    }

    /** The night mode of the current theme; only SYSTEM, LIGHT and DARK share the day/night style. */
    @JvmStatic
    fun nightMode(context: Context): Int = when (currentTheme(context)) {
        AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        // E_INK is forced into day mode like LIGHT. DARK, DEEP_DARK and HALLOWEEN fall to the else
        // branch and are forced into night mode.
        AppTheme.LIGHT, AppTheme.E_INK -> AppCompatDelegate.MODE_NIGHT_NO
        else -> AppCompatDelegate.MODE_NIGHT_YES
    }

    /** Whether the current theme shows dark: its night mode, or the system's when it follows the system. */
    @JvmStatic
    fun isNightMode(context: Context): Boolean = when (nightMode(context)) {
        // The night bits of uiMode are masked out and compared, so a configuration whose night
        // setting is undefined counts as light.
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ->
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> false
    }

    /** The theme of the app's alert dialogs. */
    @JvmStatic
    fun dialogTheme(context: Context): Int = R.style.AppTheme_Dialog

    /**
     * The resource an attribute of the context's theme points at (for example a colour resource), or
     * 0 when the theme does not set it. The tag names the caller for the log.
     */
    @JvmStatic
    fun resolveAttr(attr: Int, context: Context, tag: String): Int {
        val value = TypedValue()
        // With resolveRefs set to true, a reference is followed. An attribute that resolves to a
        // plain value also returns resourceId 0, the same as an unset one but without the warning.
        if (!context.theme.resolveAttribute(attr, value, true)) {
            Logging.logger.tag(tag)
            Logging.logger.warn("theme attribute not set: $attr")
            return 0
        }
        return value.resourceId
    }

    /** Stores the theme, then runs onApplied (for example to recreate the activity). */
    @JvmStatic
    fun applyTheme(activity: Activity, theme: AppTheme, onApplied: (() -> Any?)?) {
        // The write comes before onApplied, so an activity recreated inside the callback already
        // reads the new index.
        PreferenceUtils.putValue(activity, KEY_THEME, theme.ordinal, "default", 0)
        onApplied?.invoke()
    }
}
