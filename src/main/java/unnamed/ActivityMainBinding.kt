package unnamed

import android.view.ViewStub
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.divider.MaterialDivider

/** The views of R.layout.activity_main; the nullable ones exist only in some layout variants. */
class ActivityMainBinding(
    val root: DrawerLayout,
    val bottomNavigationView: BottomNavigationView,
    val dividerNav: MaterialDivider,
    val drawerLayout: DrawerLayout,
    val drawerContent: SubscriptionBinding?,
    val drawerStub: ViewStub?,
    val mainContent: LinearLayoutCompat,
    val tabletContentPane: LinearLayoutCompat?,
    val tabletDrawerIconList: LinearLayoutCompat?,
    val tabletDrawerIcons: ScrollView?,
    val tabletDrawerLogo: AppCompatImageView?,
    val tabletDrawerPane: LinearLayoutCompat?,
    val tabletDrawerToggle: AppCompatImageButton?,
    val viewpager: ViewPager2
)
