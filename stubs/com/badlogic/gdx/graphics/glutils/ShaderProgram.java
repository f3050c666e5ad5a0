// Stand-in for libGDX's ShaderProgram: compiles nothing, always reports success.
package com.badlogic.gdx.graphics.glutils;
public class ShaderProgram {
    /** pedantic */
    public static boolean pedantic = true;

    /** isCompiled */
    public boolean isCompiled = true;

    public ShaderProgram(String vertexShader, String fragmentShader) {
    }

    /** getLog() */
    public String getLog() {
        return "";
    }

    /** begin() */
    public void begin() {
    }

    /** end(): static after obfuscation. */
    public static void end() {
    }

    /** setUniformi(name, value) */
    public void setUniformi(String name, int value) {
    }

    /** setUniformf(name, v1, v2) */
    public void setUniformf(String name, float v1, float v2) {
    }

    /** dispose() */
    public void dispose() {
    }
}
