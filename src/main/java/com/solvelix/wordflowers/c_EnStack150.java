/*
 * Holds c_SoundId objects in an EnStackBase, with chainable constructors and push overloads that
 * forward to p_Push and p_PushArray. p_ObjectEnumerator reads the class-wide m_forwards flag to
 * pick a forward or reverse enumerator. It then restores the flag to 1, so a reverse walk lasts
 * for a single enumeration across all instances.
 */
package com.solvelix.wordflowers;

/**
 * Stack of sound ids.
 */
class c_EnStack150 extends EnStackBase<c_SoundId>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack150(){
		super(c_SoundId.class);
	}
	public final c_EnStack150 m_EnStack_new(){
		return this;
	}
	public final c_EnStack150 m_EnStack_new2(c_EnStack150 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack150 m_EnStack_new3(c_SoundId[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push239(c_SoundId t_value){
		p_Push(t_value);
	}
	public final void p_Push240(c_SoundId[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push241(c_SoundId[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push242(c_SoundId[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push243(c_EnStack150 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push244(c_EnStack150 t_stack,int t_offset){
		// Count is the source length minus the offset, so a source of 4 items with offset 1 pushes
		// its last 3.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push245(c_EnStack150 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final c_EnStackEnumerator33 p_ObjectEnumerator(){
		c_EnStackEnumerator33 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator33.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator33.m_Create(this);
		}
		// The flag is restored on both branches, so a leftover 0 never reverses any later
		// enumeration.
		m_forwards=1;
		return t_enumerator;
	}
}
