package com.solvelix.wordflowers;

/**
 * Ids and user id are all known: the state only logs in again when the token expires or belongs
 * to another user.
 */
class c_PTAuthResumeState extends c_PTAuthBaseState{
	public final c_PTAuthResumeState m_PTAuthResumeState_new(c_PTAuthBaseStateDataSource t_dataSource,c_PTAuthBaseStateDelegate t_delegate){
		super.m_PTAuthBaseState_new(t_dataSource,t_delegate);
		return this;
	}
	@Override
	public boolean p_ResumeWhenReady(){
		return false;
	}
}
