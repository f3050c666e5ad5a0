package com.cydaro.tween;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for the four color channels, one value per type 0 to 3.
 */
public class ColorAccessor implements TweenAccessor
{
	@Override
	public final int a(final Object target,
							   final int tweenType,
							   final float[] returnValues)
    {
		final com.badlogic.gdx.graphics.b_2 color = ((com.badlogic.gdx.graphics.b_2) target);
		switch (tweenType)
        {
			case 0: returnValues[0] = color.H; return 1;
			case 1: returnValues[0] = color.I; return 1;
			case 2: returnValues[0] = color.J; return 1;
			case 3: returnValues[0] = color.K; return 1;
			// Unknown types return -1 when assertions are off.
			default: assert false; return -1;
		}
	}

	@Override
	public final void b(final Object target, final int tweenType, final float[] newValues)
    {
		final com.badlogic.gdx.graphics.b_2 color = ((com.badlogic.gdx.graphics.b_2) target);
		switch (tweenType)
        {
			case 0: color.H = newValues[0]; break;
			case 1: color.I = newValues[0]; break;
			case 2: color.J = newValues[0]; break;
			case 3: color.K = newValues[0]; break;
			default: assert false; break;
		}
	}
}
