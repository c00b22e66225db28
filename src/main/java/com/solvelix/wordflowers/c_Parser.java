/*
 * Splits a source string into tokens one at a time, keeping only the current token and its type.
 * p_SetText, which both constructors call, resets the position and reads the first token, so
 * p_Toke is valid straight after construction. The parse helpers compare the current token and
 * advance with p_Bump only on a match.
 */
package com.solvelix.wordflowers;

/**
 * A small C-like tokenizer: identifiers, numbers, string literals and one-character symbols,
 * with white space and // and block comments skipped. c_GlslParser reads shader sources with it.
 */
class c_Parser{
	static final int m_TOKE_EOF=0;
	static final int m_TOKE_IDENT=1;
	static final int m_TOKE_INTLIT=2;
	static final int m_TOKE_FLOATLIT=3;
	static final int m_TOKE_STRINGLIT=4;
	static final int m_TOKE_SYMBOL=5;
	String m__text="";
	int m__pos=0;
	int m__len=0;
	String m__toke="";
	int m__tokeType=0;
	public c_Parser(){
	}
	public final c_Parser m_Parser_new(String t_text){
		p_SetText(t_text);
		return this;
	}
	public final c_Parser m_Parser_new2(){
		p_SetText("");
		return this;
	}
	public final void p_SetText(String t_text){
		m__text=t_text;
		m__pos=0;
		m__len=t_text.length();
		p_Bump();
	}
	/**
	 * Moves to the next token and returns it; at the end of the text the token is "" with type
	 * EOF.
	 */
	public final String p_Bump(){
		// Every character up to space, control characters included, counts as white space; a block
		// comment with no end runs to the end of the text.
		while(m__pos<m__len){
			char t_ch=m__text.charAt(m__pos);
			if(t_ch<=' '){
				m__pos+=1;
			}else if(t_ch=='/' && m__pos+1<m__len && m__text.charAt(m__pos+1)=='/'){
				while(m__pos<m__len && m__text.charAt(m__pos)!='\n'){
					m__pos+=1;
				}
			}else if(t_ch=='/' && m__pos+1<m__len && m__text.charAt(m__pos+1)=='*'){
				int t_end=m__text.indexOf("*/",m__pos+2);
				m__pos=t_end==-1 ? m__len : t_end+2;
			}else{
				break;
			}
		}
		if(m__pos>=m__len){
			m__toke="";
			m__tokeType=m_TOKE_EOF;
			return m__toke;
		}
		int t_start=m__pos;
		char t_ch=m__text.charAt(m__pos);
		m__pos+=1;
		if(Character.isLetter(t_ch) || t_ch=='_'){
			while(m__pos<m__len && (Character.isLetterOrDigit(m__text.charAt(m__pos)) || m__text.charAt(m__pos)=='_')){
				m__pos+=1;
			}
			m__tokeType=m_TOKE_IDENT;
		}else if(Character.isDigit(t_ch) || t_ch=='.' && m__pos<m__len && Character.isDigit(m__text.charAt(m__pos))){
			m__tokeType=t_ch=='.' ? m_TOKE_FLOATLIT : m_TOKE_INTLIT;
			while(m__pos<m__len){
				char t_c=m__text.charAt(m__pos);
				if(t_c=='.' && m__tokeType==m_TOKE_INTLIT){
					m__tokeType=m_TOKE_FLOATLIT;
				}else if(!Character.isDigit(t_c)){
					break;
				}
				m__pos+=1;
			}
		}else if(t_ch=='"'){
			// There are no escapes: the token ends at the next quote and includes both quotes, and
			// with no closing quote it runs to the end of the text.
			while(m__pos<m__len && m__text.charAt(m__pos)!='"'){
				m__pos+=1;
			}
			if(m__pos<m__len){
				m__pos+=1;
			}
			m__tokeType=m_TOKE_STRINGLIT;
		}else{
			// A symbol is always one character, so == comes out as two tokens.
			m__tokeType=m_TOKE_SYMBOL;
		}
		m__toke=m__text.substring(t_start,m__pos);
		return m__toke;
	}
	public final String p_Toke(){
		return m__toke;
	}
	public final int p_TokeType(){
		return m__tokeType;
	}
	public final boolean p_CParse(String t_toke){
		// Requires an exact text match; on a mismatch the current token stays unconsumed.
		if(m__toke.compareTo(t_toke)!=0){
			return false;
		}
		p_Bump();
		return true;
	}
	public final void p_Parse(String t_toke){
		if(!p_CParse(t_toke)){
			bb_std_lang.error("Expecting '"+t_toke+"'");
		}
	}
	/**
	 * The identifier, consumed, or "" (nothing consumed) when the token is not one.
	 */
	public final String p_CParseIdent(){
		if(m__tokeType!=m_TOKE_IDENT){
			return "";
		}
		String t_id=m__toke;
		p_Bump();
		return t_id;
	}
	public final String p_ParseIdent(){
		String t_id=p_CParseIdent();
		if(t_id.length()==0){
			bb_std_lang.error("Expecting identifier");
		}
		return t_id;
	}
}
