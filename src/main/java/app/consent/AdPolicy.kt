/*
 * Decides whether consent is present by reading IAB TCF values from the app's default shared
 * preferences. When gdprApplies is 1, purpose 1 needs both purpose consent and vendor 755 consent.
 * Purposes 2, 7, 9 and 10 each need either that consent pair or the legitimate-interest pair.
 * Otherwise the result is true.
 */
package app.consent

import android.content.Context
import androidx.preference.PreferenceManager

class AdPolicy(private val applicationContext: Context) {

  companion object AdPolicyChecker {
    fun create(context: Context): AdPolicy {
      return AdPolicy(context)
    }
  }

  fun hasConsent(): Boolean {
    if (isGdprApplicable()) {
      val preference = PreferenceManager.getDefaultSharedPreferences(applicationContext)
      val consentPurpose = preference.getString("IABTCF_PurposeConsents", "") ?: ""
      val consentVendor = preference.getString("IABTCF_VendorConsents", "") ?: ""
      val legitimatePurpose = preference.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
      val legitimateVendor = preference.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
      // Vendor 755's bits are read once and reused by every purpose check below.
      val hasConsentVendor = consentVendor.isConsentBitSet(755)
      val hasLegitimateVendor = legitimateVendor.isConsentBitSet(755)

      //目的1は同意とベンダー同意が必要
      if (!consentPurpose.allPurposesAllowed(listOf<Int>(1), hasConsentVendor)) return false
      //目的2, 7, 9, 10は同意または正当な利益が必要
      if (!legitimatePurpose.allLegitimateOrConsented(listOf<Int>(2, 7, 9, 10),consentPurpose, hasConsentVendor, hasLegitimateVendor)) return false
    }
    // If the gdprApplies key is missing, it reads as 0, so consent is assumed.
    return true
  }

  fun isGdprApplicable(): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getInt("IABTCF_gdprApplies", 0) == 1
  }

  private fun String.isConsentBitSet(position: Int): Boolean {
    // Positions are 1-based, and any string shorter than the position (including the empty
    // default) gives false. Example: "101" at position 2 reads index 1, which is '0', so the
    // result is false.
    return length >= position && this[position - 1] == '1'
  }

  private fun String.allPurposesAllowed(list: List<Int>, hasIABVendor: Boolean): Boolean {
    for (it in list) {
      if (!isConsentBitSet(it)) return false
    }
    // This is reached only when every listed purpose bit is '1', so vendor consent alone then
    // decides the result.
    return hasIABVendor
  }

  private fun String.allLegitimateOrConsented(list: List<Int>, consentPurpose: String, hasIABVendor: Boolean, hasLegitimateVendor: Boolean): Boolean {
    for (it in list) {
      // && binds tighter than ||, so each purpose is satisfied by either consent plus vendor
      // consent, or legitimate interest plus vendor legitimate interest.
      if (!(consentPurpose.isConsentBitSet(it) && hasIABVendor || isConsentBitSet(it) && hasLegitimateVendor)) return false
    }
    return true
  }
}
