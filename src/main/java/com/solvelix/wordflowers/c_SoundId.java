package com.solvelix.wordflowers;

/**
 * Handle to one play of a sound: the channel it got and the update it started in, which tell
 * whether the channel still plays this sound. A delayed play holds its handle before it has a
 * channel; stopping it then cancels the play.
 */
class c_SoundId implements c_TimerHandler{
	c_SoundData m_soundData;
	int m_channel;
	int m_updateNumber;
	boolean m_stopped;
	String m_name;
	int m_number;
	float m_volume;
	int m_priority;
	boolean m_looping;
	boolean m_keep;
	c_AppScene m_scene;
	c_BaseNode m_node;
	boolean m_timerPending;
	boolean m_released;
	public c_SoundId(){
		m_soundData=null;
		m_channel=-1;
		m_updateNumber=-1;
		m_stopped=false;
		m_name="";
		m_number=0;
		m_volume=1.0f;
		m_priority=0;
		m_looping=false;
		m_keep=true;
		m_scene=null;
		m_node=null;
		m_timerPending=false;
		m_released=false;
	}
	public static c_SoundId m_Create(){
		if(m_pool.p_IsEmpty()){
			return new c_SoundId().m_SoundId_new();
		}
		c_SoundId t_id=m_pool.p_Pop();
		t_id.m_soundData=null;
		t_id.m_channel=-1;
		t_id.m_updateNumber=-1;
		t_id.m_stopped=false;
		t_id.m_name="";
		t_id.m_scene=null;
		t_id.m_node=null;
		t_id.m_keep=true;
		t_id.m_timerPending=false;
		t_id.m_released=false;
		return t_id;
	}
	static c_EnStack150 m_pool=new c_EnStack150().m_EnStack_new();
	public final c_SoundId m_SoundId_new(){
		return this;
	}
	/**
	 * True while the channel this handle got still plays its sound from that start.
	 */
	public final boolean p_IsPlaying(){
		if(m_stopped || m_channel<0){
			return false;
		}
		return c_SoundManager.m_ChannelInfo(m_channel).p_Verify(m_soundData,m_updateNumber) && bb_soundmojo.g_EnChannelState(m_channel)!=0;
	}
	public final int p_Stop(){
		if(p_IsPlaying()){
			bb_soundmojo.g_EnStopChannel(m_channel);
		}
		m_stopped=true;
		return 0;
	}
	/**
	 * The handle goes back to the pool; the sound itself plays on. A handle whose delay is still
	 * running goes back only when its timer has fired, so the timer never plays another sound.
	 */
	public final int p_Destroy(){
		if(m_released){
			return 0;
		}
		m_released=true;
		m_soundData=null;
		m_scene=null;
		m_node=null;
		if(!m_timerPending){
			m_pool.p_Push239(this);
		}
		return 0;
	}
	public final int p_OnTimer(int t_id){
		m_timerPending=false;
		if(m_released){
			m_pool.p_Push239(this);
			return 0;
		}
		// A delayed sound stopped, or whose node or scene went away meanwhile, is dropped.
		boolean t_gone=m_stopped || (m_node!=null && m_node.p_Destroyed()) || (m_scene!=null && m_scene.p_SceneNode()==null);
		if(!t_gone){
			c_SoundManager.m_PlaySound3(m_name,m_number,m_volume,m_priority,m_looping,(m_keep ? this : null));
		}
		if(!m_keep){
			p_Destroy();
		}
		return 0;
	}
}
