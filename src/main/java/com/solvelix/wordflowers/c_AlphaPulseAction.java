/*
 * Pulses a node's alpha from its current value to a target and back by chaining child fade
 * actions, with instances drawn from pool 123. p_OnNewAction11 sets the pulse count and the
 * duration of each half. p_OnStart records the starting alpha and starts the first fade.
 * p_OnUpdate2 starts the opposite fade whenever no child is running, and counts a pulse each time
 * the node is back at the start. p_CleanUp restores the starting alpha if the action ends early,
 * and p_OnDestroy resets fields for reuse.
 */
package com.solvelix.wordflowers;

class c_AlphaPulseAction extends c_NodeAction{
	float m_pulseAlphaFrom=.0f;
	boolean m_pulsingUp=false;
	int m_pulseTotalCount=0;
	int m_pulseCount=0;
	float m_pulseTime=.0f;
	float m_pulseAlphaTo=.0f;
	public static c_AlphaPulseAction m_CreateAlphaPulseAction(c_NodeAction t_parent,int t_count,float t_alphaTo,float t_pulseTime,int t_flags){
		if(t_parent==null){
			return null;
		}
		c_AlphaPulseAction t_nextAction=bb_std_lang.as(c_AlphaPulseAction.class,m_GetFromPool());
		t_nextAction.p_OnNewAction11(t_parent,t_count,t_alphaTo,t_pulseTime,t_flags);
		return t_nextAction;
	}
	public static c_AlphaPulseAction m_CreateAlphaPulseAction2(c_BaseNode t_parent,int t_count,float t_alphaTo,float t_pulseTime,int t_flags){
		// Returns null for a missing or destroyed node, so no pooled instance is taken.
		if(t_parent!=null && !t_parent.p_Destroyed()){
			c_AlphaPulseAction t_nextAction=bb_std_lang.as(c_AlphaPulseAction.class,m_GetFromPool());
			t_nextAction.p_OnNewAction11(t_parent.p_Actions(),t_count,t_alphaTo,t_pulseTime,t_flags);
			return t_nextAction;
		}
		return null;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(123);
		// A pooled instance is reused when one is available; otherwise a new one is created with
		// pool id 123.
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_AlphaPulseAction().m_AlphaPulseAction_new(123);
	}
	public final c_AlphaPulseAction m_AlphaPulseAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	@Override
	public final int p_CleanUp(){
		// An action that has already finished keeps its node's final alpha.
		if(this.p_Done()){
			return 0;
		}
		super.p_CleanUp();
		this.p_Node().p_Alpha2(this.m_pulseAlphaFrom);
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		this.m_pulsingUp=false;
		this.m_pulseTotalCount=0;
		this.m_pulseCount=0;
		this.m_pulseTime=0.0f;
		this.m_pulseAlphaTo=0.0f;
		this.m_pulseAlphaFrom=0.0f;
		return 0;
	}
	public final int p_OnNewAction11(c_NodeAction t_parentAction,int t_total,float t_to,float t_time,int t_flags){
		this.p_Init4(t_parentAction,16,t_flags,0);
		if(this.p_Done()){
			return 0;
		}
		this.m_pulsingUp=true;
		this.m_pulseTotalCount=t_total;
		this.m_pulseCount=0;
		// With this flag the total becomes -1. p_OnUpdate2 only counts when the total is above 0,
		// so the pulse never ends by count.
		if(this.p_HasFlagSet(262144)){
			this.m_pulseTotalCount=-1;
		}
		// A count of zero finishes at once, without any fade.
		if(this.m_pulseTotalCount==0){
			this.p_Done2(true);
			return 0;
		}
		this.m_pulseAlphaTo=t_to;
		// t_time covers a full up-and-down pulse, so each fade takes half of it: 1.0 gives 0.5 up
		// and 0.5 down.
		this.m_pulseTime=t_time/2.0f;
		return 0;
	}
	@Override
	public final int p_OnStart(){
		c_BaseNode t_node=this.p_Node();
		this.m_pulseAlphaFrom=t_node.p_Alpha();
		// With this flag the fade up takes pulseTime*0.5 and the fade down pulseTime*1.5, which
		// still add up to t_time. For t_time 1.0 that is 0.25 up and 0.75 down.
		if(this.p_HasFlagSet(65536)){
			c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaTo,this.m_pulseTime*0.5f,262160);
		}else if(this.p_HasFlagSet(131072)){
			c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaTo,this.m_pulseTime,262152);
		}else{
			c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaTo,this.m_pulseTime,262146);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		// Acts only once the previous child fade has finished.
		if(!this.p_HasActions(0,true)){
			if(this.m_pulsingUp){
				if(this.p_HasFlagSet(65536)){
					c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaFrom,this.m_pulseTime*1.5f,262160);
				}else if(this.p_HasFlagSet(131072)){
					c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaFrom,this.m_pulseTime,262152);
				}else{
					c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaFrom,this.m_pulseTime,262146);
				}
				this.m_pulsingUp=false;
			}else{
				// A pulse is counted on each return to the starting alpha. With a total of 2, the
				// second return sets the count to 2 and ends the action at the starting alpha.
				if(this.m_pulseTotalCount>0){
					this.m_pulseCount+=1;
					if(this.m_pulseCount>=this.m_pulseTotalCount){
						this.p_Done2(true);
						return 0;
					}
				}
				if(this.p_HasFlagSet(65536)){
					c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaTo,this.m_pulseTime*0.5f,262160);
				}else if(this.p_HasFlagSet(131072)){
					c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaTo,this.m_pulseTime,262152);
				}else{
					c_FadeAction.m_CreateFadeAction(this,this.m_pulseAlphaTo,this.m_pulseTime,262146);
				}
				this.m_pulsingUp=true;
			}
		}
		return 0;
	}
}
