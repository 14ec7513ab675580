/*
 * Returns the activity's ViewModelStore when invoked, supplying the store for TrashActivity's
 * ViewModelLazy.
 */
package com.ralrofen.ship.clipboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TrashViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
