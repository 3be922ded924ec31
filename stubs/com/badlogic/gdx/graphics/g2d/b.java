// Stand-in for libGDX's Batch under its shrunk name (com.badlogic.gdx.graphics.g2d.b); see Batch.
package com.badlogic.gdx.graphics.g2d;

public interface b extends Batch {
}
