// Stand-in for libGDX's Screen under its shrunk name (com.badlogic.gdx.m); see Screen.
package com.badlogic.gdx;

public interface m extends Screen {
}
