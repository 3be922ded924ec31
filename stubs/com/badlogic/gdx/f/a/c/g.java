// Stand-in for libGDX's shrunk scene2d DragListener (com.badlogic.gdx.f.a.c.g): drag and dragStop
// are overridden as d(f, ...) and e(f, ...).
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class g extends DragListener {
    @Override
    public void d(InputEvent event, float x, float y, int pointer) { d((f) event, x, y, pointer); }

    public void d(f event, float x, float y, int pointer) { }

    @Override
    public void e(InputEvent event, float x, float y, int pointer) { e((f) event, x, y, pointer); }

    public void e(f event, float x, float y, int pointer) { }
}
