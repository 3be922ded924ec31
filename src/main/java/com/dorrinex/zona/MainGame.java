/*
 * Sets up the game's shared state and switches its screens. create() builds the GameSettings
 * controller, turns a stored level of 0 into 1 and picks the text bundle's locale. It then loads
 * the fonts, UI textures, looping music and sounds, and shows LevelSelectScreen last. Platform
 * services and billing sit in static fields, which the constructor and setBilling fill. The
 * purchase callbacks record a bought "full" product as a boolean preference, and
 * Purchases.isPurchased reads it back from the same lazily opened "zona" preferences.
 */
package com.dorrinex.zona;

import java.util.Locale;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.f;
import com.badlogic.gdx.utils.I18NBundle;
import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamUserStats;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens.Platform;

/**
 * The game: owns the shared state (controller, texts, fonts, icons, music, preferences), the
 * platform services and billing, and switches screens.
 */
public class MainGame extends Game {
    /**
     * Static, so each new MainGame's constructor replaces it for every caller of getApp(); it
     * stays null until a MainGame is built.
     */
    private static PlatformServices services;
    private static BillingBase billing;
    /**
     * Used as an index into Platform.values() by getPlatform(); a value outside that enum's range
     * makes getPlatform throw ArrayIndexOutOfBoundsException.
     */
    private final int mode;
    private Preferences preferences;

    public GameSettings controller;
    public I18NBundle bundle;
    public final Achievements gameData = new Achievements();

    /** The store configuration; BillingSetup adds the store key to it. */
    public final f purchaseManager = new f();

    /** A paid "full" (bought or restored) is saved as preference "full" and hides the banner. */
    public final PurchaseObserver purchaseObserver = new PurchaseObserver() {
        @Override public void handleInstall() {}

        @Override public void handleInstallError(Throwable e) {
            log("billing install failed: " + e);
        }

        @Override public void handleRestore(Transaction[] transactions) {
            // Each restored transaction goes through handlePurchase, so only a "full" one changes
            // anything; an empty array is only logged.
            for (Transaction t : transactions) handlePurchase(t);
            if (transactions.length == 0) log("restore: nothing bought");
        }

        @Override public void handleRestoreError(Throwable e) {
            log("restore failed: " + e);
        }

        @Override public void handlePurchase(Transaction transaction) {
            // Any identifier other than "full" is ignored, so other products never set a
            // preference or hide the banner.
            if (!"full".equals(transaction.getIdentifier())) return;
            getPreferences().putBoolean("full", true);
            // Flushing at once writes the flag to storage, so the purchase survives a restart even
            // if the game exits right after.
            getPreferences().flush();
            log("full version bought");
            getApp().hideBanner();
        }

        @Override public void handlePurchaseError(Throwable e) {
            log("purchase failed: " + e.getMessage());
        }

        @Override public void handlePurchaseCanceled() {
            log("purchase canceled");
        }
    };

    public BitmapFont activeFont1, activeFont2, activeFont3, activeFont4, activeFont5, activeFont6,
            activeFont7, activeFont8, textRenderer;
    public TextureRegion useIcon, arrowIcon, loopIcon, exitIcon, handIcon, entryArrowImage, arrowImage,
            doorImage, passageImage, returnIcon, backIcon, navIcon, doorIcon, doorMarker, passageMarker,
            holeIcon, switchImage, pickupImage;
    public Texture upArrowTexture, downArrowTexture;
    public Music backgroundMusic, menuMusic, ambientMusic;
    public Sound crashSound, clickSound;
    /** touchEnabled: the screens' Effects run; ready: analytics can be sent through getApp(). */
    public boolean touchEnabled, ready;
    /** The fullscreen state (MainMenuScreen): false = windowed. */
    public boolean soundEnabled;

    public MainGame(PlatformServices services, int mode) {
        MainGame.services = services;
        this.mode = mode;
    }

    public static PlatformServices getApp() {
        return services;
    }

    public static void setBilling(BillingBase billingBase) {
        billing = billingBase;
    }

    public BillingBase getActiveScreen() {
        return billing;
    }

    public Preferences getPreferences() {
        // Opened on first use and cached, so every caller shares one Preferences object named
        // "zona".
        if (preferences == null) preferences = Gdx.app.getPreferences("zona");
        return preferences;
    }

    public Purchases getPurchases() {
        // Each call returns a new Purchases, but all of them read the same cached preferences, so
        // callers need not keep one.
        return new Purchases();
    }

    public int getState() {
        return mode;
    }

    public Platform getPlatform() {
        return Platform.values()[mode];
    }

