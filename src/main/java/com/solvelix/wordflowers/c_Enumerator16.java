/*
 * Walks a circular c_List2 of JSON items, starting after the head sentinel and ending on reaching
 * the head again.
 */
package com.solvelix.wordflowers;

class c_Enumerator16{
	c_List2 m__list=null;
	c_Node33 m__curr=null;
	public final c_Enumerator16 m_Enumerator_new(c_List2 list){
		m__list=list;
		m__curr=list.m__head.m__succ;
		return this;
	}
	public final c_Enumerator16 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		// skip nodes that were unlinked from the list
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		// In an empty list the head's successor is the head itself, so this returns false
		// immediately.
		return m__curr!=m__list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		// Relies on p_HasNext to skip unlinked nodes first, so pair every call with it.
		c_JSONDataItem data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return data;
	}
}
