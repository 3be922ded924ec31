// Stand-in for libGDX's AndroidApplicationConfiguration: no settings are read (no GL surface).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
