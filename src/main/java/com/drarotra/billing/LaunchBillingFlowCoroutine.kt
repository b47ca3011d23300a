/*
 * Launches the billing flow for the given params and activity, and emits true on the in-process
 * flow only when the response is OK; with a null activity nothing is launched or emitted.
 */
package com.drarotra.billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

suspend fun launchBillingFlowCoroutine(
    activity: Activity?,
    billingDataSource: BillingDataSourceV5,
    params: BillingFlowParams.Builder
) {
    activity?.let { nonNullActivity ->
        val billingResult = billingDataSource.billingClient.launchBillingFlow(
            nonNullActivity,
            params.build()
        )
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingDataSource.billingFlowInProcess.emit(true)
        } else {
            // Failures are only logged, and the in-process flow gets no emission.
            Log.e("devuser", "Billing failed: + ${billingResult.debugMessage}")
        }
    }
}
