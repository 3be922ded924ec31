// Stand-in for libGDX's Preferences: the Android backend keeps them in SharedPreferences. Shrunk
// names: a() = flush, a(key) = getBoolean, b(key) = getInteger, a(key, int) = putInteger,
// a(key, boolean) = putBoolean.
package com.badlogic.gdx;

public interface Preferences {
    Preferences putBoolean(String key, boolean value);

    Preferences putInteger(String key, int value);

    boolean getBoolean(String key);

    int getInteger(String key);

    /** Writes the puts made since the last flush. */
    void flush();

    default void a() { flush(); }

    default boolean a(String key) { return getBoolean(key); }

    default int b(String key) { return getInteger(key); }

    default Preferences a(String key, int value) { return putInteger(key, value); }

    default Preferences a(String key, boolean value) { return putBoolean(key, value); }
}
