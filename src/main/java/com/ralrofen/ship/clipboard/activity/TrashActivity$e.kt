/*
 * Returns the activity's default view-model creation extras when invoked, supplying the extras for
 * TrashActivity's ViewModelLazy.
 */
package com.ralrofen.ship.clipboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TrashViewModelExtrasProvider(val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
