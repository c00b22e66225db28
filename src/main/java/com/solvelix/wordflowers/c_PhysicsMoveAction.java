/*
 * Pulls a node toward a target point with constant acceleration, damped by friction, and either
 * ends on arrival or bounces past the target. Actions come from pool 101 and are configured by
 * OnNewAction10, which converts acceleration and velocities from fractions of screen width to
 * pixels. OnStart snaps the node to the target when acceleration is zero. OnUpdate2 integrates
 * velocity every frame and checks each axis for overshoot.
 */
package com.solvelix.wordflowers;

class c_PhysicsMoveAction extends c_NodeAction{
	float m_targetX=.0f;
	float m_targetY=.0f;
	float m_acceleration=.0f;
	float m_friction=.0f;
	float m_vX=.0f;
	float m_vY=.0f;
	/**
	 * Stored negated, so multiplying a velocity by it reverses and scales it. A bounce of zero or
	 * less gives a value of at least zero, which ends the move at the target instead of bouncing.
	 */
	float m_bounce=.0f;
	public final c_PhysicsMoveAction m_PhysicsMoveAction_new(int t_actionType){
		super.m_NodeAction_new(t_actionType);
		return this;
	}
	static public c_PhysicsMoveAction m_CreatePhysicsMoveAction(c_NodeAction t_parent,float t_x,float t_y,float t_acceleration,float t_velocityX,float t_velocityY,float t_friction,float t_bounce,int t_flags){
		// Returns null when there is no parent action to attach to.
		if(t_parent==null){
			return null;
		}
		c_PhysicsMoveAction t_action=bb_std_lang.as(c_PhysicsMoveAction.class, c_PhysicsMoveAction.m_GetFromPool());
		t_action.p_OnNewAction10(t_parent,t_x,t_y,t_acceleration,t_velocityX,t_velocityY,t_friction,t_bounce,t_flags);
		return t_action;
	}
	@Override
	public final int p_CleanUp(){
		// If the action is cut short and flag 1 is set, the node is placed at the target.
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)){
			p_Node().p_SetPosition(m_targetX,m_targetY);
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		m_targetX=.0f;
		m_targetY=.0f;
		m_acceleration=.0f;
		m_friction=.0f;
		m_vX=.0f;
		m_vY=.0f;
		m_bounce=.0f;
		return 0;
	}
	public final int p_OnNewAction10(c_NodeAction t_parent,float t_x,float t_y,float t_acceleration,float t_velocityX,float t_velocityY,float t_friction,float t_bounce,int t_flags){
		// Registers as action type 512. If Init4 already marks the action done, the parameters are
		// left untouched.
		p_Init4(t_parent,512,t_flags,0);
		if(p_Done()){
			return 0;
		}
		m_targetX=t_x;
		m_targetY=t_y;
		// For example, on a 1080-pixel-wide device an acceleration of 0.5 becomes 540 pixels.
		m_acceleration=m_ConvertToPixelSpace(t_acceleration);
		m_friction=t_friction;
		m_vX=m_ConvertToPixelSpace(t_velocityX);
		m_vY=m_ConvertToPixelSpace(t_velocityY);
		m_bounce=-t_bounce;
		return 0;
	}
	@Override
	public final int p_OnStart(){
		if(m_acceleration==.0f){
			p_Node().p_SetPosition(m_targetX,m_targetY);
			p_Done2(true);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// A zero or negative time step changes nothing.
		if(t_dt<=.0f){
			return 0;
		}
		float t_updateX=p_Node().p_X();
		float t_updateY=p_Node().p_Y();
		float t_distX=m_targetX-t_updateX;
		float t_distY=m_targetY-t_updateY;
		// When exactly on target, the action finishes if the node is at rest. Otherwise the node
		// drifts by its current velocity, and a later frame pulls it back.
		if(t_distX==.0f && t_distY==.0f){
			if(m_vX==.0f && m_vY==.0f){
				p_Done2(true);
			}else{
				p_Node().p_SetPosition(t_updateX+m_vX*t_dt,t_updateY+m_vY*t_dt);
			}
			return 0;
		}
		float t_dist=(float)Math.sqrt(t_distX*t_distX+t_distY*t_distY);
		float t_distXUnit=t_distX/t_dist;
		float t_distYUnit=t_distY/t_dist;
		// Friction removes friction*dt of the velocity, and acceleration pushes along the unit
		// vector toward the target. For example, vX 100, friction 2, dt 0.1, acceleration 500 and
		// unit x 1 give 100 - 20 + 50 = 130.
		m_vX=m_vX-m_friction*t_dt*m_vX+m_acceleration*t_dt*t_distXUnit;
		m_vY=m_vY-m_friction*t_dt*m_vY+m_acceleration*t_dt*t_distYUnit;
		// The predicted step is truncated to whole pixels. If it comes out under one pixel, the
		// node stays put this frame, though its velocity has already changed.
		int t_probX=(int)(m_vX*t_dt);
		int t_probY=(int)(m_vY*t_dt);
		float t_probDist=(float)Math.sqrt((float)(t_probX*t_probX+t_probY*t_probY));
		t_probDist=(int)t_probDist;
		if(t_probDist==.0f){
			return 0;
		}
		float t_probUpdateX=p_Node().p_X()+m_vX*t_dt;
		float t_probUpdateY=p_Node().p_Y()+m_vY*t_dt;
		float t_probTargetX=m_targetX-t_probUpdateX;
		float t_probTargetY=m_targetY-t_probUpdateY;
		int t_probTime=(int)(t_probDist/t_dt);
		// The target is passed on an axis when the distance to it changes sign
		int t_passedTargetX=0;
		// A negative product means the target lies on opposite sides before and after the step. An
		// x crossing counts only within the node's height on y, and a y crossing only within its
		// width on x.
		float t_productX=t_distX*t_probTargetX;
		int t_crossedX=((t_productX<.0f)?1:0);
		if(t_crossedX!=0 && bb_math.g_Abs2(t_probTargetY)<p_Node().p_Height()){
			t_passedTargetX=1;
		}
		int t_passedTargetY=0;
		float t_productY=t_distY*t_probTargetY;
		int t_crossedY=((t_productY<.0f)?1:0);
		if(t_crossedY!=0 && bb_math.g_Abs2(t_probTargetX)<p_Node().p_Width()){
			t_passedTargetY=1;
		}
		if(t_passedTargetX!=0 || t_passedTargetY!=0){
			// On a crossing, each crossed axis loses velocity equal to acceleration times an
			// estimated overshoot time, and the time estimate is reduced to match.
			if(t_probTime!=0){
				float t_mul=t_probTime;
				float t_timeTopleft=bb_math.g_Abs2((t_probDist-t_dist)/t_mul);
				if(t_passedTargetX!=0){
					m_vX+=-t_distXUnit*(m_acceleration*t_timeTopleft);
				}
				if(t_passedTargetY!=0){
					m_vY+=-t_distYUnit*(m_acceleration*t_timeTopleft);
				}
				t_probTime=(int)(t_mul-t_timeTopleft*m_acceleration);
			}
			// The move ends exactly at the target when bouncing is off or the estimate falls below
			// a tenth of the acceleration. Otherwise each crossed axis snaps to the target and its
			// velocity is reversed and scaled.
			if(m_bounce>=.0f || t_probTime<m_acceleration/10.0f==true){
				p_Done2(true);
				t_probUpdateX=m_targetX;
				t_probUpdateY=m_targetY;
			}else{
				if(t_passedTargetX!=0){
					t_probUpdateX=m_targetX;
					m_vX*=m_bounce;
				}
				if(t_passedTargetY!=0){
					t_probUpdateY=m_targetY;
					m_vY*=m_bounce;
				}
			}
		}
		p_Node().p_SetPosition(t_probUpdateX,t_probUpdateY);
		return 0;
	}
	static public float m_ConvertToPixelSpace(float t_value){
		// Scales a value given as a fraction of the device width into pixels.
		return t_value*bb_app.g_DeviceWidth();
	}
	static public Object m_GetFromPool(){
		// Pool 101 holds released move actions; a new one is built only when the pool is empty.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(101);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_PhysicsMoveAction().m_PhysicsMoveAction_new(101);
	}
	static public c_PhysicsMoveAction m_CreatePhysicsMoveAction2(c_BaseNode t_node,float t_x,float t_y,float t_acceleration,float t_velocityX,float t_velocityY,float t_friction,float t_bounce,int t_flags){
		// A null or destroyed node gets no action. Otherwise the action attaches to the node's own
		// action list.
		if(t_node==null || (t_node.p_Destroyed())){
			return null;
		}
		c_PhysicsMoveAction t_action=bb_std_lang.as(c_PhysicsMoveAction.class, c_PhysicsMoveAction.m_GetFromPool());
		t_action.p_OnNewAction10(t_node.p_Actions(),t_x,t_y,t_acceleration,t_velocityX,t_velocityY,t_friction,t_bounce,t_flags);
		return t_action;
	}
}
