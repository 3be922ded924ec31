// Stand-in for libGDX's shrunk scene2d Stage (com.badlogic.gdx.f.a.h): the Stage stand-in under this name.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.c.c;

public class h extends Stage {
    public h(c viewport) { super(viewport); }
}
