// Stand-in for libGDX scene2d InputListener. touchDown is overridden under its real name or as
// a(...); the real one forwards to a(...). It declares nothing else: anonymous subclasses call
// their outer classes' methods unqualified.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener {
    /** Returning true makes this listener get touchUp/touchDragged for the same pointer. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return a(event, x, y, pointer, button);
    }

    public boolean a(InputEvent event, float x, float y, int pointer, int button) { return false; }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) { }

    public void touchDragged(InputEvent event, float x, float y, int pointer) { }
}
