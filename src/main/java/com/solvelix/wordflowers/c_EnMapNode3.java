package com.solvelix.wordflowers;

/**
 * Node of c_EnMap3 (String keys, int values).
 */
class c_EnMapNode3 extends MapTreeNode<String,Integer,c_EnMapNode3>{
	public final int p_Value2(int t_value){
		m_value=t_value;
		return 0;
	}
}
