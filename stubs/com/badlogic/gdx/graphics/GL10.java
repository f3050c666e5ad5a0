// Stand-in for libGDX's GL10 interface: only the inherited GL20 constants are used.
package com.badlogic.gdx.graphics;

public interface GL10 extends GL20 {
}
