/*
 * Typed wrapper over EnStackBase for c_BountyInPlay items, with constructor helpers that return
 * this and p_Push overloads that forward to the base's p_Push and p_PushArray. Iteration goes
 * through p_ObjectEnumerator, which hands back a pooled c_EnStackEnumerator12 that walks from
 * index 0 upward.
 */
package com.solvelix.wordflowers;

/**
 * Stack of bounties in play.
 */
class c_EnStack44 extends EnStackBase<c_BountyInPlay>{
	public c_EnStack44(){
		super(c_BountyInPlay.class);
	}
	public final c_EnStack44 m_EnStack_new(){
		return this;
	}
	public final c_EnStack44 m_EnStack_new2(c_EnStack44 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack44 m_EnStack_new3(c_BountyInPlay[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push370(c_BountyInPlay t_value){
		p_Push(t_value);
	}
	public final void p_Push371(c_BountyInPlay[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push372(c_BountyInPlay[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push373(c_BountyInPlay[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push374(c_EnStack44 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push375(c_EnStack44 t_stack,int t_offset){
		// Only the filled part of the other stack is read: offset 1 on a 4-item stack asks for 3
		// items.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push376(c_EnStack44 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	/**
	 * m_Create takes an enumerator from c_EnStackEnumerator12's pool, or makes one if the pool is
	 * empty, points it at this stack and sets its index to 0.
	 */
	public final c_EnStackEnumerator12 p_ObjectEnumerator(){
		return c_EnStackEnumerator12.m_Create(this);
	}
}
