/*
 * Stores purchase flags as Boolean properties backed by the shared preferences from
 * PreferenceHelper. Each property is delegated to a PreferenceBooleanDelegate, which reads and
 * writes a key taken from the property's own name, so renaming a property changes its stored key
 * and orphans the old value.
 */
package com.drarotra.main.main

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PreferenceHelper

open class ProPreferences(private val context: Context) {

    private val prefs: SharedPreferences = PreferenceHelper.getPreferences(context)

    var isPro: Boolean by prefs.preferenceProperty(false)
    var isProByYear: Boolean by prefs.preferenceProperty(false)
    var alreadyTryProByYear: Boolean by prefs.preferenceProperty(false)

    /**
     * True when either stored flag is set. On a fresh install it is false, because both flags
     * default to false.
     */
    val isPremium get() = isPro || isProByYear
    val isPro2 get() = isPro
    val isProByYear2 get() = isProByYear
    val alreadyTryProByYear2 get() = alreadyTryProByYear

    //region utils
    fun SharedPreferences.preferenceProperty(
        default: Boolean = false,
        key: KProperty<*>.() -> String = KProperty<*>::name
    ): ReadWriteProperty<Any, Boolean> = PreferenceBooleanDelegate(this, key, default)

    private class PreferenceBooleanDelegate(
        private val preferences: SharedPreferences,
        private val key: KProperty<*>.() -> String,
        private val default: Boolean
    ) : ReadWriteProperty<Any, Boolean> {

        // An absent key yields the default passed to preferenceProperty, which is false for every
        // property above.
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            preferences.getBoolean(property.key(), default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            // apply() updates the in-memory values at once and writes to disk later, so a read
            // right after a write already sees the new value.
            preferences.edit().putBoolean(property.key(), value).apply()
        }
    }

    companion object {
        fun create(context: Context): ProPreferences = ProPreferences(context)
        /**
         * Each call builds a new instance rather than returning a cached one.
         */
        fun getInstance(context: Context): ProPreferences = create(context)
    }
    //endregion

}
