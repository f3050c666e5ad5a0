package com.cydaro.meatball.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Tween accessor for objects cast to k; only tween type 0 is supported, and it reads and writes
 * the field m.
 */
public class GraphicsTweenAccessor implements TweenAccessor  {
	
	@Override
	public final int a(Object target, int tweenType, float[] returnValues) {
		OrthographicCamera s = (OrthographicCamera)target;
		int returnValuesCount = -1;
		switch (tweenType) {
		    case 0:
			    returnValues[0] = s.m;
		        returnValuesCount = 1;
		        break;
		 
		    default:
		        assert false;
		}
		return returnValuesCount;
	}

	@Override
	public final void b(Object target, int tweenType, float[] newValues) {
		OrthographicCamera s = (OrthographicCamera)target;
		switch (tweenType) {
		    case 0: s.m     = newValues[0]; break;
		    default:
		        assert false;
		    	break;
		}
	}
}
