/*
 * Three things are applied before super.onCreate, in this order: the theme style, an optional
 * window style over it, then the night mode.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The app's activities: they take the chosen theme (style and night mode) before their views are made. */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeManager.themeStyle(this))
        // A screen may add a window style over the theme (the settings sheet's translucent window).
        windowStyleRes?.let { theme.applyStyle(it, true) }
        delegate.localNightMode = ThemeManager.nightMode(this)
        // This call is kept last so AppCompat builds the window and views with the theme and night
        // mode already set.
        super.onCreate(savedInstanceState)
    }

    /** A style applied over the theme for this screen's window, or null. */
    open val windowStyleRes: Int? get() = null

    /** The index of the theme this screen shows (AppTheme's ordinal). */
    open val themeIndex: Int get() = ThemeManager.themeIndex(this)
}
