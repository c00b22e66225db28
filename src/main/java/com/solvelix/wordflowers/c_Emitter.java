package com.solvelix.wordflowers;

/**
 * One emitter of a particle effect, read from its JSON object. Timing ("delay", "duration",
 * "rate", "initial") is run per node by c_EmitterControl; this holds what each new particle gets:
 * image, life, speed and direction, scale, alpha, colour, spin and forces. A "subEmitOnly"
 * emitter never emits by itself: it fires "subCount" particles where a particle of an emitter
 * naming it as "subEmitter" (its index) dies.
 */
class c_Emitter{
	String m_image;
	c_EnImage m_enImage;
	int m_imageUsers;
	float m_emitDelay;
	float m_emitDuration;
	float m_emitRate;
	float m_emitInitial;
	boolean m_subEmitOnly;
	int m_subEmitter;
	int m_subCount;
	c_Emitter m_sub;
	float m_x;
	float m_y;
	float m_width;
	float m_height;
	float m_life;
	float m_lifeRnd;
	float m_speed;
	float m_speedRnd;
	float m_angle;
	float m_spread;
	float m_scale;
	float m_scaleRnd;
	float m_scaleEnd;
	float m_alpha;
	float m_alphaEnd;
	int m_color;
	int m_colorEnd;
	float m_rotation;
	float m_rotationRnd;
	float m_spin;
	float m_spinRnd;
	boolean m_additive;
	c_Stack413 m_forces;
	public c_Emitter(){
		m_image="";
		m_enImage=null;
		m_imageUsers=0;
		m_emitDelay=.0f;
		m_emitDuration=.0f;
		m_emitRate=.0f;
		m_emitInitial=.0f;
		m_subEmitOnly=false;
		m_subEmitter=-1;
		m_subCount=0;
		m_sub=null;
		m_x=.0f;
		m_y=.0f;
		m_width=.0f;
		m_height=.0f;
		m_life=1.0f;
		m_lifeRnd=.0f;
		m_speed=.0f;
		m_speedRnd=.0f;
		m_angle=.0f;
		m_spread=.0f;
		m_scale=1.0f;
		m_scaleRnd=.0f;
		m_scaleEnd=1.0f;
		m_alpha=1.0f;
		m_alphaEnd=1.0f;
		m_color=16777215;
		m_colorEnd=16777215;
		m_rotation=.0f;
		m_rotationRnd=.0f;
		m_spin=.0f;
		m_spinRnd=.0f;
		m_additive=false;
		m_forces=new c_Stack413().m_Stack_new();
	}
	public final c_Emitter m_Emitter_new(c_EnJsonObject t_obj,String t_imageFolder){
		m_image=t_obj.p_Get2("image","");
		if(m_image.length()!=0){
			m_image=t_imageFolder+m_image;
		}
		m_emitDelay=t_obj.p_Get3("delay",0.0f);
		m_emitDuration=t_obj.p_Get3("duration",0.0f);
		m_emitRate=t_obj.p_Get3("rate",0.0f);
		m_emitInitial=t_obj.p_Get3("initial",0.0f);
		m_subEmitOnly=t_obj.p_Get6("subEmitOnly",false);
		m_subEmitter=t_obj.p_Get5("subEmitter",-1);
		m_subCount=t_obj.p_Get5("subCount",0);
		m_x=t_obj.p_Get3("x",0.0f);
		m_y=t_obj.p_Get3("y",0.0f);
		m_width=t_obj.p_Get3("w",0.0f);
		m_height=t_obj.p_Get3("h",0.0f);
		m_life=t_obj.p_Get3("life",1.0f);
		m_lifeRnd=t_obj.p_Get3("lifeRnd",0.0f);
		m_speed=t_obj.p_Get3("speed",0.0f);
		m_speedRnd=t_obj.p_Get3("speedRnd",0.0f);
		m_angle=t_obj.p_Get3("angle",0.0f);
		m_spread=t_obj.p_Get3("spread",0.0f);
		m_scale=t_obj.p_Get3("scale",1.0f);
		m_scaleRnd=t_obj.p_Get3("scaleRnd",0.0f);
		m_scaleEnd=t_obj.p_Get3("scaleEnd",m_scale);
		m_alpha=t_obj.p_Get3("alpha",1.0f);
		m_alphaEnd=t_obj.p_Get3("alphaEnd",m_alpha);
		m_color=t_obj.p_Get5("color",16777215);
		m_colorEnd=t_obj.p_Get5("colorEnd",m_color);
		m_rotation=t_obj.p_Get3("rotation",0.0f);
		m_rotationRnd=t_obj.p_Get3("rotationRnd",0.0f);
		m_spin=t_obj.p_Get3("spin",0.0f);
		m_spinRnd=t_obj.p_Get3("spinRnd",0.0f);
		m_additive=t_obj.p_Get6("additive",false);
		c_EnJsonArray t_forces=t_obj.p_GetArray("forces");
		if(t_forces!=null){
			for(int t_i=0;t_i<t_forces.p_Length();t_i=t_i+1){
				c_EnJsonObject t_fObj=t_forces.p_GetObject2(t_i);
				if(t_fObj!=null){
					c_Force t_force=c_Force.m_Load(t_fObj);
					if(t_force!=null){
						m_forces.p_Push(t_force);
					}
				}
			}
		}
		return this;
	}
	public final c_Emitter m_Emitter_new2(){
		return this;
	}
	/**
	 * Each control that runs this emitter holds the image; it is fetched for the first and let go
	 * with the last.
	 */
	public final int p_GrabImage2(){
		m_imageUsers+=1;
		if(m_imageUsers==1 && m_image.length()!=0){
			m_enImage=c_ImageManager.m_GetEnImage(m_image,true,true);
			if(m_enImage!=null){
				m_enImage.p_PushUse();
			}
		}
		return 0;
	}
	public final int p_ReleaseImage(){
		if(m_imageUsers>0){
			m_imageUsers-=1;
			if(m_imageUsers==0 && m_enImage!=null){
				m_enImage.p_PopUse();
				m_enImage=null;
			}
		}
		return 0;
	}
	/**
	 * An emitter without an image (or whose image failed) does not hold the effect back.
	 */
	public final boolean p_Loaded(){
		if(m_enImage==null){
			return true;
		}
		return !m_enImage.p_Loading();
	}
	static float m_Rnd(float t_range){
		if(t_range==0.0f){
			return 0.0f;
		}
		return bb_random.g_Rnd3(t_range*2.0f)-t_range;
	}
	/**
	 * t_angle is the node's rotation in radians; t_scaleX/Y its scale, which also scales the
	 * particles' speed.
	 */
	public final int p_Emit4(c_ParticleGroup t_group,int t_count,float t_angle,float t_scaleX,float t_scaleY){
		float t_cs=(float)Math.cos((double)t_angle);
		float t_sn=(float)Math.sin((double)t_angle);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			float t_ox=m_x+m_Rnd(m_width*0.5f);
			float t_oy=m_y+m_Rnd(m_height*0.5f);
			float t_px=(t_ox*t_cs-t_oy*t_sn)*t_scaleX;
			float t_py=(t_ox*t_sn+t_oy*t_cs)*t_scaleY;
			if(!p_EmitAt(t_group,t_px,t_py,t_angle,t_scaleX,t_scaleY)){
				return 0;
			}
		}
		return 0;
	}
	/**
	 * False when the group is full.
	 */
	public final boolean p_EmitAt(c_ParticleGroup t_group,float t_px,float t_py,float t_angle,float t_scaleX,float t_scaleY){
		c_Particle t_p=t_group.p_AddParticle();
		if(t_p==null){
			return false;
		}
		float t_dir=(m_angle+m_Rnd(m_spread*0.5f))*0.01745329238f+t_angle;
		float t_speed=m_speed+m_Rnd(m_speedRnd);
		t_p.m_emitter=this;
		t_p.m_x=t_px;
		t_p.m_y=t_py;
		t_p.m_vx=(float)Math.cos((double)t_dir)*t_speed*t_scaleX;
		t_p.m_vy=(float)Math.sin((double)t_dir)*t_speed*t_scaleY;
		t_p.m_age=0.0f;
		t_p.m_life=m_life+m_Rnd(m_lifeRnd);
		float t_scaleRnd=m_Rnd(m_scaleRnd);
		t_p.m_scale=m_scale+t_scaleRnd;
		t_p.m_scaleEnd=m_scaleEnd+t_scaleRnd;
		t_p.m_alpha=m_alpha;
		t_p.m_alphaEnd=m_alphaEnd;
		t_p.m_color=m_color;
		t_p.m_colorEnd=m_colorEnd;
		t_p.m_rotation=m_rotation+m_Rnd(m_rotationRnd)-t_angle*57.2957795f;
		t_p.m_spin=m_spin+m_Rnd(m_spinRnd);
		return true;
	}
}
