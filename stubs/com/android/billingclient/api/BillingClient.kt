// Stands in for Play Billing's BillingClient (com.android.billingclient:billing), which no registry here
// serves. It plays a local store: the catalogue is empty until setCatalogue() fills it, nothing is owned,
// and a launched purchase flow ends USER_CANCELED, unpaid. Nothing here makes a purchase owned: only test
// code can (src/test's TestStore).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(requireNotNull(listener) { "setListener() is required" })
    }

    /**
     * Reports OK at once, on the caller's thread, unlike Play Billing, which binds to the Play
     * Store service and answers later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected += this
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        connected -= this
    }

    /**
     * Opens no purchase screen, unlike Play Billing: a flow launched on a connected client returns
     * OK, then posts USER_CANCELED with no purchases to the listener on the activity's main
     * looper.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (this !in connected) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
        launched += params.productDetailsParamsList.map { it.productDetails.productId }
        Handler(activity.mainLooper).post {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "stand-in: unpaid"), null)
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    internal fun details(products: List<QueryProductDetailsParams.Product>) = ProductDetailsResult(
        catalogue.filter { p -> products.any { it.productId == p.productId && it.productType == p.productType } })

    internal fun purchases(productType: String) = PurchasesResult(owned[productType].orEmpty())

    internal fun acknowledge(token: String): BillingResult {
        val purchase = owned.values.flatten().find { it.purchaseToken == token }
            ?: return BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "no purchase $token")
        purchase.isAcknowledged = true
        return BillingResult(BillingResponseCode.OK, "")
    }

    internal fun consume(token: String): ConsumeResult {
        val type = owned.keys.find { type -> owned[type].orEmpty().any { it.purchaseToken == token } }
            ?: return ConsumeResult(BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "no purchase $token"))
        owned[type] = owned[type].orEmpty().filter { it.purchaseToken != token }
        return ConsumeResult(BillingResult(BillingResponseCode.OK, ""))
    }

    companion object {
        private val connected = CopyOnWriteArrayList<BillingClient>()
        private val owned = ConcurrentHashMap<String, List<Purchase>>()
        private val launched = CopyOnWriteArrayList<String>()
        @Volatile private var catalogue = emptyList<ProductDetails>()

        @JvmStatic
        fun newBuilder(@Suppress("UNUSED_PARAMETER") context: Context) = Builder()

        /** The products the store sells; a run sets them to give prices. */
        @JvmStatic
        fun setCatalogue(vararg products: ProductDetails) {
            catalogue = products.toList()
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
}
