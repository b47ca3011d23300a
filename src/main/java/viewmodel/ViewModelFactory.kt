/*
 * Creates view models by comparing the requested class for exact equality with each registered
 * entry's class and calling the matching entry's initializer with the extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * An implementation of [ViewModelProvider.Factory] that uses the [CreationExtras]
 * for create inner view models through [initializers]
 */
class ViewModelFactory(
    private vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var vm: ViewModel? = null
        // Every entry is checked, so when two entries share a class the last one decides the
        // result.
        initializers.forEach {
            if (it.getClazz() == modelClass) {
                val initializer = it.getInitializer()
                vm = initializer(extras) as? T
            }
        }
        // Throws IllegalArgumentException when no entry's class equals modelClass.
        return if (vm != null) vm as T else throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
