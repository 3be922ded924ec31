// Stand-in for libGDX scene2d InputEvent: the touch event the Stage hands to listeners.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    Actor listenerActor;

    /** The actor whose listener is being notified. */
    public Actor getListenerActor() { return listenerActor; }
}
