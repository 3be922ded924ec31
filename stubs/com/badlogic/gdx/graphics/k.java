// Stand-in for libGDX's OrthographicCamera under its shrunk name (com.badlogic.gdx.graphics.k).
package com.badlogic.gdx.graphics;

public class k extends OrthographicCamera {
}
