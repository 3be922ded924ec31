// Stand-in for libGDX's shrunk scene2d Actions (com.badlogic.gdx.f.a.a.a): the static factories
// of the Actions stand-in, reached under this name.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class a extends Actions {
}
