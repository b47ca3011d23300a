package com.drarotra.billing

import com.android.billingclient.api.Purchase

/**
 * Emits the products of a consumed [Purchase] to the consumed-purchase flow.
 */
suspend fun consumePurchaseCoroutine(billingDataSource: BillingDataSourceV5, purchase: Purchase) {
    val skus = purchase.products
    billingDataSource.purchaseConsumedFlow.emit(skus)
}
