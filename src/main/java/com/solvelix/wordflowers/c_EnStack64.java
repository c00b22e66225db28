/*
 * Typed wrapper over EnStackBase for c_PuzzleWord items. The m_EnStack_new variants return this.
 * The p_Push overloads pass one word, part of an array, or another stack's filled part to p_Push
 * or p_PushArray. p_ObjectEnumerator returns a pooled c_EnStackEnumerator8 that starts at this
 * stack's first item.
 */
package com.solvelix.wordflowers;

/**
 * Stack of puzzle words.
 */
class c_EnStack64 extends EnStackBase<c_PuzzleWord>{
	public c_EnStack64(){
		super(c_PuzzleWord.class);
	}
	public final c_EnStack64 m_EnStack_new(){
		return this;
	}
	public final c_EnStack64 m_EnStack_new2(c_EnStack64 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack64 m_EnStack_new3(c_PuzzleWord[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push600(c_PuzzleWord t_value){
		p_Push(t_value);
	}
	public final void p_Push601(c_PuzzleWord[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push602(c_PuzzleWord[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push603(c_PuzzleWord[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push604(c_EnStack64 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push605(c_EnStack64 t_stack,int t_offset){
		// Derives the count from the source stack's length, so offset 4 on a 4-item stack asks for
		// nothing.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push606(c_EnStack64 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final c_EnStackEnumerator8 p_ObjectEnumerator(){
		return c_EnStackEnumerator8.m_Create(this);
	}
}
