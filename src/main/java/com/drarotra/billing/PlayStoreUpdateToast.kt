/*
 * Shows a short toast asking the user to update the Play Store app, using the data source's
 * context.
 */
package com.drarotra.billing

import android.widget.Toast
import com.kunkun.passcode.R

fun showPlayStoreUpdateToast(billingDataSource: BillingDataSourceV5) {
    Toast.makeText(
        billingDataSource.context,
        R.string.text_please_update_playstore_app,
        Toast.LENGTH_SHORT
    ).show()
}
