/*
 * Empty class with a no-argument constructor and no state.
 */
package com.solvelix.wordflowers;

class c_BBGameEvent{
	public c_BBGameEvent(){
	}
}
