package com.dorrinex.zona;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.f;

/**
 * Holds the store's purchase manager for the game: installs it with the game's observer and asks
 * it for purchases and restores.
 */
public class BillingBase {
    protected final MainGame game;
    private PurchaseManager manager;

    public BillingBase(MainGame game) {
        this.game = game;
    }

    /** With no manager given, the platform's store (gdx-pay's PurchaseSystem) is installed. */
    protected void setup(PurchaseManager manager, PurchaseObserver observer, f config) {
        // A null manager selects the platform's store, so callers without a manager of their own
        // still get billing.
        this.manager = manager != null ? manager : PurchaseSystem.getManager();
        this.manager.install(observer, config, true);
    }

    public PurchaseManager getBilling() {
        return manager;
    }

    public void purchase(String id) {
        // The manager is set only in setup, so calling this before setup throws a
        // NullPointerException.
        manager.purchase(id);
    }

    /** Called once the game view exists: logs whether billing is ready. */
    public void show() {
        // This also needs setup to have run first.
        Gdx.app.log("Billing", manager.storeName() + (manager.installed() ? " ready" : " not installed"));
    }
}
