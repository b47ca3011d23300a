/*
 * Tracks whether the "pro" in-app product and the "pro_by_year" subscription are owned, and their
 * prices, for the UI, backed by a shared BillingDataSourceV5 instance. Construction starts the
 * data source and wires two inputs: a boolean event that runs restorePurchased when it carries
 * true, and a new-purchase flow that checkVip collects. Both paths write ownership to
 * ProPreferences and to proFlow and proByYearFlow, while one-shot SingleLiveEvent values set on
 * the main thread signal screens. onCleared detaches the forever observer and releases the data
 * source.
 */
package app.billing.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarotra.billing.BillingDataSourceV5
import com.drarotra.main.main.ProPreferences
import com.drarotra.wallpaper.UILApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class InAppPurchasedViewModel : ViewModel() {
    private val billingDataSource = BillingDataSourceV5.getInstance(
        UILApplication.getInstance(),
        CoroutineScope(Dispatchers.IO), arrayOf("pro"), arrayOf("pro_by_year"), null
    )

    val prefs = ProPreferences.create(UILApplication.getInstance())

    val priceProFlow = MutableStateFlow("")
    val priceProByYearFlow = MutableStateFlow<Triple<String, String, String>>(Triple("", "", ""))
    val proLiveData = SingleLiveEvent<Boolean>()
    val proByYearLiveData = SingleLiveEvent<Boolean>()
    /**
     * Initial ownership is read from isPro2 and isProByYear2, while the purchase paths below write
     * isPro and isProByYear.
     */
    val proFlow = MutableStateFlow(prefs.isPro2)
    val proByYearFlow = MutableStateFlow(prefs.isProByYear2)
    private var purchaseLiveData = SingleLiveEvent<Boolean>()

    private val purchaseObserver: Observer<Boolean> = Observer { onPurchaseChanged(it) }

    init {
        billingDataSource.start()
        billingDataSource.setPurchaseLiveData(purchaseLiveData)
        // SingleLiveEvent does not override observeForever, so this observer sees every value, not
        // only pending ones; it keeps the view model referenced until it is removed in onCleared.
        purchaseLiveData.observeForever(purchaseObserver)
        checkVip()
    }

    private fun onPurchaseChanged(value: Boolean) {
        if (value) {
            restorePurchased()
        }
    }

    private fun checkVip() {
        Log.d("billinglog", "InAppPurchasedViewModel_checkVip_51: ")
        viewModelScope.launch(Dispatchers.IO) {
            billingDataSource.getNewPurchaseFlow().collect {
                // This is read once per emitted list, before any flag below is set, so a user who
                // was not premium beforehand gets true on proLiveData.
                val checkShowRate = !prefs.isPremium
                it.forEach { msg ->
                    Log.d("billinglog", "InAppPurchasedViewModel_checkVip_55: $msg")
                    if (msg == "pro") {
                        prefs.isPro = true
                        proFlow.value = true

                        // LiveData.setValue must run on the main thread, hence the hop off the IO
                        // collector.
                        viewModelScope.launch(Dispatchers.Main) {
                            proLiveData.value = checkShowRate
                        }

                    } else if (msg == "pro_by_year") {
                        prefs.alreadyTryProByYear = true
                        prefs.isProByYear = true
                        proByYearFlow.value = true

                        viewModelScope.launch(Dispatchers.Main) {
                            // The yearly branch also reports on proLiveData, not
                            // proByYearLiveData.
                            proLiveData.value = checkShowRate
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        purchaseLiveData.removeObserver(purchaseObserver)
        billingDataSource.release()
    }

    fun restorePurchased(notifyProByYear: Boolean = false) {
        Log.d("billinglog", "InAppPurchasedViewModel_restorePurchased_81: ")
        viewModelScope.launch(Dispatchers.IO) {
            val remainPurchases = billingDataSource.queryPurchases(arrayOf("pro"), "inapp")
            val subscribePurchases = billingDataSource.queryPurchases(arrayOf("pro_by_year"), "subs")
            // Result of whichever purchase list was checked; reported to proByYearLiveData below
            var hasPurchase = false
            // The first non-empty list wins: if any "pro" purchase exists, the subscription list
            // is ignored and isProByYear stays as it was. For example, one unacknowledged "pro"
            // purchase plus an acknowledged subscription gives hasPurchase false and isPro false.
            when {
                remainPurchases.isNotEmpty() -> {
                    hasPurchase = remainPurchases.find { it.isAcknowledged } != null
                    Log.d("billinglog", "isPro: $hasPurchase")
                    prefs.isPro = hasPurchase
                    proFlow.value = hasPurchase
                }
                subscribePurchases.isNotEmpty() -> {
                    hasPurchase = subscribePurchases.find { it.isAcknowledged } != null
                    prefs.isProByYear = hasPurchase
                    proByYearFlow.value = hasPurchase
                    Log.d("billinglog", "isProByYear: $hasPurchase")
                }
                else -> {
                    Log.d("billinglog", "restore: False all")
                    prefs.isProByYear = false
                    prefs.isPro = false
                    proFlow.value = false
                    proByYearFlow.value = false
                }
            }
            // Only callers that pass true get a main-thread event; the observer set up in init
            // calls with the default false.
            if (notifyProByYear) {
                viewModelScope.launch(Dispatchers.Main) {
                    proByYearLiveData.value = hasPurchase
                }
            }
        }
    }

    fun getPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            val priceProByYearFlow = billingDataSource.getSkuPriceDetails("pro_by_year")
            val priceProFlow = billingDataSource.getSkuPrice("pro")

            // Each price flow is collected in its own child coroutine so the two collections run
            // side by side; a null flow is skipped.
            launch {
                priceProByYearFlow?.collect {
                    Log.d("billinglog", "priceProByYearLiveData: $it")
                    // The locals shadow the properties, so the qualified this is needed to reach
                    // the StateFlows.
                    this@InAppPurchasedViewModel.priceProByYearFlow.value = it
                }
            }

            launch {
                priceProFlow?.collect {
                    Log.d("billinglog", "priceProLiveData: $it")
                    this@InAppPurchasedViewModel.priceProFlow.value = it
                }
            }
        }
    }

    fun launchPurchaseFlow(activity: Activity) {
        billingDataSource.launchBillingFlow(activity, "pro")
    }
}
