package com.solvelix.wordflowers;

/**
 * Swirls particles around the force point: "a" is the acceleration at right angles to the line
 * from the point to the particle (positive turns clockwise on screen).
 */
class c_AngularForce extends c_Force{
	float m_acceleration;
	public final c_AngularForce m_AngularForce_new(float t_a){
		super.m_Force_new();
		this.m_acceleration=t_a;
		this.m_type=3;
		return this;
	}
	public final c_AngularForce m_AngularForce_new2(c_EnJsonObject t_obj){
		super.m_Force_new();
		this.m_acceleration=t_obj.p_Get3("a",0.0f);
		this.m_type=3;
		return this;
	}
	public final c_AngularForce m_AngularForce_new3(){
		super.m_Force_new();
		return this;
	}
	public final void p_Apply(float t_dt,float t_velMultX,float t_velMultY){
		// Like the point force, a particle on the point itself has no direction and is skipped.
		if(this.m_partX==this.m_x && this.m_partY==this.m_y){
			return;
		}
		float t_dx=this.m_partX-this.m_x;
		float t_dy=this.m_partY-this.m_y;
		float t_d=(float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
		float t_force=this.m_acceleration/t_d;
		this.m_partVX+=-t_dy*t_force*t_velMultX*t_dt;
		this.m_partVY+=t_dx*t_force*t_velMultY*t_dt;
	}
}
