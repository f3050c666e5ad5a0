/*
 * Lets the Universal Tween Engine animate Actor fields. The engine reads current values with
 * getValues, interpolates them, and writes them back with setValues. The tween type code picks
 * which fields, and the returned count says how many array slots are in use.
 */
package com.cydaro.meatball.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.cydaro.meatball.creature.Actor;

public class BoardTweenAccessor implements TweenAccessor  {
	/**
	 * Each code must have a case in both getValues and setValues, or the tween hits the default
	 * branch.
	 */
	public static final int TWEEN_TYPE_ROTATION = 1;
	public static final int TWEEN_TYPE_SCALE_Y = 2;
	public static final int TWEEN_TYPE_SCALEXY = 3;
	public static final int TWEEN_TYPE_SETXY = 4;
	public static final int TWEEN_TYPE_SETX = 5;
	public static final int TWEEN_TYPE_SETY = 6;
	public static final int TWEEN_TYPE_ALPHA = 7;
	
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues) {
		Actor s = (Actor)target;
		// Stays -1 for an unknown code when assertions are disabled, since the default branch then
		// does nothing.
		int returnValuesCount = -1;
		
		switch (tweenType) {
		    case TWEEN_TYPE_ROTATION:
		    	returnValues[0] = s.rotation;
		        returnValuesCount = 1;
		        break;
		    case TWEEN_TYPE_SCALE_Y:
		    	returnValues[0] = s.scaleY;
		        returnValuesCount = 1;
		        break;
		    // Two slots, always x first and then y; setValues reads them back in the same order.
		    case TWEEN_TYPE_SCALEXY:
		    	returnValues[0] = s.scaleX;
		    	returnValues[1] = s.scaleY;
		        returnValuesCount = 2;
		        break;
		    case TWEEN_TYPE_SETXY:
		    	returnValues[0] = s.getX();
		    	returnValues[1] = s.getY();
		        returnValuesCount = 2;
		        break;
		    case TWEEN_TYPE_SETX:
		    	returnValues[0] = s.getX();
		        returnValuesCount = 1;
		        break;
		    case TWEEN_TYPE_SETY:
		    	returnValues[0] = s.getY();
		        returnValuesCount = 1;
		        break;
		    case TWEEN_TYPE_ALPHA:
		    	returnValues[0] = s.alpha;
		        returnValuesCount = 1;
		        break;
		    default:
		        assert false;
		}
		return returnValuesCount;
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues) {
		Actor s = (Actor)target;
		switch (tweenType) {
		    case TWEEN_TYPE_ROTATION: s.rotation = newValues[0]; break;
		    case TWEEN_TYPE_SCALE_Y: s.scaleY = newValues[0]; break;
		    case TWEEN_TYPE_SCALEXY: s.scaleX     = newValues[0]; s.scaleY     = newValues[1]; break;
			// Position writes also move bounds.x and bounds.y, so bounds follows the actor.
			// Without these lines, bounds would keep its old place while the actor moves.
			case TWEEN_TYPE_SETXY: s.setX(newValues[0]); s.setY(newValues[1]); 
				s.bounds.x     = newValues[0]; s.bounds.y     = newValues[1]; break;
			case TWEEN_TYPE_SETX: s.setX(newValues[0]); s.bounds.x     = newValues[0]; break;
		    case TWEEN_TYPE_SETY: s.setY(newValues[0]); s.bounds.y     = newValues[0]; break;
		    case TWEEN_TYPE_ALPHA :  s.alpha = newValues[0]; break;
		    default:
		        assert false;
		    	break;
		}
	}
}
