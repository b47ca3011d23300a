/*
 * Turns each subscription's product details into a triple of free-trial period, price joined with
 * billing period, and bare price, and emits it only when the offers and phases it needs exist.
 * Prices and periods are formatted by the billing data source, and null details, a null offer list
 * or missing entries produce no emission.
 */
package com.drarotra.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPriceCollector(
    private val collector: FlowCollector<Triple<String, String, String>>,
    private val billingDataSource: BillingDataSourceV5
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        var pricingTriple: Triple<String, String, String>? = null
        val subsOfferDetails = value?.subscriptionOfferDetails
        subsOfferDetails?.let { offerDetailsList ->
            val hasFreeTrial = offerDetailsList.any {
                // The list counts as having a free trial when any phase of any offer costs zero
                // micros.
                it.pricingPhases.pricingPhaseList
                    .any { phase -> phase.priceAmountMicros == 0L }
            }
            // With a trial, the first phase of the first offer gives the trial period and the
            // first phase of the second offer gives the paid price, so both offers must exist.
            if (hasFreeTrial) {
                // Display price and period with free trial
                val freeTrialPeriodWithUnits: String? =
                    offerDetailsList.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { freeTrialPeriodPhase -> billingDataSource.formatBillingPeriod(
                        freeTrialPeriodPhase.billingPeriod
                    ) }
                // Set inside the let below so the triple can carry the bare price next to the
                // joined string.
                var paidPriceWithCurrency = ""
                val priceWithPeriodWithUnits: String? =
                    offerDetailsList.getOrNull(1)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { paidPeriodPhase ->
                        val priceWithCurrency = billingDataSource.formatPriceWithCurrency(
                            paidPeriodPhase.formattedPrice,
                            paidPeriodPhase.priceCurrencyCode
                        )
                        paidPriceWithCurrency = priceWithCurrency
                        val periodWithUnits = billingDataSource.formatBillingPeriod(paidPeriodPhase.billingPeriod)
                        // joining price and period with " / "
                        "$priceWithCurrency / $periodWithUnits"
                    }
                // If either lookup failed, the triple stays null and nothing is emitted.
                if (freeTrialPeriodWithUnits != null && priceWithPeriodWithUnits != null) {
                    pricingTriple = Triple(freeTrialPeriodWithUnits,
                        priceWithPeriodWithUnits, paidPriceWithCurrency)
                }
            } else {
                // Display price and period without free trial
                offerDetailsList.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { justPaidPeriodPhase ->
                    val periodWithUnits = justPaidPeriodPhase.billingPeriod
                    // Without a trial the triple's first element is empty, as in ("", "price /
                    // period", price).
                    val priceWithCurrency = billingDataSource.formatPriceWithCurrency(
                        justPaidPeriodPhase.formattedPrice,
                        justPaidPeriodPhase.priceCurrencyCode
                    )
                    // joining price and period with " / "
                    pricingTriple = Triple("",
                        "$priceWithCurrency / ${billingDataSource.formatBillingPeriod(periodWithUnits)}",
                        priceWithCurrency)
                }
            }
        }
        pricingTriple?.let { collector.emit(it) }
    }

}
