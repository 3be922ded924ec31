// Stand-in for libGDX's Music under its shrunk name (com.badlogic.gdx.b.a); see audio.Music.
package com.badlogic.gdx.b;

public interface a extends com.badlogic.gdx.audio.Music {
}
