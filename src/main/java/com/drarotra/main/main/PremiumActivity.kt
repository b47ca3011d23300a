/*
 * Runs the premium purchase screen. initData creates the preferences object and asks the in-app
 * purchase view model for prices. onViewReady collects price flows while the screen is started to
 * fill the price and note texts, and it observes the purchase results. A successful purchase that
 * the preferences confirm as premium, or a true value on proFlow, posts a sticky
 * LanguageSelectedEvent naming MainActivity, and proFlow also closes the screen. The buttons go
 * back, restore purchases, or start the purchase flow once pro status and connectivity have been
 * checked.
 */
package com.drarotra.main.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.kunkun.passcode.R
import databinding.PremiumBinding
import common.LanguageSelectedEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.billing.viewmodel.InAppPurchasedViewModel

class PremiumActivity : BaseActivityNew<PremiumBinding>() {
    /**
     * The view model is created lazily on first access, using store, factory and creation-extras
     * providers built from this activity.
     */
    private val viewModel: InAppPurchasedViewModel by ViewModelLazy(
        InAppPurchasedViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * Must be assigned in initData before the yearly price collector or handlePurchaseResult reads
     * it, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var configApp: ProPreferences
    private var note = ""
    override fun initListeners() {
        binding.clickBack.setOnClickListener(this::onBackClicked)
        binding.imAdsRemove.setOnClickListener(this::onPurchaseClicked)
        binding.tvRestorePurchase.setOnClickListener(this::onRestoreClicked)
    }

    override fun initData() {
        configApp = ProPreferences(this)
        viewModel.getPrice()
        // The shine animation starts only for users already flagged isPro2.
        if (ProPreferences.getInstance(this).isPro2) {
            binding.shineTextView.startShine()
        }
    }

    override fun onBackAction() {
        finish()
    }

    override fun onViewReady() {
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on start,
        // so the UI is not updated while the activity is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.priceProFlow.collect { binding.premiumTitlePrice.text = "$it ${getString(R.string.text_settings_one_time_purchase)}" }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.priceProByYearFlow.collect {
                    // Once the yearly trial has been used, priceTrial is set to an empty string
                    // and the trial price from the first element of the triple is ignored.
                    val priceTrial = if (configApp.alreadyTryProByYear2) "" else it.first
                    val price = it.second
                    note = it.third
                    if (priceTrial.isEmpty() || configApp.isPremium) {
                    }

                    // The note always shows the fixed text_note_1 string, whatever value was
                    // received.
                    binding.note.text = getString(R.string.text_note_1)
                }
            }
        }

        viewModel.proLiveData.observe(this) {
            handlePurchaseResult(it)
        }

        viewModel.proByYearLiveData.observe(this) {
            handlePurchaseByYearResult(it)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.proFlow.collect {
                    if (it) {
                        // The event is sticky, so a subscriber that registers later still receives
                        // it.
                        EventBus.getDefault().postSticky(
                            LanguageSelectedEvent(
                                true,
                                MainActivity::class.java.simpleName
                            )
                        )
                        onBackAction()
                    }
                }
            }
        }
        // Collects the yearly pro flow while started without acting on its values
        lifecycleScope.launch(block = ObserverCollectCoroutine(this, Lifecycle.State.STARTED, viewModel.proByYearFlow))
    }

    private fun onBackClicked(view: View) {
        onBackAction()
    }

    private fun onRestoreClicked(view: View) {
        viewModel.restorePurchased(true)
    }

    private fun onPurchaseClicked(view: View) {
        // There are three cases: an existing pro user gets a congratulation toast, a user with a
        // connection starts the purchase flow, and anyone else gets a no-internet toast.
        if (ProPreferences.getInstance(this).isPro2) {
            Toast
                .makeText(this, R.string.text_congratulation_vip_member, Toast.LENGTH_LONG)
                .show()
        } else if (isNetworkAvailable(this)) {
            viewModel.launchPurchaseFlow(this)
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handlePurchaseResult(purchased: Boolean) {
        // False values are ignored, including the reset written below.
        if (!purchased) return
        // A true purchase result counts as success only if the preferences also report premium;
        // otherwise the user sees the failure toast.
        if (configApp.isPremium) {
            sendEvent()
        } else {
            Toast
                .makeText(
                    this,
                    R.string.text_purchase_failed,
                    Toast.LENGTH_LONG
                ).show()
        }
        // LiveData replays its last value to new observers, so resetting it to false keeps a
        // recreated activity from handling the same purchase again.
        viewModel.proLiveData.value = false
    }

    private fun handlePurchaseByYearResult(purchased: Boolean) {
        if (purchased) {
            Toast
                .makeText(
                    this,
                    R.string.text_restore_complete,
                    Toast.LENGTH_LONG
                ).show()
        } else {
            Toast
                .makeText(
                    this,
                    R.string.text_restore_failed,
                    Toast.LENGTH_LONG
                ).show()
        }
    }

    private fun sendEvent() {
        Toast
            .makeText(this, R.string.text_congratulation_vip_member, Toast.LENGTH_LONG)
            .show()
        EventBus.getDefault().postSticky(
            LanguageSelectedEvent(
                true,
                MainActivity::class.java.simpleName
            )
        )
    }

    /**
     * Returns true if either the mobile or the Wi-Fi network reports CONNECTED. A missing
     * NetworkInfo counts as not connected. For example, Wi-Fi connected with no mobile info gives
     * true. Other transports such as Ethernet give false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE
            )?.state != NetworkInfo.State.CONNECTED
        ) {
            if (connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI
                )?.state != NetworkInfo.State.CONNECTED
            ) {
                return false
            }
        }
        return true
    }

    override fun createBinding() = PremiumBinding.inflate(layoutInflater)
}
