package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Entry storing a view model class and an initial [initializer] function.
 * This entries used to create a new initialization in the [ViewModelProvider]
 *
 * @param clazz the view model class key
 *
 * @param initializer the initial function that return a new instance of given [clazz]
 */
class InitializerEntry<VM : ViewModel>(
    private val clazz: Class<VM>,
    private val initializer: (CreationExtras) -> VM
) {
    /**
     * Matched with == against the requested class, so only this exact class is served.
     */
    fun getClazz() = clazz
    fun getInitializer() = initializer
}
