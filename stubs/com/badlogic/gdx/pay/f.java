// Stand-in for gdx-pay's PurchaseManagerConfig (shrunk name f): holds the store parameters.
package com.badlogic.gdx.pay;

import java.util.HashMap;
import java.util.Map;

public class f {
    private final Map<String, Object> storeParams = new HashMap<>();

    /** addStoreParam(storeName, param) */
    public void a(String storeName, Object param) {
        storeParams.put(storeName, param);
    }
}
