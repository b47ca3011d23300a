package com.android.billingclient.api;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Test-only access to the billing stand-in's store: the one place where a purchase becomes owned
 * (the stand-in itself never makes one), and where tests read which purchase flows were launched.
 */
public final class TestStore {
    private TestStore() {
    }

    private static Object get(String name, Object owner) {
        try {
            Field field = BillingClient.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<Purchase>> owned() {
        return (Map<String, List<Purchase>>) get("owned", null);
    }

    /** The store owns just these purchases of the product type. */
    public static void own(String productType, Purchase... purchases) {
        owned().put(productType, Arrays.asList(purchases));
    }

    /** A purchase completes: the store owns it and every connected client hears of it. */
    @SuppressWarnings("unchecked")
    public static void complete(String productType, Purchase purchase) {
        List<Purchase> list = new ArrayList<>(owned().getOrDefault(productType, Collections.emptyList()));
        list.add(purchase);
        owned().put(productType, list);
        for (BillingClient client : (List<BillingClient>) get("connected", null)) {
            ((PurchasesUpdatedListener) get("listener", client)).onPurchasesUpdated(
                    new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        }
    }

    /** The products whose purchase flow was launched, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<String> launched() {
        return (List<String>) get("launched", null);
    }
}
