package com.solvelix.wordflowers;

/**
 * Ordered map from String to boolean (base of c_GameWordMap and c_StringEnMap13); key order
 * comes from p_Compare.
 */
abstract class c_EnMap26 extends MapTree<String,Boolean,c_EnMapNode26>{
	public final c_EnMap26 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode26 p_CreateNode(){
		return new c_EnMapNode26();
	}
	public final boolean p_Get7(String t_key){
		c_EnMapNode26 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return false;
	}
	public final boolean p_Set6(String t_key,boolean t_value){
		return p_Set(t_key,t_value);
	}
	public final boolean p_Remove3(String t_key){
		c_EnMapNode26 t_node=p_FindNode(t_key);
		if(t_node==null){
			return false;
		}
		boolean t_value=t_node.m_value;
		p_RemoveNode(t_node);
		return t_value;
	}
	public final c_EnNodeEnumerator4 p_ObjectEnumerator(){
		return c_EnNodeEnumerator4.m_Create(p_FirstNode());
	}
	/**
	 * The keys in key order, or last key first when t_reverse.
	 */
	public final String[] p_ToKeyArray(boolean t_reverse){
		return p_KeysTo(new String[m_count],t_reverse);
	}
}
