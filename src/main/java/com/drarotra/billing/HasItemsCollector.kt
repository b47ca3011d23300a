/*
 * Forwards each count as a Boolean that is true only for positive values, so zero and negatives
 * give false.
 */
package com.drarotra.billing

import kotlinx.coroutines.flow.FlowCollector

class HasItemsCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value > 0)
    }

}
