/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it each time it is invoked
 * rather than at construction.
 */
package com.drarotra.main.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
