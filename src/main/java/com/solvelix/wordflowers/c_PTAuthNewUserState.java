package com.solvelix.wordflowers;

/**
 * First run: no install or device id yet, so both are created before the first login.
 */
class c_PTAuthNewUserState extends c_PTAuthBaseState{
	public final c_PTAuthNewUserState m_PTAuthNewUserState_new(c_PTAuthBaseStateDataSource t_dataSource,c_PTAuthBaseStateDelegate t_delegate){
		super.m_PTAuthBaseState_new(t_dataSource,t_delegate);
		return this;
	}
	@Override
	public void p_EnterState(){
		this.m_delegate.p_CreateInstallId();
		this.m_delegate.p_CreateDeviceId();
	}
}
