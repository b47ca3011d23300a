// Stands in for Play Billing's ProductDetails: a product of the store's catalogue with its price offers.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceCurrencyCode: String)

    class SubscriptionOfferDetails(vararg phases: PricingPhase) {
        val pricingPhases = PricingPhases(phases.toList())
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    /** [billingPeriod] is an ISO 8601 period such as P1W or P1Y; a free phase costs 0 micros. */
    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String
    )
}
