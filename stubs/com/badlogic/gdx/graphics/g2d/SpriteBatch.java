// Stand-in for libGDX's SpriteBatch: the engine's batch; it draws nothing (no GL).
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch implements Batch {
}
