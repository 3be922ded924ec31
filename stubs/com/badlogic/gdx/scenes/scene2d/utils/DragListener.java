// Stand-in for libGDX scene2d DragListener: takes the touch, and once the pointer has left a 14
// unit tap square calls drag on every move and dragStop on release (real names forward to the
// shrunk d/e). No members named moveBy, z, getIndex: anonymous subclasses call those on their
// outer classes.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class DragListener extends InputListener {
    private int pressedPointer = -1;
    private float touchDownX, touchDownY;
    private boolean dragging;
    private Actor listenerActor;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Takes any button; libGDX by default takes only button 0.
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        listenerActor = event.getListenerActor();
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer) return;
        // Unlike libGDX, no dragStart call when dragging begins.
        if (!dragging && (Math.abs(touchDownX - x) > 14 || Math.abs(touchDownY - y) > 14)) dragging = true;
        if (dragging) drag(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        if (dragging) {
            dragging = false;
            dragStop(event, x, y, pointer);
        }
    }

    public void drag(InputEvent event, float x, float y, int pointer) { d(event, x, y, pointer); }

    public void d(InputEvent event, float x, float y, int pointer) { }

    public void dragStop(InputEvent event, float x, float y, int pointer) { e(event, x, y, pointer); }

    public void e(InputEvent event, float x, float y, int pointer) { }

    /**
     * clear() of the actor this listener took the touch on: HammerActor calls d() unqualified inside
     * its listener meaning its own clear(), and Java binds that name to this class.
     */
    public void d() {
        if (listenerActor != null) listenerActor.d();
    }
}
