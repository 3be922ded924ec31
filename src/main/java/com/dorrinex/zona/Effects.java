package com.dorrinex.zona;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * The screens' overlay shader: handed to the stage's batch each frame and advanced by the frame
 * time. The sources are the plain sprite-batch shader.
 */
public class Effects extends ShaderProgram {
    private static final String VERTEX = "attribute vec4 a_position;\nattribute vec4 a_color;\n"
            + "attribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\n"
            + "varying vec2 v_texCoords;\nvoid main() {\n  v_color = a_color;\n"
            + "  v_texCoords = a_texCoord0;\n  gl_Position = u_projTrans * a_position;\n}\n";
    private static final String FRAGMENT = "#ifdef GL_ES\nprecision mediump float;\n#endif\n"
            + "varying vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\n"
            + "void main() {\n  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n}\n";

    /** Seconds the effect has run. */
    public float time;

    public Effects() {
        super(VERTEX, FRAGMENT);
    }

    /**
     * update and render both add the same delta here, so calling both in one frame counts that
     * frame twice.
     */
    public void a(float delta) {
        // Time only grows and is never reset for the life of the shader.
        time += delta;
    }

    public void update(float delta) {
        a(delta);
    }

    public void render(float delta) {
        a(delta);
    }
}
