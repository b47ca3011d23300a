/*
 * Checks how AdPolicy reads the TCF strings stored in default shared preferences. With no
 * gdprApplies value, consent is assumed. Purpose 1 needs purpose consent plus the vendor's consent
 * bit. Purposes 2, 7, 9 and 10 can fall back to purpose legitimate interest, but then also need
 * the vendor's legitimate-interest bit.
 */
package app.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    private static final String ALL = "1111111111";
    /**
     * A string in which position 755, and only that position, is 1; the helper passes it as the
     * vendor consent or vendor legitimate-interest string.
     */
    private static final String VENDOR_755 = "0".repeat(754) + "1";
    private final Context context = RuntimeEnvironment.getApplication();

    private boolean hasConsent(String purposes, String vendors, String interests, String interestVendors) {
        // commit writes synchronously, so the values are stored before the new AdPolicy reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("IABTCF_gdprApplies", 1)
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_PurposeLegitimateInterests", interests)
                .putString("IABTCF_VendorLegitimateInterests", interestVendors)
                .commit();
        return new AdPolicy(context).hasConsent();
    }

    @Test
    public void notApplicableMeansConsent() {
        AdPolicy policy = new AdPolicy(context);
        // Without a stored gdprApplies key, GDPR is reported as not applicable and consent as
        // given.
        assertFalse(policy.isGdprApplicable());
        assertTrue(policy.hasConsent());
    }

    @Test
    public void purposeOneNeedsConsentAndVendorConsent() {
        assertTrue(hasConsent(ALL, VENDOR_755, "", ""));
        // With purpose 1 off, consent fails even with every legitimate interest set.
        assertFalse(hasConsent("0111111111", VENDOR_755, ALL, VENDOR_755));
        // The vendor string "1" has no position 755, so vendor consent is missing.
        assertFalse(hasConsent(ALL, "1", ALL, VENDOR_755));
    }

    @Test
    public void purposesTwoSevenNineTenNeedConsentOrLegitimateInterest() {
        for (int p : new int[] {2, 7, 9, 10}) {
            // Example: p = 7 turns ALL into 1111110111, clearing only position 7.
            String withoutP = ALL.substring(0, p - 1) + "0" + ALL.substring(p);
            // Without consent for p and with no purpose legitimate interests, consent is refused.
            assertFalse(hasConsent(withoutP, VENDOR_755, "", VENDOR_755));
            assertTrue(hasConsent(withoutP, VENDOR_755, ALL, VENDOR_755));
            // Purpose legitimate interest without the vendor's legitimate-interest bit is still
            // refused.
            assertFalse(hasConsent(withoutP, VENDOR_755, ALL, ""));
        }
    }
}
