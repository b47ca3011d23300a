/*
 * Base for view-binding screens built on BaseAppCompatActivity. onCreate forces fullscreen and
 * light mode, creates the binding, then runs the hooks in a fixed order: preSetup, setContentView,
 * initData, initListeners, onViewReady. By default it then routes system back to onBackAction. The
 * binding is cleared in onDestroy, so code that runs later should use bindingOrNull.
 */
package com.drarotra.main.main

import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding

abstract class BaseActivityNew<B : ViewBinding> : BaseAppCompatActivity() {

    private var _binding: B? = null

    /**
     * Throws through !! if used before createBinding runs in onCreate or after onDestroy.
     */
    protected val binding: B
        get() = _binding!!

    protected val bindingOrNull: B?
        get() = _binding

    abstract fun createBinding(): B

    /**
     * When false, no callback is registered and back keeps its default behaviour.
     */
    protected open fun isBackCallbackEnabled(): Boolean = true

    open fun preSetup() = Unit

    open fun initListeners() = Unit

    open fun initData() = Unit

    open fun onViewReady() = Unit

    /**
     * With the callback enabled and this left as Unit, back presses are consumed and do nothing.
     */
    open fun onBackAction() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        this._binding = createBinding()

        preSetup()
        setContentView(binding.root)
        // Runs after setContentView, so views are attached when data is loaded, and before
        // listeners are wired.
        initData()
        initListeners()
        onViewReady()

        if (isBackCallbackEnabled()) {
            registerBackCallback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this._binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // Sends the toolbar home button through the same dispatcher, so it reaches
            // onBackAction too.
            onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackAction()
                }
            },
        )
    }
}
