/*
 * Base for plain Activity screens: once the base context is attached it applies the saved language
 * code, or an empty code, and it lets LocaleHelper prepare the window in onCreate.
 */
package com.drarotra.main.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import k9.LocaleHelper
import pb.PrefsManager

abstract class BaseActivity: Activity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val languageCode = PrefsManager().getString("language_code")
        LocaleHelper.setLocale(this, languageCode ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setupWindow(window)
    }
}
