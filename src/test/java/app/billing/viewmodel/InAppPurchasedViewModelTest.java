/*
 * Checks that a completed pro_by_year subscription reaches InAppPurchasedViewModel and is saved in
 * ProPreferences. The view model comes from its own ViewModelStore, so clearing that store ends it
 * once the wait is over.
 */
package app.billing.viewmodel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestStore;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.Purchase;
import com.drarotra.main.main.ProPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasedViewModelTest {
    @Test
    public void aCompletedSubscriptionMarksProByYear() throws InterruptedException {
        ViewModelStore store = new ViewModelStore();
        InAppPurchasedViewModel viewModel = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(InAppPurchasedViewModel.class);
        TestStore.complete(ProductType.SUBS, new Purchase("token-year", false, "pro_by_year"));
        // Processing may finish off the main thread, so the loop alternates idling the main looper
        // with 10 ms sleeps for at most 500 rounds; if the flow never turns true, the assertion
        // below fails.
        for (int i = 0; i < 500 && !viewModel.getProByYearFlow().getValue(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Clears the store, which ends the view model, before the preference checks.
        store.clear();
        ProPreferences prefs = ProPreferences.Companion.create(RuntimeEnvironment.getApplication());
        assertTrue(viewModel.getProByYearFlow().getValue());
        // The purchase must set both the pro-by-year flag and the already-tried flag, read through
        // ProPreferences created for the application.
        assertTrue(prefs.isProByYear());
        assertTrue(prefs.getAlreadyTryProByYear());
    }
}
