package com.solvelix.wordflowers;

/**
 * Node of c_EnMap26 (String keys, boolean values).
 */
class c_EnMapNode26 extends MapTreeNode<String,Boolean,c_EnMapNode26>{
	public final int p_Value12(boolean t_value){
		m_value=t_value;
		return 0;
	}
}
