/*
 * Holds a pooled record of a sound id, priority, volume and loop flag. m_Create reuses an instance
 * from m_pool when one is free and otherwise allocates a new one. p_Destroy returns the instance
 * to the pool, so a caller must not keep using it after that call.
 */
package com.solvelix.wordflowers;

class c_PlaySoundOnLoadData extends Object{
	c_SoundId m_soundId=null;
	float m_volume=.0f;
	int m_priority=0;
	boolean m_looping=false;
	public static c_PlaySoundOnLoadData m_Create(c_SoundId t_soundId,int t_priority,float t_volume,boolean t_looping){
		c_PlaySoundOnLoadData t_=null;
		if(c_PlaySoundOnLoadData.m_pool.p_IsEmpty()){
			t_=(new c_PlaySoundOnLoadData()).m_PlaySoundOnLoadData_new();
		}else{
			t_=c_PlaySoundOnLoadData.m_pool.p_Pop();
		}
		// All four fields are overwritten here, so a reused instance carries nothing over from its
		// last use.
		t_.p_Init14(t_soundId,t_priority,t_volume,t_looping);
		return t_;
	}
	public static c_Stack22 m_CreateStack(){
		if(c_PlaySoundOnLoadData.m_stackPool.p_IsEmpty()){
			return new c_Stack22().m_Stack_new();
		}else{
			return c_PlaySoundOnLoadData.m_stackPool.p_Pop();
		}
	}
	/**
	 * Stacks handed back here are returned by m_CreateStack in last-in, first-out order.
	 */
	public static int m_DestroyStack(c_Stack22 t_stack){
		c_PlaySoundOnLoadData.m_stackPool.p_Push242(t_stack);
		return 0;
	}
	public final int p_Destroy(){
		c_PlaySoundOnLoadData.m_pool.p_Push236(this);
		return 0;
	}
	public final int p_Init14(c_SoundId t_soundId,int t_priority,float t_volume,boolean t_looping){
		this.m_soundId=t_soundId;
		this.m_volume=t_volume;
		this.m_looping=t_looping;
		this.m_priority=t_priority;
		return 0;
	}
	public final c_PlaySoundOnLoadData m_PlaySoundOnLoadData_new(){
		return this;
	}
	public static c_Stack24 m_stackPool;
	public static c_Stack22 m_pool;
}
