/*
 * Tween Engine accessor for Vector2. Type 1 tweens x, type 2 tweens y and type 3 tweens both.
 * getValues returns the number of floats written, so the engine knows how many to interpolate.
 */
package com.cydaro.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

public class Vector2Accessor implements TweenAccessor
{
	@Override
	public final int getValues(final Object target,
							   final int tweenType,
							   final float[] returnValues)
    {
		final Vector2 vector = (Vector2) target;
		switch (tweenType)
        {
			case 1: returnValues[0] = vector.x;  return 1;
			// Returns the count of values written; the tween engine reads that many values.
			case 2: returnValues[0] = vector.y; return 1;
			// Type 3 fills slots 0 and 1 in x, y order, the same order setValues reads them.
			case 3:
                returnValues[0] = vector.x;
                returnValues[1] = vector.y;
                return 2;

			// There is no type 0 here, unlike ColorAccessor, so type 0 falls to this branch.
			default: assert false; return -1;
		}
	}

	@Override
	public final void setValues(final Object target,
                                final int tweenType,
                                final float[] newValues)
    {
		final Vector2 vector = (Vector2) target;
		switch (tweenType)
        {
			case 1: vector.x = newValues[0]; break;
			case 2: vector.y = newValues[0]; break;
			case 3:
                vector.x = newValues[0];
                vector.y = newValues[1];
                break;
			default: assert false; break;
		}
	}
}
