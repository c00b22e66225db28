/*
 * Holds a c_SoundData's waiting plays in m_playOnLoad: p_Push236 adds each one, and all are popped
 * once the sound loads.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of sounds to play once loaded.
 */
class c_Stack22 extends MonkeyStackBase<c_PlaySoundOnLoadData>{
	public c_Stack22(){
		super(c_PlaySoundOnLoadData.class);
	}
	public final c_Stack22 m_Stack_new(){
		return this;
	}
	public final c_Stack22 m_Stack_new2(c_PlaySoundOnLoadData[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push236(c_PlaySoundOnLoadData t_value){
		p_Push(t_value);
	}
	public final void p_Push237(c_PlaySoundOnLoadData[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * Pushes t_values from t_offset to the end, so offset 0 pushes the whole array.
	 */
	public final void p_Push238(c_PlaySoundOnLoadData[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
