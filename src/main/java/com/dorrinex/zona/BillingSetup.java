/*
 * Registers the store key with the game's purchase manager under "GooglePlay", then passes that
 * manager and the game's purchaseObserver to setup.
 */
package com.dorrinex.zona;

import com.badlogic.gdx.pay.f;

    public class BillingSetup extends BillingBase {
        public BillingSetup(MainGame game) {
            super(game);

            final String signatureBase64 = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

            f purchaseManager = game.purchaseManager;
            purchaseManager.a("GooglePlay", signatureBase64);

            setup(null, game.purchaseObserver, purchaseManager);
        }
    }
