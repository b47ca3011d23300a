/*
 * Returns the activity's ViewModelStore when invoked, deferring the lookup until a view model is
 * requested.
 */
package com.drarotra.main.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
