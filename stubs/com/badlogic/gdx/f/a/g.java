// Stand-in for libGDX's shrunk scene2d InputListener (com.badlogic.gdx.f.a.g): touchDown is
// overridden as a(f, x, y, pointer, button).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class g extends InputListener {
    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return a((f) event, x, y, pointer, button);
    }

    public boolean a(f event, float x, float y, int pointer, int button) { return false; }
}
