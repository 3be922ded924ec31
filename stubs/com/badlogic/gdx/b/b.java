// Stand-in for libGDX's Sound under its shrunk name (com.badlogic.gdx.b.b); see audio.Sound.
package com.badlogic.gdx.b;

public interface b extends com.badlogic.gdx.audio.Sound {
}
