/*
 * Adds to a particle's velocity a pull toward the point (m_x, m_y), or a push away from it when
 * the acceleration is negative.
 */
package com.solvelix.wordflowers;

class c_PointForce extends c_Force{
	float m_acceleration;
	public final c_PointForce m_PointForce_new(float t_a){
		super.m_Force_new();
		this.m_acceleration=t_a;
		this.m_type=2;
		return this;
	}
	public final c_PointForce m_PointForce_new2(c_EnJsonObject t_obj){
		super.m_Force_new();
		this.m_acceleration=t_obj.p_Get3("a",0.0f);
		this.m_type=2;
		return this;
	}
	public final c_PointForce m_PointForce_new3(){
		super.m_Force_new();
		return this;
	}
	public final void p_Apply(float t_dt,float t_velMultX,float t_velMultY){
		// A particle exactly on the point gets no change, which also avoids dividing by a zero
		// distance.
		if(this.m_partX==this.m_x && this.m_partY==this.m_y){
			return;
		}
		float t_dx=this.m_partX-this.m_x;
		float t_dy=this.m_partY-this.m_y;
		float t_d=(float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
		// Dividing by the distance turns the offset into a direction of length 1. For example,
		// with an acceleration of 10 and an offset of (3, 4), the distance is 5, the velocity
		// changes by (-6, -8)·dt, and the change in speed is 10·dt at any distance.
		float t_force=this.m_acceleration/t_d;
		float t_vx=-t_dx;
		float t_vy=-t_dy;
		this.m_partVX+=t_vx*t_force*t_velMultX*t_dt;
		this.m_partVY+=t_vy*t_force*t_velMultY*t_dt;
	}
}
