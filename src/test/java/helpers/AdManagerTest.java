/*
 * Tests AdManager's gate in front of an action. With a loaded interstitial, tapping
 * change-passcode on the main screen shows the ad and starts ActivityPasscodeOld only after the
 * activity resumes. Without an ad, or for a pro user, the callback is allowed at once and no ad
 * shows. loadedAd fakes an ad that only counts show calls. tearDown clears the shared AdManager's
 * ad and resets the fake store, so the next test starts with neither.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestStore;
import com.android.billingclient.api.Purchase;
import com.drarotra.keypad.ActivityPasscodeOld;
import com.drarotra.main.main.MainActivity;
import com.drarotra.main.main.ProPreferences;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kunkun.passcode.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so this count starts at 0 in each.
     */
    private int shown;

    /** A loaded full-screen ad, as the ad SDK would hand one over. */
    private InterstitialAd loadedAd() {
        return new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown++;
            }
        };
    }

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        AdManager.getInstance().interstitialAd = null;
        // The fake store is reset here with the product type and no purchase, after the second
        // test registered one.
        TestStore.own(BillingClient.ProductType.INAPP);
    }

    @Test
    public void aLoadedAdShowsFirstAndTheChangePasscodeActionWaitsForResume() {
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("password", "1234").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Set after setup, so the ad is ready when the click goes through showAd.
        AdManager.getInstance().interstitialAd = loadedAd();
        activity.findViewById(R.id.groupChangePass).performClick();
        assertEquals(1, shown);
        // Nothing is started while the ad is up.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pause then resume plays the return from the ad, which is when the held action runs.
        controller.pause().resume();   // back from the ad
        assertEquals(ActivityPasscodeOld.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAnAdOrForAProUserTheActionIsAllowedAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] allowed = new boolean[1];
        AdManager.Callback callback = new AdManager.Callback() {
            @Override
            public void onAllowed() {
                allowed[0] = true;
            }

            @Override
            public void onDenied() {
                throw new AssertionError("no ad should show");
            }
        };
        // No ad is set here, so onAllowed runs before showAd returns.
        AdManager.getInstance().showAd(activity, callback);
        assertTrue(allowed[0]);

        // The user is marked pro both ways: a purchase in the fake store and the flag in
        // ProPreferences.
        TestStore.own(BillingClient.ProductType.INAPP, new Purchase("token", true, "pro"));
        ProPreferences.Companion.create(app).setPro(true);
        AdManager.getInstance().interstitialAd = loadedAd();
        allowed[0] = false;
        AdManager.getInstance().showAd(activity, callback);
        assertTrue(allowed[0]);
        // Even with a loaded ad, a pro user never sees it.
        assertEquals(0, shown);
    }
}
