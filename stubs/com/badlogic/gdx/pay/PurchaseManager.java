// Stand-in for gdx-pay's PurchaseManager: the store interface.
package com.badlogic.gdx.pay;

public interface PurchaseManager {
    String storeName();

    void install(PurchaseObserver observer, f config, boolean autoFetchInformation);

    boolean installed();

    void purchase(String identifier);

    void purchaseRestore();
}
