package com.solvelix.wordflowers;

/**
 * A steady pull in one direction, such as gravity: "x" and "y" are accelerations in pixels per
 * second squared.
 */
class c_ConstantForce extends c_Force{
	float m_accelX;
	float m_accelY;
	public final c_ConstantForce m_ConstantForce_new(float t_ax,float t_ay){
		super.m_Force_new();
		this.m_accelX=t_ax;
		this.m_accelY=t_ay;
		this.m_type=1;
		return this;
	}
	public final c_ConstantForce m_ConstantForce_new2(c_EnJsonObject t_obj){
		super.m_Force_new();
		this.m_accelX=t_obj.p_Get3("x",0.0f);
		this.m_accelY=t_obj.p_Get3("y",0.0f);
		this.m_type=1;
		return this;
	}
	public final c_ConstantForce m_ConstantForce_new3(){
		super.m_Force_new();
		return this;
	}
	public final void p_Apply(float t_dt,float t_velMultX,float t_velMultY){
		this.m_partVX+=m_accelX*t_velMultX*t_dt;
		this.m_partVY+=m_accelY*t_velMultY*t_dt;
	}
}
