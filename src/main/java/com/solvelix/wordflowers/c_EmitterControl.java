/*
 * Drives one emitter over time for a particle group, turning a per-second rate into whole
 * particles on each update. p_Reset loads the delay, duration and initial-burst values from the
 * emitter, p_Update7 counts them down and emits, and p_IsActive reads the same timers to report
 * whether more particles can come. Init grabs the emitter image and p_Destroy releases it.
 */
package com.solvelix.wordflowers;

class c_EmitterControl{
	c_ParticleGroup m_group=null;
	c_Emitter m_emitter=null;
	float m_emitDelayTimer=.0f;
	float m_emitDurationTimer=.0f;
	float m_emitAccumulator=.0f;
	public final c_EmitterControl m_EmitterControl_new(c_ParticleGroup group,c_Emitter emitter){
		p_Init37(group,emitter);
		return this;
	}
	public final c_EmitterControl m_EmitterControl_new2(){
		return this;
	}
	public final int p_Destroy(){
		m_group=null;
		m_emitter.p_ReleaseImage();
		return 0;
	}
	public final c_EmitterControl p_Init37(c_ParticleGroup group,c_Emitter emitter){
		m_group=group;
		m_emitter=emitter;
		m_emitter.p_GrabImage2();
		p_Reset();
		return this;
	}
	public final int p_IsActive(){
		if(m_emitter.m_subEmitOnly){
			return 0;
		}
		if(m_emitter.m_emitDelay>0.0f && m_emitDelayTimer>0.0f){
			return 1;
		}
		if(m_emitter.m_emitDuration>0.0f && m_emitDurationTimer<=0.0f){
			return 0;
		}
		if(m_emitter.m_emitRate<=0.0f && m_emitAccumulator<1.0f){
			return 0;
		}
		return 1;
	}
	public final boolean p_Loaded(){
		return m_emitter.p_Loaded();
	}
	public final int p_Reset(){
		m_emitDelayTimer=m_emitter.m_emitDelay;
		m_emitDurationTimer=m_emitter.m_emitDuration;
		m_emitAccumulator=m_emitter.m_emitInitial;
		return 0;
	}
	public final int p_Update7(float dt,float emitterAngle,float emitterX,float emitterY){
		if(m_emitter.m_subEmitOnly){
			return 0;
		}
		if(!m_emitter.p_Loaded()){
			return 0;
		}
		// degrees to radians
		float angle=emitterAngle*0.01745329238f;
		c_Emitter emitter=m_emitter;
		if(emitter.m_emitDelay>0.0f && m_emitDelayTimer>0.0f){
			m_emitDelayTimer-=dt;
			if(m_emitDelayTimer>=0.0f){
				return 0;
			}
			// only the time past the end of the delay counts towards emission
			dt=-m_emitDelayTimer;
		}
		if(emitter.m_emitDuration>0.0f){
			if(m_emitDurationTimer<=0.0f){
				return 0;
			}
			// Clamped to the remaining duration: with 0.1 s left and dt 0.2, only 0.1 s is emitted
			// and the timer ends at zero.
			if(m_emitDurationTimer<dt){
				dt=m_emitDurationTimer;
				m_emitDurationTimer=0.0f;
			}else{
				m_emitDurationTimer-=dt;
			}
		}
		m_emitAccumulator+=emitter.m_emitRate*dt;
		// The fraction carries over between updates: rate 30, dt 0.05 and 0.2 carried gives 1.7,
		// so one particle is emitted and 0.7 is kept.
		int count=(int)m_emitAccumulator;
		if(count>0){
			emitter.p_Emit4(m_group,count,angle,emitterX,emitterY);
			m_emitAccumulator-=(float)count;
		}
		return 0;
	}
}
