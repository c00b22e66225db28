/*
 * Pairs a word with an int letter value; the Java constructor sets defaults, m_BountyInPlay_new
 * overwrites both, and m_BountyInPlay_new2 keeps them.
 */
package com.solvelix.wordflowers;

class c_BountyInPlay extends Object{
	String m_word;
	int m_letter;
	public final c_BountyInPlay m_BountyInPlay_new(String t_word,int t_letter){
		this.m_word=t_word;
		this.m_letter=t_letter;
		return this;
	}
	public final c_BountyInPlay m_BountyInPlay_new2(){
		return this;
	}
	c_BountyInPlay(){
		m_word="";
		m_letter=0;
	}
}
