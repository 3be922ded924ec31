// Stand-in for libGDX's Application (the type of Gdx.app); the Android backend implements it.
package com.badlogic.gdx;

public interface Application {
    /** Goes to android.util.Log.i. */
    void log(String tag, String message);

    /** Finishes the activity. */
    void exit();

    /** Preferences backed by the SharedPreferences of that name. */
    Preferences getPreferences(String name);
}
