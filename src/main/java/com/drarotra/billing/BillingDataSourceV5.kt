/*
 * Wraps one Play Billing client. start opens the connection, onBillingSetupFinished marks it
 * connected, and every query waits on that connected flag before calling the client. Product
 * details are looked up per id to feed price flows and purchase flows. onPurchasesUpdated hands
 * each returned purchase to the processing coroutine before posting to the registered live event.
 * release clears the flag, so later queries suspend until a new connection succeeds.
 */
package com.drarotra.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import app.billing.viewmodel.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.kunkun.passcode.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The app's side of Play Billing: prices of its products, purchase flows, owned purchases, and the
 * processing of purchase updates (a non-consumable is acknowledged, a consumable consumed).
 */
class BillingDataSourceV5 private constructor(
    application: Application,
    private val defaultScope: CoroutineScope,
    inappProducts: Array<String>?,
    subscriptionProducts: Array<String>?,
    consumableProducts: Array<String>?
) : PurchasesUpdatedListener, BillingClientStateListener {

    enum class ProductState { PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED }

    val context: Context = application
    val consumableProducts: List<String> = consumableProducts?.toList().orEmpty()
    /**
     * Null arrays become empty lists. Consumables are appended, so productDetails queries them as
     * INAPP: in-app [a] and consumables [c] give [a, c].
     */
    private val inappProducts = inappProducts?.toList().orEmpty() + this.consumableProducts
    private val subscriptionProducts = subscriptionProducts?.toList().orEmpty()
    /**
     * This object is the purchases listener, so every purchase result from the client arrives in
     * onPurchasesUpdated.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(application).setListener(this).build()
    /**
     * Reset to false in onPurchasesUpdated whatever the result.
     */
    val billingFlowInProcess = MutableStateFlow(false)
    // replay: an update that comes before the collector subscribes is not lost
    val newPurchaseFlow = MutableSharedFlow<List<String>>(replay = 1, extraBufferCapacity = Channel.UNLIMITED)
    /**
     * No replay and no buffer: with no collector an emission is dropped, otherwise emit waits
     * until every collector has taken it.
     */
    val purchaseConsumedFlow = MutableSharedFlow<List<String>>()
    /**
     * Written by setProductState; each product id keeps only the latest state set for it.
     */
    private val productStates = ConcurrentHashMap<String, ProductState>()
    /**
     * Gate for client queries: they suspend in first { it } until setup succeeds.
     */
    private val connected = MutableStateFlow(false)
    private var purchaseLiveData: SingleLiveEvent<Boolean>? = null

    /**
     * The result arrives asynchronously in onBillingSetupFinished; queries made before then wait
     * rather than fail.
     */
    fun start() = billingClient.startConnection(this)

    fun release() {
        connected.value = false
        // The flag is cleared first, so new queries wait instead of reaching a closed client.
        billingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK opens the gate. An unavailable service shows the update toast, and any other
        // code leaves queries waiting until a later start succeeds.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> connected.value = true
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE ->
                showPlayStoreUpdateToast(this)
        }
    }

    /** A completed purchase is processed, then the purchase event is raised. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Cleared before the result check, so a cancelled or failed flow also ends the in-process
        // state.
        billingFlowInProcess.value = false
        // A non-OK code or a null list ends here, and the live event is not posted.
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) return
        defaultScope.launch {
            // Purchases are processed one after another in list order, each with a fresh
            // BooleanRef, all before the live event is posted.
            purchases.forEach { processPurchaseListCoroutine(it, this@BillingDataSourceV5, Ref.BooleanRef()) }
            // Nothing is posted when no live event is registered; postValue works from any thread,
            // whatever dispatcher defaultScope uses.
            purchaseLiveData?.postValue(true)
        }
    }

    fun setPurchaseLiveData(purchaseLiveData: SingleLiveEvent<Boolean>) {
        this.purchaseLiveData = purchaseLiveData
    }

    fun getNewPurchaseFlow(): Flow<List<String>> = newPurchaseFlow

    fun setProductState(product: String, state: ProductState) {
        productStates[product] = state
    }

    /** The owned purchases of [type] that hold any of [products]. */
    suspend fun queryPurchases(products: Array<String>, type: String): List<Purchase> {
        // Suspends until connected; without a successful setup it never returns.
        connected.first { it }
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        // A purchase is kept when any of its product ids is requested: with products [a], a
        // purchase holding [a, b] is kept and one holding [b] is dropped.
        return billingClient.queryPurchasesAsync(params).purchasesList.filter { p -> p.products.any { it in products } }
    }

    /**
     * Details are fetched on each collection of the returned flow; an unknown id emits null into
     * OneTimePriceFlow.
     */
    fun getSkuPrice(product: String): Flow<String> = OneTimePriceFlow(flow { emit(productDetails(product)) }, this)

    fun getSkuPriceDetails(product: String): Flow<Triple<String, String, String>> =
        SubscriptionPriceFlow(flow { emit(productDetails(product)) }, this)

    fun launchBillingFlow(activity: Activity, product: String) {
        defaultScope.launch(Dispatchers.Main) {
            // Runs on the main dispatcher, where the activity-based flow is launched. An unknown
            // product or an empty details result stops here without opening a flow.
            val details = productDetails(product) ?: return@launch
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
            launchBillingFlowCoroutine(
                activity, this@BillingDataSourceV5,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams))
            )
        }
    }

    suspend fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Only an OK consume result runs the follow-up; any other result ends silently.
        if (billingClient.consumePurchase(params).billingResult.responseCode == BillingResponseCode.OK) {
            consumePurchaseCoroutine(this, purchase)
        }
    }

    /** Keeps a price that shows its currency; otherwise appends the currency code. */
    fun formatPriceWithCurrency(formattedPrice: String, currencyCode: String): String =
        if (currencyCode in formattedPrice || formattedPrice.any { Character.getType(it) == Character.CURRENCY_SYMBOL.toInt() }) {
            formattedPrice
        } else {
            "$formattedPrice $currencyCode"
        }

    /** An ISO 8601 period of one unit (P3D, P1W, P6M, P1Y) in words; any other text is returned as is. */
    fun formatBillingPeriod(isoPeriod: String): String {
        // matchEntire needs the whole text to be one count and one unit, so P1Y2M or P2W3D is
        // returned unchanged.
        val match = Regex("P(\\d+)([DWMY])").matchEntire(isoPeriod) ?: return isoPeriod
        val count = match.groupValues[1].toInt()
        // The regex lets only D, W, M or Y through, so else covers Y.
        val unit = when (match.groupValues[2]) {
            "D" -> R.plurals.premium_days
            "W" -> R.plurals.premium_weeks
            "M" -> R.plurals.premium_months
            else -> R.plurals.premium_years
        }
        // The count both picks the plural form and fills its format argument: P3D gives the
        // premium_days quantity string for 3.
        return context.resources.getQuantityString(unit, count, count)
    }

    /** The catalogue entry of a product this source knows; null for any other. */
    private suspend fun productDetails(product: String): ProductDetails? {
        // In-app ids are checked first, so an id in both lists is queried as INAPP. An id in
        // neither list returns null before waiting on the connection.
        val type = when (product) {
            in inappProducts -> ProductType.INAPP
            in subscriptionProducts -> ProductType.SUBS
            else -> return null
        }
        connected.first { it }
        val query = QueryProductDetailsParams.Product.newBuilder().setProductId(product).setProductType(type).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(query)).build()
        // Only the first entry is used; a null or empty list gives null.
        return billingClient.queryProductDetails(params).productDetailsList?.firstOrNull()
    }

    /**
     * getInstance builds a fresh source with its own client on every call, so nothing is shared
     * between callers.
     */
    companion object {
        /** A data source for one caller, which pairs start() and release() with its own lifetime. */
        @JvmStatic
        fun getInstance(
            application: Application,
            defaultScope: CoroutineScope,
            inappProducts: Array<String>?,
            subscriptionProducts: Array<String>?,
            consumableProducts: Array<String>?
        ) = BillingDataSourceV5(application, defaultScope, inappProducts, subscriptionProducts, consumableProducts)
    }
}
