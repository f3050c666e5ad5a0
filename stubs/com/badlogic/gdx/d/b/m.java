// Stand-in for libGDX's TmxMapLoader.Parameters under its obfuscated name m (no option is set by the code).
package com.badlogic.gdx.d.b;

public class m {
}
