/*
 * Returns the activity's default view-model creation extras, which MainActivity passes to
 * ViewModelLazy as its extras source.
 */
package com.ralrofen.ship.clipboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactoryProvider(val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
