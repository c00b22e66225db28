package com.solvelix.wordflowers;

/**
 * Shared part of the PT auth states: on every update, log in whenever the auth module says a
 * login is due. Once the ids and a game user id are all present, the module moves on to the
 * resume state.
 */
class c_PTAuthBaseState implements c_IState{
	c_PTAuthBaseStateDataSource m_dataSource=null;
	c_PTAuthBaseStateDelegate m_delegate=null;
	public final c_PTAuthBaseState m_PTAuthBaseState_new(c_PTAuthBaseStateDataSource t_dataSource,c_PTAuthBaseStateDelegate t_delegate){
		this.m_dataSource=t_dataSource;
		this.m_delegate=t_delegate;
		return this;
	}
	public void p_EnterState(){
	}
	public void p_ExitState(){
	}
	public void p_UpdateState2(float t_dt){
		if(this.m_dataSource.p_ShouldLogin()){
			this.m_delegate.p_Login();
		}
		if(p_ResumeWhenReady() && this.m_dataSource.p_HasIdentifiers() && this.m_dataSource.p_HasUserId() && !this.m_dataSource.p_IsLoggingIn()){
			this.m_delegate.p_SetState((new c_PTAuthResumeState()).m_PTAuthResumeState_new(this.m_dataSource,this.m_delegate));
		}
	}
	public boolean p_ResumeWhenReady(){
		return true;
	}
}
