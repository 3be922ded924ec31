// Stand-in for libGDX Align: the alignment bits the code names.
package com.badlogic.gdx.utils;

public class Align {
    public static final int center = 1;
    public static final int right = 16;
}
