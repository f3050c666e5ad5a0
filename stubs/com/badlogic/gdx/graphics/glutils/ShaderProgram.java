// Stand-in for libGDX's ShaderProgram: compiles nothing, always reports success.
package com.badlogic.gdx.graphics.glutils;
public class ShaderProgram {
    public static boolean pedantic = true;

    public boolean isCompiled = true;

    public ShaderProgram(String vertexShader, String fragmentShader) {
    }

    public String getLog() {
        return "";
    }

    public void begin() {
    }

    /** end(): static after obfuscation. */
    public static void end() {
    }

    public void setUniformi(String name, int value) {
    }

    public void setUniformf(String name, float v1, float v2) {
    }

    public void dispose() {
    }
}
