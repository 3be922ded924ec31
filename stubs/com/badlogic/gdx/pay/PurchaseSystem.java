// Stand-in for gdx-pay's PurchaseSystem: hands the game the platform's store. No store can be
// reached here, so that store is StoreStandIn, which answers unpaid.
package com.badlogic.gdx.pay;

public final class PurchaseSystem {
    private static PurchaseManager manager;

    public static PurchaseManager getManager() {
        // libGDX returns null until a manager is set; this creates one.
        if (manager == null) manager = new StoreStandIn();
        return manager;
    }
}
