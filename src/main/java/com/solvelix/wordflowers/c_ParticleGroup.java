/*
 * Keeps a fixed pool of particle objects in which the first m_alive entries are live, steps them
 * through time and draws each as a textured quad. p_MaxParticles2 sizes the pool, p_AddParticle
 * hands out the next free entry, p_Update6 ages, moves and retires particles by swapping dead ones
 * just past the live range, and p_Render2 draws the live ones.
 */
package com.solvelix.wordflowers;

/**
 * The live particles of one particle node, in a fixed pool of m_maxParticles. Positions are
 * relative to the node; a detached node moves its particles back when it moves, so they stay
 * where they were emitted.
 */
class c_ParticleGroup{
	c_ParticleNode m_node;
	c_Particle[] m_particles;
	int m_alive;
	float[] m_quad;
	public c_ParticleGroup(){
		m_node=null;
		m_particles=new c_Particle[0];
		m_alive=0;
		// Holds one quad as four corners of x, y, u, v each; it is reused for every particle
		// drawn.
		m_quad=new float[16];
	}
	public final c_ParticleGroup m_ParticleGroup_new(c_ParticleNode t_node){
		this.m_node=t_node;
		return this;
	}
	public final c_ParticleGroup m_ParticleGroup_new2(){
		return this;
	}
	/**
	 * Live particles fill m_particles[0..m_alive-1].
	 */
	public final int p_AliveParticles(){
		return m_alive;
	}
	public final int p_MaxParticles2(int t_max){
		// Existing particle objects keep their slots and new slots get new objects. Shrinking
		// below m_alive drops the live particles beyond the new size.
		if(t_max<0){
			t_max=0;
		}
		c_Particle[] t_particles=new c_Particle[t_max];
		for(int t_i=0;t_i<t_max;t_i=t_i+1){
			if(t_i<m_particles.length){
				t_particles[t_i]=m_particles[t_i];
			}else{
				t_particles[t_i]=new c_Particle().m_Particle_new();
			}
		}
		m_particles=t_particles;
		if(m_alive>t_max){
			m_alive=t_max;
		}
		return 0;
	}
	public final int p_ResetParticles(){
		m_alive=0;
		return 0;
	}
	/**
	 * Null when the pool is full.
	 */
	public final c_Particle p_AddParticle(){
		if(m_alive>=m_particles.length){
			return null;
		}
		// The slot's object is handed out as it is, with its fields left from its last use, so the
		// caller has to set everything it needs, m_age included.
		c_Particle t_p=m_particles[m_alive];
		m_alive+=1;
		return t_p;
	}
	public final int p_DeltaX(float t_dx){
		for(int t_i=0;t_i<m_alive;t_i=t_i+1){
			m_particles[t_i].m_x+=t_dx;
		}
		return 0;
	}
	public final int p_DeltaY(float t_dy){
		for(int t_i=0;t_i<m_alive;t_i=t_i+1){
			m_particles[t_i].m_y+=t_dy;
		}
		return 0;
	}
	/**
	 * Ages and moves every particle. The forces work at the node's scale (t_velMultX/Y). A dead
	 * particle swaps with the last live one, and fires its emitter's sub-emitter there.
	 */
	public final int p_Update6(float t_dt,float t_velMultX,float t_velMultY){
		int t_i=0;
		// The index advances only past a surviving particle: a dead particle's slot is refilled
		// from the end of the live range and checked again in the same pass. The sub-emitter fires
		// at the dead particle's last position, and a false result from p_EmitAt stops any further
		// emits.
		while(t_i<m_alive){
			c_Particle t_p=m_particles[t_i];
			t_p.m_age+=t_dt;
			if(!t_p.p_Alive()){
				float t_x=t_p.m_x;
				float t_y=t_p.m_y;
				c_Emitter t_sub=t_p.m_emitter.m_sub;
				m_alive-=1;
				m_particles[t_i]=m_particles[m_alive];
				m_particles[m_alive]=t_p;
				if(t_sub!=null){
					for(int t_n=0;t_n<t_sub.m_subCount;t_n=t_n+1){
						if(!t_sub.p_EmitAt(this,t_x,t_y,0.0f,t_velMultX,t_velMultY)){
							break;
						}
					}
				}
				continue;
			}
			int t_forces=t_p.m_emitter.m_forces.p_Length();
			for(int t_f=0;t_f<t_forces;t_f=t_f+1){
				c_Force t_force=t_p.m_emitter.m_forces.p_Get8(t_f);
				if(!t_force.m_enabled){
					continue;
				}
				t_force.m_partX=t_p.m_x;
				t_force.m_partY=t_p.m_y;
				t_force.m_partVX=t_p.m_vx;
				t_force.m_partVY=t_p.m_vy;
				t_force.p_Apply(t_dt,t_velMultX,t_velMultY);
				t_p.m_vx=t_force.m_partVX;
				t_p.m_vy=t_force.m_partVY;
			}
			// Position follows velocity only after every enabled force has changed the velocity
			// for this step.
			t_p.m_x+=t_p.m_vx*t_dt;
			t_p.m_y+=t_p.m_vy*t_dt;
			t_p.m_rotation+=t_p.m_spin*t_dt;
			t_i+=1;
		}
		return 0;
	}
	static float m_Lerp(float t_a,float t_b,float t_t){
		return t_a+(t_b-t_a)*t_t;
	}
	/**
	 * Blends each channel separately and truncates: 0xFF0000 to 0x0000FF at 0.5 gives red 127 and
	 * blue 127.
	 */
	static int m_LerpColor(int t_a,int t_b,float t_t){
		if(t_a==t_b){
			return t_a;
		}
		int t_r=(int)m_Lerp((float)(t_a>>16&255),(float)(t_b>>16&255),t_t);
		int t_g=(int)m_Lerp((float)(t_a>>8&255),(float)(t_b>>8&255),t_t);
		int t_bl=(int)m_Lerp((float)(t_a&255),(float)(t_b&255),t_t);
		return t_r<<16|t_g<<8|t_bl;
	}
	/**
	 * Each particle is its emitter's image, centred on it, turned and scaled, in its colour and
	 * alpha on top of the node's.
	 */
	public final int p_Render2(){
		if(m_alive==0){
			return 0;
		}
		// The current colour and alpha are read once and restored at the end, so each particle's
		// tint multiplies the node's colour rather than the previous particle's.
		float[] t_color=bb_graphics_wrappedmojo2.g_GetColor();
		float t_r0=t_color[0];
		float t_g0=t_color[1];
		float t_b0=t_color[2];
		float t_alpha0=bb_graphics_wrappedmojo2.g_GetAlpha();
		for(int t_i=0;t_i<m_alive;t_i=t_i+1){
			c_Particle t_p=m_particles[t_i];
			c_EnImage t_image=t_p.m_emitter.m_enImage;
			if(t_image==null || !t_image.p_Loaded()){
				continue;
			}
			float t_t=t_p.p_Progress();
			float t_scale=m_Lerp(t_p.m_scale,t_p.m_scaleEnd,t_t);
			float t_alpha=m_Lerp(t_p.m_alpha,t_p.m_alphaEnd,t_t);
			int t_c=m_LerpColor(t_p.m_color,t_p.m_colorEnd,t_t);
			bb_graphics_wrappedmojo2.g_SetColor(t_r0*(float)(t_c>>16&255)/255.0f,t_g0*(float)(t_c>>8&255)/255.0f,t_b0*(float)(t_c&255)/255.0f);
			bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha0*t_alpha);
			float t_iw=(float)t_image.p_Width();
			float t_ih=(float)t_image.p_Height();
			float t_hw=t_iw*0.5f*t_scale;
			float t_hh=t_ih*0.5f*t_scale;
			// Converts degrees to radians.
			float t_rad=t_p.m_rotation*0.01745329238f;
			float t_cs=(float)Math.cos((double)t_rad);
			float t_sn=(float)Math.sin((double)t_rad);
			// Corners go clockwise from the top-left, with u,v spanning the whole image in pixels.
			p_SetCorner(0,t_p.m_x,t_p.m_y,-t_hw,-t_hh,t_cs,t_sn,0.0f,0.0f);
			p_SetCorner(1,t_p.m_x,t_p.m_y,t_hw,-t_hh,t_cs,t_sn,t_iw,0.0f);
			p_SetCorner(2,t_p.m_x,t_p.m_y,t_hw,t_hh,t_cs,t_sn,t_iw,t_ih);
			p_SetCorner(3,t_p.m_x,t_p.m_y,-t_hw,t_hh,t_cs,t_sn,0.0f,t_ih);
			t_image.p_DrawImagePoly(m_quad);
		}
		bb_graphics_wrappedmojo2.g_SetColor(t_r0,t_g0,t_b0);
		bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha0);
		return 0;
	}
	/**
	 * Rotates the corner offset by the particle's angle and adds the result to the particle's
	 * position.
	 */
	final void p_SetCorner(int t_corner,float t_x,float t_y,float t_dx,float t_dy,float t_cs,float t_sn,float t_u,float t_v){
		int t_o=t_corner*4;
		m_quad[t_o]=t_x+t_dx*t_cs-t_dy*t_sn;
		m_quad[t_o+1]=t_y+t_dx*t_sn+t_dy*t_cs;
		m_quad[t_o+2]=t_u;
		m_quad[t_o+3]=t_v;
	}
}
