// Stand-in for libGDX's Android preferences: SharedPreferences; puts are written on flush().
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;
import com.badlogic.gdx.Preferences;

public class AndroidPreferences implements Preferences {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    @Override
    public Preferences putInteger(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    @Override
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public int getInteger(String key) {
        return prefs.getInt(key, 0);
    }

    @Override
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
