package com.solvelix.wordflowers;

/**
 * Link of Monkey's List of c_XMLNode (c_List). A removed node keeps its links so an enumerator
 * standing on it can still step on.
 */
class c_Node28 {
	c_Node28 m__succ=null;
	c_Node28 m__pred=null;
	c_XMLNode m__data=null;
	public final c_Node28 m_Node_new(c_Node28 t_succ,c_Node28 t_pred,c_XMLNode t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * The list's head: linked to itself.
	 */
	public final c_Node28 m_Node_new2(){
		m__succ=this;
		m__pred=this;
		return this;
	}
	public final c_XMLNode p_Value(){
		return m__data;
	}
	public final int p_Remove(){
		if(m__succ.m__pred!=this){
			bb_std_lang.error("Illegal operation on removed node");
		}
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
