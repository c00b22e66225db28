/*
 * Loads a particle effect from a JSON file in the constructor, building one c_Emitter per emitter
 * object and then linking each emitter to its sub-emitter by index. Because all the work happens
 * during construction, p_Loaded and p_Failed are settled as soon as the constructor returns.
 */
package com.solvelix.wordflowers;

/**
 * A particle effect file, shared by every node that plays it:
 * {"maxParticles":N, "skipForward":seconds, "emitters":[{...}, ...]} (emitter keys in c_Emitter).
 * A file that is missing or has no emitters counts as failed.
 */
class c_ParticleData{
	String m_fileName;
	String m_imageFolder;
	c_Stack65 m_emitters;
	int m_maxParticles;
	float m_skipForward;
	boolean m_loaded;
	boolean m_failed;
	public c_ParticleData(){
		m_fileName="";
		m_imageFolder="";
		m_emitters=new c_Stack65().m_Stack_new();
		m_maxParticles=100;
		m_skipForward=.0f;
		m_loaded=false;
		m_failed=false;
	}
	public final c_ParticleData m_ParticleData_new(String t_fileName,String t_imageFolder){
		this.m_fileName=t_fileName;
		this.m_imageFolder=t_imageFolder;
		String t_json=bb_app.g_LoadString(t_fileName);
		// An empty string from bb_app.g_LoadString is treated as a missing file, and the defaults
		// are kept.
		if(t_json.length()==0){
			m_failed=true;
			return this;
		}
		c_EnJsonObject t_root=new c_EnJsonObject().m_EnJsonObject_new4(t_json);
		// Missing keys fall back to 100 particles and no skip-forward.
		m_maxParticles=t_root.p_Get5("maxParticles",100);
		m_skipForward=t_root.p_Get3("skipForward",0.0f);
		c_EnJsonArray t_emitters=t_root.p_GetArray("emitters");
		if(t_emitters!=null){
			for(int t_i=0;t_i<t_emitters.p_Length();t_i=t_i+1){
				c_EnJsonObject t_obj=t_emitters.p_GetObject2(t_i);
				if(t_obj!=null){
					m_emitters.p_Push(new c_Emitter().m_Emitter_new(t_obj,t_imageFolder));
				}
			}
		}
		if(m_emitters.p_Length()==0){
			m_failed=true;
			return this;
		}
		for(int t_i2=0;t_i2<m_emitters.p_Length();t_i2=t_i2+1){
			// Links are made only after every emitter exists, so an emitter can name a later one;
			// an index out of range leaves m_sub null.
			c_Emitter t_emitter=m_emitters.p_Get8(t_i2);
			t_emitter.m_sub=p_GetEmitter(t_emitter.m_subEmitter);
		}
		m_loaded=true;
		return this;
	}
	public final c_ParticleData m_ParticleData_new2(){
		return this;
	}
	public final boolean p_Loaded(){
		return m_loaded;
	}
	public final boolean p_Failed(){
		return m_failed;
	}
	public final int p_MaxParticles(){
		return m_maxParticles;
	}
	public final float p_SkipForward(){
		return m_skipForward;
	}
	public final c_Emitter p_GetEmitter(int t_index){
		if(t_index<0 || t_index>=m_emitters.p_Length()){
			return null;
		}
		return m_emitters.p_Get8(t_index);
	}
}
