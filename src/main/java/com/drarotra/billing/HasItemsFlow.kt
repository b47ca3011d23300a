package com.drarotra.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform items to Booleans, where positive quantities are true and `0` is false.
 */
class HasItemsFlow(private val source: Flow<Int>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HasItemsCollector(collector))
    }
}