    public void setActiveScreen(Screen screen) {
        setScreen(screen);
    }

    public Screen getCurrentScreen() {
        return getScreen();
    }

    @Override
    public void create() {
        controller = new GameSettings(this);
        // The code keeps no sound preference, so sound starts on.
        controller.setToggleFS(true);
        // A fresh install has no level stored; the game starts at level 1, as the reset sets it.
        if (controller.getLevel() == 0) controller.setLevel(1);
        // Only a Russian device language keeps the device locale, with its country; every other
        // language falls back to English, so a de_DE device gets the English bundle.
        Locale device = Locale.getDefault();
        bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/bundle"),
                "ru".equals(device.getLanguage()) ? device : Locale.ENGLISH);

        activeFont1 = new BitmapFont();
        activeFont2 = new BitmapFont();
        activeFont3 = new BitmapFont();
        activeFont4 = new BitmapFont();
        activeFont5 = new BitmapFont();
        activeFont6 = new BitmapFont();
        activeFont7 = new BitmapFont();
        activeFont8 = new BitmapFont();
        textRenderer = new BitmapFont();

        useIcon = icon("useIcon");
        arrowIcon = icon("arrowIcon");
        loopIcon = icon("loopIcon");
        exitIcon = icon("exitIcon");
        handIcon = icon("handIcon");
        entryArrowImage = icon("entryArrowImage");
        arrowImage = icon("arrowImage");
        doorImage = icon("doorImage");
        passageImage = icon("passageImage");
        returnIcon = icon("returnIcon");
        backIcon = icon("backIcon");
        navIcon = icon("navIcon");
        doorIcon = icon("doorIcon");
        doorMarker = icon("doorMarker");
        passageMarker = icon("passageMarker");
        holeIcon = icon("holeIcon");
        switchImage = icon("switchImage");
        pickupImage = icon("pickupImage");
        upArrowTexture = new Texture("ui/upArrowTexture.png");
        downArrowTexture = new Texture("ui/downArrowTexture.png");

        backgroundMusic = loopingMusic("sound/background.mp3");
        menuMusic = loopingMusic("sound/menu.mp3");
        ambientMusic = loopingMusic("sound/ambient.mp3");
        // Only backgroundMusic starts here; menuMusic and ambientMusic are loaded looping but left
        // stopped.
        if (controller.getToggleFS()) backgroundMusic.play();
        crashSound = Gdx.audio.newSound(Gdx.files.internal("sound/explosion.mp3"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.mp3"));

        touchEnabled = true;
        // Set to false when the game was built with null services, because getApp() then has
        // nothing to send analytics through.
        ready = getApp() != null;

        // Set last, so the screen built with this game finds the controller, bundle and every
        // asset above already filled in.
        setActiveScreen(new LevelSelectScreen(this));
        Gdx.app.log("MainGame", "first screen: LevelSelectScreen");
    }

    private static TextureRegion icon(String name) {
        // Each call creates its own Texture from ui/<name>.png, and the region covers the whole
        // image.
        return new TextureRegion(new Texture("ui/" + name + ".png"));
    }

    private static Music loopingMusic(String path) {
        Music music = Gdx.audio.newMusic(Gdx.files.internal(path));
        // Looping is set once here, so later play() calls on these three tracks repeat them
        // without further setup.
        music.setLooping(true);
        return music;
    }

    private static void log(String message) {
        // Billing can answer before the game view (and Gdx.app) exists.
        if (Gdx.app != null) Gdx.app.log("MainGame", message);
    }

    /** Whether a product is owned; "full" is the only one, kept in the preferences. */
    public class Purchases {
        public boolean isPurchased(String id) {
            // getBoolean returns false for a key that was never stored, so any id other than a
            // recorded "full" reads as not purchased.
            return getPreferences().getBoolean(id);
        }
    }

    /** Steam achievements: unlocked through Steam, which only the Steam build (mode sceneIndex) asks for. */
    public static class Achievements {
        private SteamUserStats stats;

        public void unlockAchievement(String id) {
            // Without a running Steam client the unlock is only logged and dropped; it is not
            // queued for later.
            if (!SteamAPI.isSteamRunning()) {
                Gdx.app.log("MainGame", "achievement " + id + " not unlocked: Steam is not running");
                return;
            }
            // SteamUserStats is created on the first unlock that reaches Steam and reused after
            // that; storeStats follows every setAchievement, so each unlock is stored on its own.
            if (stats == null) stats = new SteamUserStats();
            stats.setAchievement(id);
            stats.storeStats();
        }
    }
}
