// Stand-in for libGDX's shrunk scene2d InputEvent (com.badlogic.gdx.f.a.f); the Stage stand-in
// hands every listener one of these, so both listener flavours can take it.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f extends InputEvent {
}
