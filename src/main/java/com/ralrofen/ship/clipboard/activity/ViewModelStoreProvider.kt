/*
 * Returns the activity's ViewModelStore, so ViewModelLazy keeps MainActivity's view model in that
 * store.
 */
package com.ralrofen.ship.clipboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
