/*
 * Robolectric tests of PremiumActivity's price display, buy button, restore button and purchase
 * completion, driven through TestStore and the BillingClient catalogue. setUp clears sticky
 * EventBus events and calls TestStore.own for both product types with no purchases. It also puts
 * on sale a one-time "pro" product and a "pro_by_year" subscription with a trial offer followed by
 * a plain yearly offer. Billing results come back on other threads, so tests poll with await,
 * which alternates main-looper idles with short sleeps. Each started activity is recorded and shut
 * down in tearDown.
 */
package com.drarotra.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.billing.viewmodel.InAppPurchasedViewModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestStore;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;
import com.kunkun.passcode.R;
import common.LanguageSelectedEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Triple;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * P1Y here and P1W below are ISO 8601 periods, which the tests expect to be shown as "1 year"
     * and "1 week".
     */
    private static final PricingPhase YEAR = new PricingPhase("9,99 €", 9_990_000L, "EUR", "P1Y");
    private final List<ActivityController<PremiumActivity>> started = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences the activity saves purchase state to, read back to check pro, pro-by-year
     * and premium.
     */
    private final ProPreferences prefs = ProPreferences.Companion.create(context);

    @Before
    public void setUp() {
        // Sticky events stay in the default bus across tests, so clearing them stops an earlier
        // LanguageSelectedEvent from satisfying a later check.
        EventBus.getDefault().removeAllStickyEvents();
        TestStore.own(ProductType.INAPP);
        TestStore.own(ProductType.SUBS);
        // The first offer is a free week followed by the yearly phase, and the second is the
        // yearly phase alone.
        sell(new SubscriptionOfferDetails(new PricingPhase("Free", 0L, "EUR", "P1W"), YEAR),
                new SubscriptionOfferDetails(YEAR));
    }

    @After
    public void tearDown() {
        for (ActivityController<PremiumActivity> controller : started) controller.pause().stop().destroy();
    }

    @Test
    public void showsTheOneTimePriceTheSubscriptionWithAndWithoutTrialAndTheNote() {
        PremiumActivity activity = start();
        TextView price = activity.findViewById(R.id.premiumTitlePrice);
        String expected = "1,99 € " + context.getString(R.string.text_settings_one_time_purchase);
        // The price text is filled in asynchronously, so the test waits for the exact string
        // before asserting.
        await(() -> price.getText().toString().equals(expected));
        assertEquals(expected, price.getText().toString());
        // The Triple holds the trial period, the price per period and the price; with the trial
        // offer listed first, the trial reads "1 week".
        assertEquals(new Triple<>("1 week", "9,99 € / 1 year", "9,99 €"), yearlyPrice(activity));
        assertEquals(context.getString(R.string.text_note_1),
                ((TextView) activity.findViewById(R.id.note)).getText().toString());

        sell(new SubscriptionOfferDetails(YEAR));
        // After the catalogue is replaced by only the plain offer, a freshly started activity
        // shows an empty trial part.
        assertEquals(new Triple<>("", "9,99 € / 1 year", "9,99 €"), yearlyPrice(start()));
    }

    @Test
    public void buyingWithNetworkLaunchesTheFlowWhichEndsUnpaid() {
        setNetwork(true);
        // launched() is measured before the click, so only the flow started by this click is
        // compared.
        int launched = TestStore.launched().size();
        PremiumActivity activity = start();
        activity.findViewById(R.id.imAdsRemove).performClick();
        await(() -> TestStore.launched().size() > launched);
        assertEquals(Arrays.asList("pro"), TestStore.launched().subList(launched, launched + 1));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The flow was launched but no purchase completed, so nothing is saved, no toast appears
        // and the screen stays open.
        assertFalse(prefs.isPremium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buyingAsProGivesTheVipToastAndWithoutNetworkTheNoInternetToast() {
        // When the user is already pro, the click gives the VIP toast without any network set up.
        prefs.setPro(true);
        start().findViewById(R.id.imAdsRemove).performClick();
        assertEquals(context.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());

        prefs.setPro(false);
        // Both mobile and wifi are set disconnected, so the click is expected to end in the
        // no-internet toast.
        setNetwork(false);
        start().findViewById(R.id.imAdsRemove).performClick();
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoringAnOwnedProSavesItPostsTheEventAndClosesTheScreen() {
        TestStore.own(ProductType.INAPP, new Purchase("token-pro", true, "pro"));
        PremiumActivity activity = start();
        activity.findViewById(R.id.tvRestorePurchase).performClick();
        String restored = context.getString(R.string.text_restore_complete);
        // The wait needs both the close and the toast, not just the first of them to appear.
        await(() -> activity.isFinishing() && restored.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(restored, ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isPro());
        assertTrue(viewModel(activity).getProFlow().getValue());
        // Restore is also expected to post a sticky LanguageSelectedEvent with flag true that
        // names MainActivity.
        LanguageSelectedEvent event = EventBus.getDefault().getStickyEvent(LanguageSelectedEvent.class);
        assertTrue(event.flag);
        assertEquals("MainActivity", event.className);
    }

    @Test
    public void restoringWithNothingOwnedFails() {
        start().findViewById(R.id.tvRestorePurchase).performClick();
        // Any toast ends the wait, and the next assertion checks which toast it was.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.text_restore_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isPremium());
    }

    @Test
    public void restoringAnOwnedSubscriptionSavesProByYearAndStays() {
        TestStore.own(ProductType.SUBS, new Purchase("token-year", true, "pro_by_year"));
        PremiumActivity activity = start();
        activity.findViewById(R.id.tvRestorePurchase).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.text_restore_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isProByYear());
        // Unlike the in-app restore, a restored subscription is expected to leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCompletedProPurchaseIsAcknowledgedSavedAndClosesTheScreen() {
        PremiumActivity activity = start();
        // The false argument makes the purchase unacknowledged, so the isAcknowledged check below
        // shows the activity acknowledged it.
        Purchase purchase = new Purchase("token-new", false, "pro");
        TestStore.complete(ProductType.INAPP, purchase);
        String vip = context.getString(R.string.text_congratulation_vip_member);
        await(() -> activity.isFinishing() && vip.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(vip, ShadowToast.getTextOfLatestToast());
        assertTrue(purchase.isAcknowledged());
        assertTrue(prefs.isPro());
    }

    /**
     * Replaces the whole catalogue on each call, putting "pro" at 1,99 € and "pro_by_year" with
     * the given offers in their given order.
     */
    private static void sell(SubscriptionOfferDetails... yearlyOffers) {
        BillingClient.setCatalogue(
                new ProductDetails("pro", ProductType.INAPP,
                        new ProductDetails.OneTimePurchaseOfferDetails("1,99 €", "EUR"), null),
                new ProductDetails("pro_by_year", ProductType.SUBS, null, Arrays.asList(yearlyOffers)));
    }

    private PremiumActivity start() {
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    private static InAppPurchasedViewModel viewModel(PremiumActivity activity) {
        // The provider is scoped to the activity, so repeated calls for one activity return the
        // same instance.
        return new ViewModelProvider(activity).get(InAppPurchasedViewModel.class);
    }

    private static Triple<String, String, String> yearlyPrice(PremiumActivity activity) {
        InAppPurchasedViewModel viewModel = viewModel(activity);
        // The per-period price stays empty until the product details arrive, so the wait uses it
        // as the readiness signal.
        await(() -> !viewModel.getPriceProByYearFlow().getValue().getSecond().isEmpty());
        return viewModel.getPriceProByYearFlow().getValue();
    }

    private void setNetwork(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Both transport types get the same state, so either one the activity checks reports it.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
    }

    /** Runs the main looper until the billing work on other threads makes the condition true (5 s at most). */
    private static void await(BooleanSupplier condition) {
        // 500 rounds with 10 ms sleeps give the five-second limit; the loop stops early once the
        // condition holds, and on timeout it does not fail but leaves that to the caller's
        // assertions.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs any main-thread work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
