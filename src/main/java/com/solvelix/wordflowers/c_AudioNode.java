/*
 * Scene node that replays one sound on a randomized timer and scales its volume by the node's
 * on-screen scale and position. p_OnUpdate2 counts the timer down and starts a sound when it
 * expires. While a sound handle is held, it pushes volume changes from p_CalcVolume to
 * c_SoundManager, or stops the sound when the volume reaches zero. p_Setup10 configures the node,
 * and p_OnDestroy clears its sound state and position cache.
 */
package com.solvelix.wordflowers;

class c_AudioNode extends c_BaseNode{
	String m_soundFile;
	int m_soundNum;
	c_SoundId m_soundId;
	float m_timer;
	float m_delay;
	float m_delayRnd;
	float m_volume;
	int m_volumeFlags;
	float m_lastAbsoluteX;
	float m_lastAbsoluteY;
	float m_lastAbsoluteScale;
	boolean m_alwaysOn;
	public c_AudioNode(){
		m_soundFile="";
		m_soundNum=0;
		m_soundId=null;
		m_timer=.0f;
		m_delay=1.0f;
		m_delayRnd=.0f;
		m_volume=.0f;
		m_volumeFlags=0;
		// The -999 sentinels make the first p_CalcVolume after creation or p_OnDestroy recompute,
		// instead of returning the cached m_volume.
		m_lastAbsoluteX=-999.0f;
		m_lastAbsoluteY=-999.0f;
		m_lastAbsoluteScale=-999.0f;
		m_alwaysOn=true;
	}
	public static c_AudioNode m_CreateAudioNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_w,float t_h,String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
		c_AudioNode t_node=bb_std_lang.as(c_AudioNode.class,c_AudioNode.m_GetFromPool());
		t_node.p_OnCreateAudioNode(t_parent,t_tag,t_x,t_y,t_w,t_h,t_soundFile,t_soundNum,t_delay,t_delayRnd);
		return t_node;
	}
	public static c_AudioNode m_CreateAudioNode2(c_BaseNode t_parent,int t_tag,c_Panel t_parentPanel,String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
		c_AudioNode t_node=bb_std_lang.as(c_AudioNode.class,c_AudioNode.m_GetFromPool());
		t_node.p_OnCreateAudioNode2(t_parent,t_tag,t_parentPanel,t_soundFile,t_soundNum,t_delay,t_delayRnd);
		return t_node;
	}
	/**
	 * Reuses a node when pool 18 has one; otherwise it builds a new node of type 18, so the pool
	 * number and node type match.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(18);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (c_AudioNode)(new c_AudioNode().m_AudioNode_new(18));
	}
	public final c_AudioNode m_AudioNode_new(int t_type){
		super.m_BaseNode_new(t_type);
		return this;
	}
	/**
	 * Returns absolute scaleX*scaleY, clamped to 0..1 and reduced near screen edges when
	 * m_volumeFlags bits are set. If the truncated position and the scale equal those from the
	 * last call, it returns the stored m_volume without recomputing.
	 */
	public final float p_CalcVolume(){
		float t_absoluteScale=p_AbsoluteScaleX()*p_AbsoluteScaleY();
		int t_absoluteX=(int)p_AbsoluteX();
		int t_absoluteY=(int)p_AbsoluteY();
		if(t_absoluteScale==m_lastAbsoluteScale && t_absoluteX==m_lastAbsoluteX && t_absoluteY==m_lastAbsoluteY){
			return m_volume;
		}
		this.m_lastAbsoluteX=(float)t_absoluteX;
		this.m_lastAbsoluteY=(float)t_absoluteY;
		this.m_lastAbsoluteScale=t_absoluteScale;
		int t_1stScreenWidth=(int)c_EngineApp.m_GetScreenWidth();
		int t_1stScreenHeight=c_EngineApp.m_GetScreenHeight();
		// Bit 1 fades on x and bit 2 on y, each with an edge band one sixth of the screen wide.
		// Depth into the band is divided by the screen size, and the vector length times 3 is
		// subtracted from 1. Example with width 600, x 40 and bit 1: the band edge is 100, so dx
		// is 60, 60/600 is 0.1 and the curve is 0.7. A scale of 1 then gives 0.7.
		if((this.m_volumeFlags&3)!=0){
			int t_2ndScreenWidth=t_1stScreenWidth/6;
			int t_2ndScreenHeight=t_1stScreenHeight/6;
			int t_2ndScreenXRight=(int)((float)t_1stScreenWidth-(float)t_1stScreenWidth/6.0f);
			int t_2ndScreenYRight=(int)((float)t_1stScreenHeight-(float)t_1stScreenHeight/6.0f);
			float t_dx=0.0f;
			if((this.m_volumeFlags&1)!=0){
				if(t_absoluteX<t_2ndScreenWidth){
					t_dx=(float)-(t_absoluteX-t_2ndScreenWidth);
				}else{
					if(t_absoluteX>t_2ndScreenXRight){
						t_dx=(float)(t_absoluteX-t_2ndScreenXRight);
					}
				}
			}
			float t_dy=0.0f;
			if((this.m_volumeFlags&2)!=0){
				if(t_absoluteY<t_2ndScreenHeight){
					t_dy=(float)-(t_absoluteY-t_2ndScreenHeight);
				}else{
					if(t_absoluteY>t_2ndScreenYRight){
						t_dy=(float)(t_absoluteY-t_2ndScreenYRight);
					}
				}
			}
			t_dx/=(float)t_1stScreenWidth;
			t_dy/=(float)t_1stScreenHeight;
			float t_curve=1.0f-(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy)*3.0f;
			t_absoluteScale*=t_curve;
		}else{
			// Without edge flags, a node that is not always on is muted when its x or y is
			// negative or lies beyond the screen width or height.
			if(!m_alwaysOn){
				if(m_lastAbsoluteX<0.0f || t_absoluteX>t_1stScreenWidth){
					t_absoluteScale=.0f;
				}
				if(m_lastAbsoluteY<0.0f || t_absoluteY>t_1stScreenHeight){
					t_absoluteScale=.0f;
				}
			}
		}
		if(t_absoluteScale>1.0f){
			t_absoluteScale=1.0f;
		}
		if(t_absoluteScale<0.0f){
			t_absoluteScale=.0f;
		}
		return t_absoluteScale;
	}
	public final int p_OnCreateAudioNode(c_BaseNode t_parent,int t_tag,float t_ax,float t_ay,float t_aw,float t_ah,String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
		super.p_OnCreate2(t_parent,t_tag,t_ax,t_ay,t_aw,t_ah,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_Setup10(t_soundFile,t_soundNum,t_delay,t_delayRnd);
		return 0;
	}
	public final int p_OnCreateAudioNode2(c_BaseNode t_parent,int t_tag,c_Panel t_parentPanel,String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
		super.p_OnCreate3(t_parent,t_tag,t_parentPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_Setup10(t_soundFile,t_soundNum,t_delay,t_delayRnd);
		return 0;
	}
	public final int p_OnDestroy(){
		p_StopSound();
		this.m_soundFile="";
		this.m_timer=.0f;
		this.m_delay=1.0f;
		this.m_delayRnd=.0f;
		p_ReleaseSoundId();
		this.m_volume=1.0f;
		this.m_volumeFlags=0;
		this.m_soundNum=0;
		this.m_lastAbsoluteX=-999.0f;
		this.m_lastAbsoluteY=-999.0f;
		this.m_lastAbsoluteScale=-999.0f;
		this.m_alwaysOn=true;
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		// While sound is off, the handle is dropped and the timer zeroed, so a sound starts on the
		// first update after sound is turned back on.
		if(c_SoundManager.m_IsSoundOff()){
			if(this.m_soundId!=null){
				p_ReleaseSoundId();
				this.m_timer=0.0f;
			}
			return 0;
		}
		if(this.m_soundFile.length()==0 || !p_Visible2()){
			return 0;
		}
		this.m_timer-=t_elapsed;
		if(this.m_timer<=0.0f){
			// Rearms the timer with the base delay plus a random part derived from m_delayRnd.
			this.m_timer=this.m_delay+bb_random.g_Rnd3(this.m_delayRnd);
			float t_volume=p_CalcVolume();
			p_PlaySound(t_volume);
		}else{
			if(this.m_soundId!=null){
				float t_volume2=p_CalcVolume();
				if(t_volume2!=this.m_volume){
					this.m_volume=t_volume2;
					if(t_volume2<=0.0f){
						p_StopSound();
					}else{
						// If the manager can no longer set the volume, the handle is dropped and
						// the next play waits for the timer.
						if(!c_SoundManager.m_SetSoundlVolume(this.m_soundId,t_volume2)){
							p_ReleaseSoundId();
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_PlaySound(float t_volume){
		p_ReleaseSoundId();
		this.m_volume=t_volume;
		// At zero volume nothing plays and the timer becomes 0.1, so the node retries shortly
		// instead of waiting a full delay.
		if(t_volume<=0.0f){
			this.m_timer=0.1f;
			return 0;
		}
		this.m_soundId=c_SoundManager.m_PlaySound2(this.m_soundFile,this.m_soundNum,this.m_volume,0,true,false);
		return 0;
	}
	public final int p_ReleaseSoundId(){
		if(this.m_soundId!=null){
			this.m_soundId.p_Destroy();
			this.m_soundId=null;
		}
		return 0;
	}
	public final int p_SetSound(String t_soundFile,int t_soundNum){
		this.m_soundFile=t_soundFile;
		this.m_soundNum=t_soundNum;
		p_StopSound();
		return 0;
	}
	public final int p_Setup10(String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
		p_SetSound(t_soundFile,t_soundNum);
		this.m_delay=t_delay;
		this.m_delayRnd=t_delayRnd;
		// The first play waits only for the random part of m_delayRnd, not the full delay.
		this.m_timer=bb_random.g_Rnd3(t_delayRnd);
		return 0;
	}
	public final int p_StopSound(){
		if(this.m_soundId!=null){
			c_SoundManager.m_StopSound(this.m_soundId);
			p_ReleaseSoundId();
			// Zeroing the timer makes the next visible update start the sound again.
			this.m_timer=.0f;
		}
		return 0;
	}
	public final int p_Visible(boolean t_bValue){
		if(!t_bValue){
			p_StopSound();
		}
		super.p_Visible(t_bValue);
		return 0;
	}
	public final boolean p_Visible2(){
		return super.p_Visible2();
	}
}
