// Stand-in for libGDX's ShaderProgram: compiles nothing, always reports success.
package com.badlogic.gdx.graphics.glutils;
public class ShaderProgram {
    /** pedantic */
    public static boolean a = true;

    /** isCompiled */
    public boolean b = true;

    public ShaderProgram(String vertexShader, String fragmentShader) {
    }

    /** getLog() */
    public String b() {
        return "";
    }

    /** begin() */
    public void c() {
    }

    /** end(): static after obfuscation. */
    public static void d() {
    }

    /** setUniformi(name, value) */
    public void a(String name, int value) {
    }

    /** setUniformf(name, v1, v2) */
    public void a(String name, float v1, float v2) {
    }

    /** dispose() */
    public void a() {
    }
}
