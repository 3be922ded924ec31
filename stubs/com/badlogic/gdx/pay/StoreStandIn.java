// Stand-in for a gdx-pay store (Google Play billing): there is no store, so every purchase fails
// and a restore finds nothing. Only a test may grant a product, with completePurchaseForTest.
package com.badlogic.gdx.pay;

import android.util.Log;

public class StoreStandIn implements PurchaseManager {
    private static String grantedForTest;
    private PurchaseObserver observer;

    /** For tests only: the next purchase or restore reports a paid Transaction for id. */
    public static void completePurchaseForTest(String id) {
        grantedForTest = id;
    }

    private static Transaction takeGrant(String id) {
        if (grantedForTest == null || (id != null && !id.equals(grantedForTest))) return null;
        Transaction t = new Transaction();
        t.setIdentifier(grantedForTest);
        grantedForTest = null;
        return t;
    }

    @Override
    public String storeName() {
        return "GooglePlay";
    }

    @Override
    public void install(PurchaseObserver observer, f config, boolean autoFetchInformation) {
        this.observer = observer;
        Log.i("Billing", "store stand-in installed");
        // Called before install returns; a real store reports install later, once connected.
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void purchase(String identifier) {
        Transaction t = takeGrant(identifier);
        Log.i("Billing", "purchase " + identifier + (t != null ? ": paid (test)" : ": not paid"));
        if (t != null) observer.handlePurchase(t);
        else observer.handlePurchaseError(new IllegalStateException("no store: " + identifier + " not paid"));
    }

    @Override
    public void purchaseRestore() {
        Transaction t = takeGrant(null);
        Log.i("Billing", "restore: " + (t != null ? t.getIdentifier() + " (test)" : "nothing bought"));
        observer.handleRestore(t != null ? new Transaction[] {t} : new Transaction[0]);
    }
}
