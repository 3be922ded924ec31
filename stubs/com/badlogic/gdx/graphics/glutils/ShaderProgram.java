// Stand-in for libGDX's ShaderProgram, no GL: nothing is compiled.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
    /**
     * Shader errors go unnoticed here; libGDX compiles and reports them.
     */
    public ShaderProgram(String vertexShader, String fragmentShader) {
    }
}
