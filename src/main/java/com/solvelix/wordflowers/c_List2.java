package com.solvelix.wordflowers;

/**
 * Monkey's List of c_JSONDataItem around a head node linked to itself, walked by c_Enumerator16.
 */
class c_List2 {
	c_Node33 m__head=new c_Node33().m_Node_new2();
	public final c_List2 m_List_new(){
		return this;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node33 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_n+=1;
			t_node=t_node.m__succ;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	public final c_Node33 p_AddLast(c_JSONDataItem t_data){
		return new c_Node33().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator16 p_ObjectEnumerator(){
		return new c_Enumerator16().m_Enumerator_new(this);
	}
}
