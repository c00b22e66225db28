/*
 * Typed stack of c_GameLevelWord objects on EnStackBase, with p_Push forwarders and p_RemoveLast2
 * passing to the base's p_RemoveLast. Iteration goes through p_ObjectEnumerator, which picks a
 * forward or reverse enumerator from the static m_forwards flag. p_Backwards must be called just
 * before it to get a top-to-bottom walk.
 */
package com.solvelix.wordflowers;

/**
 * Stack of level words.
 */
class c_EnStack191 extends EnStackBase<c_GameLevelWord>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack191(){
		super(c_GameLevelWord.class);
	}
	public final c_EnStack191 m_EnStack_new(){
		return this;
	}
	public final c_EnStack191 m_EnStack_new2(c_EnStack191 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack191 m_EnStack_new3(c_GameLevelWord[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1449(c_GameLevelWord t_value){
		p_Push(t_value);
	}
	public final void p_Push1450(c_GameLevelWord[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1451(c_GameLevelWord[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1452(c_GameLevelWord[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1453(c_EnStack191 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1454(c_EnStack191 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1455(c_EnStack191 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final boolean p_RemoveLast2(c_GameLevelWord t_value){
		return p_RemoveLast(t_value);
	}
	public final c_EnStackEnumerator37 p_ObjectEnumerator(){
		c_EnStackEnumerator37 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator37.m_Create(this);
		}else{
			// The result is stored in a c_EnStackEnumerator37 variable, so this m_Create must
			// return that type or a subtype of it.
			t_enumerator=c_EnStackReverseEnumerator37.m_Create(this);
		}
		// The flag is reset here, so only the first enumerator after p_Backwards runs in reverse.
		// Because the flag is static, p_Backwards on one stack also reverses the next enumerator
		// taken from any other c_EnStack191.
		m_forwards=1;
		return t_enumerator;
	}
	/**
	 * Makes the next p_ObjectEnumerator walk from top to bottom.
	 */
	public final c_EnStack191 p_Backwards(){
		m_forwards=0;
		return this;
	}
}
