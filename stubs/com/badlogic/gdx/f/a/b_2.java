// Stand-in for libGDX's shrunk scene2d Actor (com.badlogic.gdx.f.a.b, renamed b_2 by the
// decompiler because a package of that name exists): the real Actor stand-in under this name.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor {
}
