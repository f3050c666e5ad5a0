/*
 * Lets the tween engine animate an OrthographicCamera's zoom. Type code 0 is the only one handled,
 * reading and writing a single value.
 */
package com.cydaro.meatball.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class GraphicsTweenAccessor implements TweenAccessor  {
	
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues) {
		OrthographicCamera s = (OrthographicCamera)target;
		// An unknown code returns -1 when assertions are disabled.
		int returnValuesCount = -1;
		switch (tweenType) {
		    case 0:
			    returnValues[0] = s.zoom;
		        returnValuesCount = 1;
		        break;
		 
		    default:
		        assert false;
		}
		return returnValuesCount;
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues) {
		OrthographicCamera s = (OrthographicCamera)target;
		switch (tweenType) {
		    // Only zoom changes here; the camera's matrices change only when its update() runs.
		    case 0: s.zoom     = newValues[0]; break;
		    default:
		        assert false;
		    	break;
		}
	}
}
