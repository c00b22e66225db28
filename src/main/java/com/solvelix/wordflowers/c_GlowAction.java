/*
 * A pooled node action that pulses a node's alpha, or its opacity when flag 262144 is set, along a
 * sine wave. p_OnNewAction derives a period and phase from the sub-action count. p_OnStart centres
 * the wave halfway between the node's current value and the target alpha. p_OnUpdate2 samples a
 * timer shared by all glows with the same period, and p_CleanUp puts the node back at its starting
 * value.
 */
package com.solvelix.wordflowers;

class c_GlowAction extends c_NodeAction{
	float m_glowTime=.0f;
	float m_glowOffset=.0f;
	float m_glowAlpha=.0f;
	float m_timer=.0f;
	float m_glowAlphaDelta=.0f;
	c_IdleSyncTimer m_syncTimer=null;
	public static c_GlowAction m_CreateGlowAction(c_NodeAction action,float alpha,float numSubActions,float offset,int state){
		if(action==null){
			return null;
		}
		c_GlowAction glow=(c_GlowAction)bb_std_lang.as(c_GlowAction.class,m_GetFromPool());
		glow.p_OnNewAction(action,alpha,numSubActions,offset,state);
		return glow;
	}
	public static c_GlowAction m_CreateGlowAction2(c_BaseNode node,float alpha,float numSubActions,float offset,int state){
		if(node==null || node.p_Destroyed()){
			return null;
		}
		c_GlowAction glow=(c_GlowAction)bb_std_lang.as(c_GlowAction.class,m_GetFromPool());
		glow.p_OnNewAction(node.p_Actions(),alpha,numSubActions,offset,state);
		return glow;
	}
	public static Object m_GetFromPool(){
		c_Stack8 a=c_ObjectPool.m_GetPool(126);
		if(a.p_Length()>0){
			return a.p_Pop();
		}
		return (new c_GlowAction()).m_GlowAction_new(126);
	}
	public final c_GlowAction m_GlowAction_new(int poolType) {
		super.m_NodeAction_new(poolType);
		return this;
	}
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(262144)){
			// Centre plus half-range equals the value the node had when the action started, so
			// cleanup restores it.
			p_Node().p_Opacity2(m_glowAlpha+m_glowAlphaDelta);
		}else{
			p_Node().p_Alpha2(m_glowAlpha+m_glowAlphaDelta);
		}
		return 0;
	}
	// Shares one timer between glows of the same period so they pulse in sync
	public final float p_GetTimer2(float deltaTime){
		// The timer is looked up by period; when none is found, a new one with this period is
		// made.
		if(m_syncTimer==null){
			m_syncTimer=c_IdleSyncTimer.m_GetTimer(m_glowTime);
			if(m_syncTimer==null){
				m_syncTimer=(new c_IdleSyncTimer()).m_IdleSyncTimer_new(m_glowTime);
			}
		}
		m_syncTimer.p_Update(deltaTime);
		return m_syncTimer.m_timer;
	}
	public final int p_OnDestroy(){
		m_timer=.0f;
		m_glowTime=.0f;
		m_glowAlpha=.0f;
		m_glowAlphaDelta=.0f;
		m_glowOffset=.0f;
		m_syncTimer=null;
		return 0;
	}
	public final int p_OnNewAction(c_NodeAction subAction,float alpha,float numSubActions,float offset,int state){
		p_Init4(subAction,16,state,0);
		if(p_Done()){
			return 0;
		}
		// Example: 4 sub-actions and offset 1 give a period of 90 and a phase of 90. The timer
		// value plus the phase is read as degrees in p_OnUpdate2.
		m_glowTime=360.0f/numSubActions;
		m_glowOffset=(offset/numSubActions)*360.0f;
		m_glowAlpha=alpha;
		return 0;
	}
	public final int p_OnStart(){
		if(p_HasFlagSet(262144)){
			// Example: starting alpha 1.0 and target 0.4 give a delta of 0.3 and a centre of 0.7,
			// so the sine swings between 0.4 and 1.0.
			m_glowAlphaDelta=(p_Node().p_Opacity()-m_glowAlpha)*0.5f;
		}else{
			m_glowAlphaDelta=(p_Node().p_Alpha()-m_glowAlpha)*0.5f;
		}
		m_glowAlpha+=m_glowAlphaDelta;
		return 0;
	}
	public final int p_OnUpdate2(float timeElapsed){
		// A hidden node skips the update, so this action does not advance the shared timer.
		if(!p_Node().p_Visible2()){
			return 0;
		}
		if(timeElapsed>.0f){
			// The phase offsets glows that share one timer from each other, so they pulse out of
			// step by equal parts of the cycle.
			m_timer=p_GetTimer2(timeElapsed)+m_glowOffset;
			if(p_HasFlagSet(262144)){
				p_Node().p_Opacity2(m_glowAlpha+(float)Math.sin((double)(m_timer)*bb_std_lang.D2R)*m_glowAlphaDelta);
			}else{
				p_Node().p_Alpha2(m_glowAlpha+(float)Math.sin((double)(m_timer)*bb_std_lang.D2R)*m_glowAlphaDelta);
			}
		}
		return 0;
	}
}
