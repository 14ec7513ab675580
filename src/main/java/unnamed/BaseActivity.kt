package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The app's activities: they take the chosen theme (style and night mode) before their views are made. */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeManager.themeStyle(this))
        delegate.localNightMode = ThemeManager.nightMode(this)
        super.onCreate(savedInstanceState)
    }
}
