/*
 * Exposes formatted one-time prices taken from a flow of product details; each collect wraps the
 * downstream collector so upstream values are formatted and forwarded as they arrive.
 */
package com.drarotra.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OneTimePriceFlow(
    private val source: Flow<ProductDetails?>,
    private val billingDataSource: BillingDataSourceV5
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            OneTimePriceCollector(
                collector,
                billingDataSource
            )
        )
    }
}
