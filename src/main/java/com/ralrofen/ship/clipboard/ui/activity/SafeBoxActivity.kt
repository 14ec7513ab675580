/*
 * Hosts the safe box fragment in a bare FrameLayout. Through ToolbarHost it lets the fragment
 * install its own toolbar as the activity's action bar and read it back. The up arrow closes the
 * screen.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.fragment.SafeBoxFragment
import unnamed.BaseActivity
import unnamed.ToolbarHost

/**
 * The safe box: the host of SafeBoxFragment. The drawer opens it once its biometric prompt has
 * succeeded (DrawerClickListener, SafeBoxNavigator).
 */
class SafeBoxActivity : BaseActivity(), ToolbarHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code and given the id that the fragment transaction targets.
        setContentView(FrameLayout(this).apply { id = R.id.safeBoxContainer })
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.safeBoxContainer, SafeBoxFragment()).commit()
        }
    }

    override fun setToolbar(toolbar: Toolbar) = setSupportActionBar(toolbar)

    override fun getToolbarActionBar(): ActionBar? = supportActionBar

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
