package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A utility class that builds an instance of [ViewModelProvider.Factory]
 */
class Builder {
    /**
     * Kept in registration order; for the same class the factory uses the later entry.
     */
    private val initializers = mutableListOf<InitializerEntry<*>>()

    /**
     * Builds a new instance of [ViewModelFactory] using all [initializers] that registered before build
     */
    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())

    /**
     * Adds a new initializer entry for the inner factory
     */
    fun <T : ViewModel?> addInitializer(clazz: KClass<T & Any>, initializer: (CreationExtras) -> T & Any) {
        // clazz.java gives the Class of the non-null type T & Any.
        initializers.add(InitializerEntry(clazz.java, initializer))
    }
}
