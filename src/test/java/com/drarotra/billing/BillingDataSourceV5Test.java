/*
 * Drives BillingDataSourceV5 with purchases completed through TestStore. A purchase of only coins
 * must be consumed and left unacknowledged. A purchase holding both coins and pro must stay owned
 * and be acknowledged. owned runs the suspending queryPurchases from Java through runBlocking to
 * see what the store still owns.
 */
package com.drarotra.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestStore;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingDataSourceV5Test {
    private BillingDataSourceV5 source;

    @Before
    public void setUp() {
        // Each test starts with no owned in-app purchases.
        TestStore.own(ProductType.INAPP);
        // Unconfined: purchase updates are processed before TestStore.complete returns
        source = BillingDataSourceV5.getInstance(RuntimeEnvironment.getApplication(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                new String[] {"pro"}, new String[] {"pro_by_year"}, new String[] {"coins"});
        // The source is started before any purchase completes and released after each test in
        // tearDown.
        source.start();
    }

    @After
    public void tearDown() {
        source.release();
    }

    @Test
    public void aConsumableIsConsumedAndAMixtureIsRefusedConsumptionAndAcknowledged() throws Exception {
        Purchase coins = new Purchase("token-coins", false, "coins");
        TestStore.complete(ProductType.INAPP, coins);
        // An empty list means the store no longer owns the coins purchase, so it was consumed.
        assertEquals(Collections.emptyList(), owned("coins"));
        // The consumed purchase is not acknowledged.
        assertFalse(coins.isAcknowledged());

        Purchase mixed = new Purchase("token-mixed", false, "coins", "pro");
        TestStore.complete(ProductType.INAPP, mixed);
        // The purchase listing both coins and pro is not consumed, so the store still owns it, and
        // it is acknowledged instead.
        assertEquals(Collections.singletonList(mixed), owned("coins"));
        assertTrue(mixed.isAcknowledged());
    }

    /**
     * runBlocking supplies the continuation, so Java can call the suspending queryPurchases and
     * wait for its list.
     */
    private List<Purchase> owned(String product) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.queryPurchases(new String[] {product}, ProductType.INAPP, continuation));
    }
}
