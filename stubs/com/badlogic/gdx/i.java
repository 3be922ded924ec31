// Stand-in for libGDX's InputProcessor under its shrunk name (com.badlogic.gdx.i); see InputProcessor.
package com.badlogic.gdx;

public interface i extends InputProcessor {
}
