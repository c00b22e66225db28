package com.solvelix.wordflowers;

/**
 * Some ids survived and some did not (or the game lost its user id): missing ids are created and
 * the game user id is taken back from the stored token.
 */
class c_PTAuthReinstallState extends c_PTAuthBaseState{
	public final c_PTAuthReinstallState m_PTAuthReinstallState_new(c_PTAuthBaseStateDataSource t_dataSource,c_PTAuthBaseStateDelegate t_delegate){
		super.m_PTAuthBaseState_new(t_dataSource,t_delegate);
		return this;
	}
	@Override
	public void p_EnterState(){
		// Both keep an id that already exists.
		this.m_delegate.p_CreateInstallId();
		this.m_delegate.p_CreateDeviceId();
		if(!this.m_dataSource.p_HasUserId()){
			this.m_delegate.p_RestoreUserId();
		}
	}
}
