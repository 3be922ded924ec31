// Stand-in for libGDX's SpriteBatch: the engine's batch, usable as Batch and as the shrunk g2d.b; it
// draws nothing (no GL).
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch implements b {
}
