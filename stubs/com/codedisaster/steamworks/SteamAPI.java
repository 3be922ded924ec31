// Stand-in for steamworks4j's SteamAPI: the Steam client is absent, so it reports not running.
package com.codedisaster.steamworks;

public class SteamAPI {
    public static boolean isSteamRunning() {
        return false;
    }

    public static void runCallbacks() {}
}
