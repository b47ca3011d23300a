/*
 * Shows a list of languages, keeps the chosen code in languageCode and saves it when the next
 * button is pressed. initData restores the saved code before building the list, so the list can
 * mark and scroll to it. It also loads a native ad and shows it at once or when it finishes
 * loading. The next button stays hidden until the delay runs out. On next, the code is saved and
 * applied, then the screen either just closes with a sticky event or, on the first pass, checks
 * permissions before opening MainActivity.
 */
package com.drarotra.language

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarotra.main.main.BaseActivityNew
import com.drarotra.main.main.MainActivity
import com.drarotra.permission.PermissionCallActivity
import com.drarotra.permission.PermissionOverlayActivity
import com.drarotra.permission.PermissionSettingActivity
import e9.LanguageBinding
import k9.LanguageAdapter
import k9.LocaleHelper
import l9.DelayHelper
import common.LanguageSelectedEvent
import org.greenrobot.eventbus.EventBus
import pb.AdManager2
import pb.PrefsManager

class LanguageActivity : BaseActivityNew<LanguageBinding>() {
    private lateinit var adapterLanguage: LanguageAdapter
    /**
     * Current selection. It is empty when nothing was saved, and the adapter callback overwrites
     * it.
     */
    private var languageCode = ""

    companion object {

    }

    override fun createBinding(): LanguageBinding = LanguageBinding.inflate(layoutInflater)

    private fun setupLanguageList() {
        // A tap only updates the field; nothing is persisted until onNextClicked.
        adapterLanguage = LanguageAdapter {
            languageCode = it.code
        }
        adapterLanguage.submitLanguages(LocaleHelper.getLanguages(this))
        val langManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLanguage.layoutManager = langManager
        binding.rvLanguage.setHasFixedSize(true)
        binding.rvLanguage.adapter = adapterLanguage
        // Relies on initData having restored languageCode before calling this method.
        adapterLanguage.setSelectedLanguage(languageCode)
        // Scrolling waits for the first global layout, because the list has no size before then.
        // The listener removes itself, so later layouts do not jump back to the saved language.
        binding.rvLanguage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rvLanguage.scrollToPosition(LocaleHelper.getLanguagePosition(languageCode))
                binding.rvLanguage.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Checks in a fixed order: write settings, then overlay (both only on API 23+), then phone
     * state. The first missing one opens its permission screen, finishes this one and returns
     * false. It returns true only when all checks pass, and below API 23 only phone state is
     * checked.
     */
    private fun checkPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                val intent = Intent(this, PermissionSettingActivity::class.java)
                startActivity(intent)
                finish()
                return false
            }

            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(this, PermissionOverlayActivity::class.java)
                startActivity(intent)
                finish()
                return false
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(this, PermissionCallActivity::class.java)
            startActivity(intent)
            finish()
            return false
        }
        return true
    }

    override fun initListeners() {
        binding.ivNext.setOnClickListener { v -> onNextClicked(v) }
        binding.btnBack.setOnClickListener { v -> onSkipClicked(v) }
    }

    override fun initData() {
        // A missing key falls back to an empty code.
        languageCode = PrefsManager().getString("language_code") ?: ""
        setupLanguageList()
        val adManager = AdManager2.getInstance()
        adManager.loadNativeAd(applicationContext)
        // If the ad is ready it is shown now; otherwise the listener shows it later. bindingOrNull
        // skips the view if the activity was destroyed meanwhile.
        if (AdManager2.getInstance().isNativeAdLoaded()) {
            val nativeAdsView = bindingOrNull?.adContainer
            if (nativeAdsView != null)
                AdManager2.getInstance().showNativeAd(nativeAdsView)
        } else {
            AdManager2.getInstance().setOnNativeAdLoadedListener {
                val nativeAdsView = bindingOrNull?.adContainer
                if (nativeAdsView != null)
                    AdManager2.getInstance().showNativeAd(nativeAdsView)
            }
        }
        // Reveal the next button once the loading delay has passed
        DelayHelper.runDelayed(4000L) {
            // bindingOrNull again, since the delay may end after onDestroy has cleared the
            // binding.
            bindingOrNull?.progressBar?.visibility = View.GONE
            bindingOrNull?.ivNext?.visibility = View.VISIBLE
        }
    }

    override fun onBackAction() {
        finish()
    }

    /**
     * If FIRST_OPEN_LANGUAGE is already true, the screen finishes and posts a sticky event, so a
     * subscriber registered later still gets it. Otherwise the flag is set before the permission
     * check, so a later visit takes the first branch even if a permission screen interrupted this
     * one.
     */
    private fun onNextClicked(view: View) {
        PrefsManager().putString("language_code", languageCode)
        LocaleHelper.setLocale(this, languageCode)
        if (PrefsManager().getBoolean("FIRST_OPEN_LANGUAGE")) {
            finish()
            EventBus.getDefault().postSticky(LanguageSelectedEvent(true, MainActivity::class.java.simpleName))
        } else {
            PrefsManager().putBoolean("FIRST_OPEN_LANGUAGE", true)
            if (checkPermissions()) {
                startActivity(Intent(this, MainActivity::class.java))
                // Passing zero for both animations opens MainActivity without a transition.
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }

    /**
     * Skip behaves the same as back: it just finishes the screen.
     */
    private fun onSkipClicked(view: View) = onBackAction()
}
