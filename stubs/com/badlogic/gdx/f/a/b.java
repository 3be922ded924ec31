// Stand-in for the shrunk scene2d ui widget com.badlogic.gdx.f.a.b.p (unidentified, only
// constructed), nested in a class b because a class and a package cannot share the name
// com.badlogic.gdx.f.a.b.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class b {
    public static class p extends Actor {
    }
}
