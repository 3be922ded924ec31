package com.dorrinex.zona.screens;

/**
 * The platform the game runs on. The ordinal is the game's mode (MainGame.getState()):
 * GameSettings.sceneIndex is the Steam build, modeOne Android, modeTwo the other store.
 */
public enum Platform {
    /**
     * The order is the mode mapping. Reordering changes which build gets which platform; for
     * example, mode 0 is STEAM.
     */
    STEAM, ANDROID, OTHER_STORE
}
