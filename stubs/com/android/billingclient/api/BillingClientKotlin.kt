// Stands in for the suspend extensions of Play Billing's Kotlin artifact (com.android.billingclient:billing-ktx),
// answered by the local store of the BillingClient stand-in.
package com.android.billingclient.api

class ProductDetailsResult(val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val purchasesList: List<Purchase>)

class ConsumeResult(val billingResult: BillingResult)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) = details(params.productList)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = purchases(params.productType)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = acknowledge(params.purchaseToken)

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = consume(params.purchaseToken)
