/*
 * A parser whose type parsing reads one identifier, so a type is taken as a single bare name.
 */
package com.solvelix.wordflowers;

class c_GlslParser extends c_Parser{
	public final c_GlslParser m_GlslParser_new(String txt) {
		super.m_Parser_new(txt);
		return this;
	}
	public final c_GlslParser m_GlslParser_new2() {
		super.m_Parser_new2();
		return this;
	}
	public final String p_ParseType(){
		String v=p_ParseIdent();
		return v;
	}
}
