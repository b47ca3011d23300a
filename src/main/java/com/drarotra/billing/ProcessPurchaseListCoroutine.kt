/*
 * Handles one purchase by using the caller's shared mixed flag to choose between consuming and
 * acknowledging it, marking acknowledged products as purchased, and then announcing its products
 * on the new-purchase flow. The flag is read and written through the reference, so its value on
 * entry also counts.
 */
package com.drarotra.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlin.jvm.internal.Ref

suspend fun processPurchaseListCoroutine(
    purchase: Purchase,
    billingDataSource: BillingDataSourceV5,
    mixed: Ref.BooleanRef
) {
    // A purchase holding both consumable and non-consumable products is treated as non-consumable.
    for (skus in purchase.products) {
        // For products [consumable A, B], A sets the flag, then B, which is not consumable, resets
        // it and stops the scan, so the purchase is acknowledged.
        if (billingDataSource.consumableProducts.contains(skus)) {
            mixed.element = true
        } else if (mixed.element) {
            Log.e(
                "devuser",
                "processPurchaseList: Purchase cannot contain a mixture of consumable" +
                        "and non-consumable items: ${purchase.products}"
            )
            mixed.element = false
            break
        }
    }
    if (!mixed.element) {
        // Already acknowledged purchases need no further handling
        if (purchase.isAcknowledged) {
            // Returning here also skips the new-purchase emission at the end.
            return
        }
        // Acknowledge item purchases
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val ackPurchaseResult = billingDataSource.billingClient.acknowledgePurchase(params)
        // On failure the products keep their current state, and the purchase is still emitted
        // below.
        if (ackPurchaseResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e("devuser", "processPurchaseList: " +
                    "Error acknowledging purchase: ${purchase.products}")
        } else {
            for (skus in purchase.products) {
                // Mark each product as purchased and acknowledged
                billingDataSource.setProductState(
                    skus, BillingDataSourceV5.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
                )
            }
        }
    } else {
        billingDataSource.consumePurchase(purchase)
    }
    billingDataSource.newPurchaseFlow.tryEmit(purchase.products)
}
