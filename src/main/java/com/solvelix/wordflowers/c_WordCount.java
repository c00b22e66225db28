/*
 * Holds one word with an integer count, starting at zero, and an initially empty stack of level
 * strings.
 */
package com.solvelix.wordflowers;

class c_WordCount{
	String m_word="";
	int m_count=0;
	c_EnStringStack m_levels=(new c_EnStringStack()).m_EnStringStack_new3();
	public final c_WordCount m_WordCount_new(String t_word){
		this.m_word=t_word;
		return this;
	}
	public final c_WordCount m_WordCount_new2(){
		return this;
	}
}
