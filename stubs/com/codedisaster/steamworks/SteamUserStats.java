// Stand-in for steamworks4j's SteamUserStats: the Steam client is absent; an unlock is only
// logged and fails, as it does when Steam is not running.
package com.codedisaster.steamworks;

import android.util.Log;

public class SteamUserStats {
    public boolean setAchievement(String name) {
        Log.i("Steam", "setAchievement " + name + ": Steam is not running");
        return SteamAPI.isSteamRunning();
    }

    public boolean storeStats() {
        return SteamAPI.isSteamRunning();
    }
}
