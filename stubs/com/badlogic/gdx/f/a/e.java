// Stand-in for libGDX's shrunk scene2d Group (com.badlogic.gdx.f.a.e): the Group stand-in under this name.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Group;

public class e extends Group {
}
