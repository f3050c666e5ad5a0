/*
 * Tween Engine accessor for a libGDX Color. Tween types 0 to 3 address red, green, blue and alpha,
 * one value each. getValues copies the channel out and returns 1; setValues writes it back.
 */
package com.cydaro.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
public class ColorAccessor implements TweenAccessor
{
	@Override
	public final int getValues(final Object target,
							   final int tweenType,
							   final float[] returnValues)
    {
		final Color color = ((Color) target);
		switch (tweenType)
        {
			case 0: returnValues[0] = color.r; return 1;
			case 1: returnValues[0] = color.g; return 1;
			case 2: returnValues[0] = color.b; return 1;
			case 3: returnValues[0] = color.a; return 1;
			// An unknown type returns -1, and the assertion fails only when assertions are
			// enabled.
			default: assert false; return -1;
		}
	}

	@Override
	public final void setValues(final Object target, final int tweenType, final float[] newValues)
    {
		final Color color = ((Color) target);
		switch (tweenType)
        {
			case 0: color.r = newValues[0]; break;
			case 1: color.g = newValues[0]; break;
			case 2: color.b = newValues[0]; break;
			case 3: color.a = newValues[0]; break;
			default: assert false; break;
		}
	}
}
