package com.cydaro.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.n;

/**
 * Tween accessor for a 3D vector using a and b only; type 3 sets both.
 */
public class Vector3Accessor implements TweenAccessor
{
	@Override
	public final int a(final Object target,
							   final int tweenType,
							   final float[] returnValues)
    {
		final n vector = (n) target;
		switch (tweenType)
        {
			case 1: returnValues[0] = vector.a;  return 1;
			// Returns the count of values written.
			case 2: returnValues[0] = vector.b; return 1;
			case 3: returnValues[0] = vector.a; returnValues[1] = vector.b; return 2;
			default: assert false; return -1;
		}
	}

	@Override
	public final void b(final Object target, final int tweenType, final float[] newValues)
    {
		final n vector = (n) target;
		switch (tweenType)
        {
			case 1: vector.a = newValues[0]; break;
			case 2: vector.b = newValues[0]; break;
			case 3: vector.a = newValues[0]; vector.b = newValues[1]; break;
			default: assert false; break;
		}
	}
}
