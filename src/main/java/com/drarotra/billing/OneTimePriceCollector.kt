/*
 * Formats each product's one-time offer price through the billing data source and passes it on;
 * values that are null or have no one-time offer details are dropped without emitting.
 */
package com.drarotra.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class OneTimePriceCollector(
    private val collector: FlowCollector<String>,
    private val billingDataSource: BillingDataSourceV5
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        val oneOffData = value?.oneTimePurchaseOfferDetails
        val oneTimeContentAmount = oneOffData?.let {
            billingDataSource.formatPriceWithCurrency(
                it.formattedPrice,
                it.priceCurrencyCode
            )
        }
        oneTimeContentAmount?.let { collector.emit(it) }
    }

}
