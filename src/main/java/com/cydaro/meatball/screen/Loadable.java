package com.cydaro.meatball.screen;

	/**
	 * Something that is loaded behind the loading screen and then turned into its result.
	 *
	 * @param <T> the type that is created after loading
	 */
	public interface Loadable<T>
	{
	    
    	/**
    	 * Creates the result of the load.
    	 */
    	T create();
	    
    	/**
    	 * Runs before create on the loading screen's show, so work done here finishes before the
    	 * two second wait starts.
    	 */
    	void load();
	    
    	String getName();
	}
