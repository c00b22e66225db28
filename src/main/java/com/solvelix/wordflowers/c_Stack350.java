package com.solvelix.wordflowers;

/**
 * Monkey Stack of objects: platform objects (callbacks and listeners handed over by Java APIs), or
 * the engine's draw layers (scenes and nodes, c_EngineApp.m_Layers).
 */
class c_Stack350 extends MonkeyStackBase<Object>{
	public c_Stack350(){
		super(Object.class);
	}
	public final c_Stack350 m_Stack_new(){
		return this;
	}
	/**
	 * For a stack filled from another thread: p_Post and p_Shift lock the stack (so must any other
	 * use of it), and p_Shift takes the oldest item, or null.
	 */
	public final synchronized void p_Post(Object t_value){
		p_Push(t_value);
	}
	public final synchronized Object p_Shift(){
		if(m_length==0){
			return null;
		}
		Object t_value=m_data[0];
		p_Remove(0);
		return t_value;
	}
}
