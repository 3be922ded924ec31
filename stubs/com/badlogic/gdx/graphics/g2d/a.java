// Stand-in for an unidentified libGDX g2d class under its shrunk name (com.badlogic.gdx.graphics.g2d.a):
// the game only declares fields of this type and leaves them null.
package com.badlogic.gdx.graphics.g2d;

public class a {
}
