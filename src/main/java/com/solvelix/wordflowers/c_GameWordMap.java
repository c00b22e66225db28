/*
 * A word map filled from a stack of words, each stored with the value false, and ordered shortest
 * first with alphabetical ties.
 */
package com.solvelix.wordflowers;

class c_GameWordMap extends c_EnMap26{
	public final c_GameWordMap m_GameWordMap_new(c_StringEnStack words){
		super.m_EnMap_new();
		c_EnStackEnumerator9 en=words.p_ObjectEnumerator();
		while(en.p_HasNext()){
			String w=en.p_NextObject();
			this.p_Set6(w,false);
		}
		return this;
	}
	public final c_GameWordMap m_GameWordMap_new2(){
		super.m_EnMap_new();
		return this;
	}
	// Orders words by length first, then alphabetically
	public final int p_Compare(String x,String y){
		if(x.length()<y.length()){
			return -1;
		}
		if(x.length()>y.length()){
			return 1;
		}
		// Equal lengths fall back to String.compareTo, which compares char values, so "Z" sorts
		// before "a".
		return x.compareTo(y);
	}
}
