/*
 * Stack whose elements are themselves letter stacks (c_EnStack109); pushes delegate to
 * EnStackBase, and p_ObjectEnumerator chooses a forward or reverse walk from the class-wide
 * m_forwards flag.
 */
package com.solvelix.wordflowers;

/**
 * Stack of letter-node stacks.
 */
class c_EnStack110 extends EnStackBase<c_EnStack109>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack110(){
		super(c_EnStack109.class);
	}
	public final c_EnStack110 m_EnStack_new(){
		return this;
	}
	public final c_EnStack110 m_EnStack_new2(c_EnStack110 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack110 m_EnStack_new3(c_EnStack109[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push903(c_EnStack109 t_value){
		p_Push(t_value);
	}
	public final void p_Push904(c_EnStack109[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push905(c_EnStack109[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push906(c_EnStack109[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push907(c_EnStack110 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push908(c_EnStack110 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push909(c_EnStack110 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	/**
	 * Any non-zero flag gives a c_EnStackEnumerator26; zero gives c_EnStackReverseEnumerator26,
	 * which can be returned here only because it is a subtype. Since the flag is static, it
	 * applies to whichever c_EnStack110 is enumerated next.
	 */
	public final c_EnStackEnumerator26 p_ObjectEnumerator(){
		c_EnStackEnumerator26 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator26.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator26.m_Create(this);
		}
		// Set back to 1 even when it already was, so a reversed walk must be requested anew right
		// before each loop.
		m_forwards=1;
		return t_enumerator;
	}
}
