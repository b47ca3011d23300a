// Stands in for Play Billing's Purchase: a purchase the store owns, of one or more products.
package com.android.billingclient.api

class Purchase(val purchaseToken: String, isAcknowledged: Boolean, vararg products: String) {
    val products: List<String> = products.toList()

    var isAcknowledged = isAcknowledged
        internal set
}
