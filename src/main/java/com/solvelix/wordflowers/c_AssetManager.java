package com.solvelix.wordflowers;

/**
 * Named groups of asset files loaded in the background, a few at a time, one step per async
 * update. Each group can tell when all its files are done; the counts over all groups feed the
 * loading bar.
 */
class c_AssetManager implements c_IAsyncEventSource{
	static final int m_TYPE_DATA=0;
	static final int m_TYPE_BANK=1;
	static final int m_MAX_ACTIVE=4;
	static c_StringMap405 m_groups=new c_StringMap405().m_StringMap_new();
	static c_Stack410 m_pending=new c_Stack410().m_Stack_new();
	static c_Stack410 m_active=new c_Stack410().m_Stack_new();
	static c_AssetManager m_updater=null;
	String m_name;
	c_Stack410 m_files;
	public c_AssetManager(){
		m_name="";
		m_files=new c_Stack410().m_Stack_new();
	}
	public final c_AssetManager m_AssetManager_new(String t_name){
		this.m_name=t_name;
		return this;
	}
	public static c_AssetManager m_GetGroup(String t_name){
		c_AssetManager t_group=m_groups.p_Get(t_name);
		if(t_group==null){
			t_group=new c_AssetManager().m_AssetManager_new(t_name);
			m_groups.p_Set(t_name,t_group);
		}
		return t_group;
	}
	public static int m_GetActiveFileCount(){
		return m_active.p_Length();
	}
	public static int m_GetPendingFileCount(){
		return m_pending.p_Length();
	}
	public final c_AssetFile2 p_LoadData(String t_path,c_IOnLoadDataComplete2 t_onComplete){
		c_AssetFile2 t_file=new c_AssetFile2().m_AssetFile_new(this,t_path,m_TYPE_DATA);
		t_file.m_onData=t_onComplete;
		p_Queue(t_file);
		return t_file;
	}
	public final c_AssetFile2 p_LoadBank(String t_path,c_IOnEnLoadBankComplete t_onComplete){
		c_AssetFile2 t_file=new c_AssetFile2().m_AssetFile_new(this,t_path,m_TYPE_BANK);
		t_file.m_onBank=t_onComplete;
		p_Queue(t_file);
		return t_file;
	}
	public final int p_Queue(c_AssetFile2 t_file){
		m_files.p_Push(t_file);
		m_pending.p_Push(t_file);
		if(m_updater==null){
			m_updater=new c_AssetManager().m_AssetManager_new("");
			bb_asyncevent.g_AddAsyncEventSource(m_updater,"AssetManager");
		}
		return 0;
	}
	/**
	 * True once every file of the group has finished. A file that failed to load counts as
	 * finished only when t_allowFailed is set.
	 */
	public final boolean p_Done2(boolean t_allowFailed){
		for(int t_i=0;t_i<m_files.p_Length();t_i=t_i+1){
			c_AssetFile2 t_file=m_files.p_Get8(t_i);
			if(!t_file.m_done){
				return false;
			}
			if(t_file.m_failed && !t_allowFailed){
				return false;
			}
		}
		return true;
	}
	public final void p_UpdateAsyncEvents(){
		for(int t_i=m_active.p_Length()-1;t_i>=0;t_i=t_i-1){
			if(m_active.p_Get8(t_i).m_done){
				m_active.p_Remove(t_i);
			}
		}
		while(m_active.p_Length()<m_MAX_ACTIVE && !m_pending.p_IsEmpty()){
			c_AssetFile2 t_file=m_pending.p_Get8(0);
			m_pending.p_Remove(0);
			m_active.p_Push(t_file);
			t_file.p_Start();
		}
		if(m_active.p_IsEmpty() && m_pending.p_IsEmpty()){
			bb_asyncevent.g_RemoveAsyncEventSource(this,"AssetManager");
			m_updater=null;
		}
	}
}
