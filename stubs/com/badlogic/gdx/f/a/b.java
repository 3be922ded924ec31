// Stand-in for the un-renamed shrunk scene2d Actor (com.badlogic.gdx.f.a.b). The shrunk ui widget
// com.badlogic.gdx.f.a.b.p (Image-like, only constructed) is nested here, because a class and a
// package cannot share the name com.badlogic.gdx.f.a.b.
package com.badlogic.gdx.f.a;

public class b extends b_2 {
    public static class p extends b_2 {
    }
}
