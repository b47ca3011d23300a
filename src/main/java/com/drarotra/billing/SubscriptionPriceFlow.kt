/*
 * Wraps a flow of product details so that collecting it yields subscription pricing triples, with
 * a new SubscriptionPriceCollector built for each collect call.
 */
package com.drarotra.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPriceFlow(
    private val source: Flow<ProductDetails?>,
    private val billingDataSource: BillingDataSourceV5
) : Flow<Triple<String, String, String>> {
    override suspend fun collect(collector: FlowCollector<Triple<String, String, String>>) {
        source.collect(SubscriptionPriceCollector(
            collector,
            billingDataSource
        ))
    }

}
