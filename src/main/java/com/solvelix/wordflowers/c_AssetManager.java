package com.solvelix.wordflowers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Named groups of asset files loaded in the background, a few at a time, one step per async
 * update. Each group can tell when all its files are done; the counts over all groups feed the
 * loading bar.
 */
class c_AssetManager implements c_IAsyncEventSource{
	static final int m_TYPE_DATA=0;
	static final int m_TYPE_BANK=1;
	static final int m_MAX_ACTIVE=4;
	static HashMap<String,c_AssetManager> m_groups=new HashMap<String,c_AssetManager>();
	static ArrayList<c_AssetFile2> m_pending=new ArrayList<c_AssetFile2>();
	static ArrayList<c_AssetFile2> m_active=new ArrayList<c_AssetFile2>();
	static c_AssetManager m_updater=null;
	String m_name;
	ArrayList<c_AssetFile2> m_files;
	public c_AssetManager(){
		m_name="";
		m_files=new ArrayList<c_AssetFile2>();
	}
	public final c_AssetManager m_AssetManager_new(String t_name){
		this.m_name=t_name;
		return this;
	}
	public static c_AssetManager m_GetGroup(String t_name){
		c_AssetManager t_group=m_groups.get(t_name);
		if(t_group==null){
			t_group=new c_AssetManager().m_AssetManager_new(t_name);
			m_groups.put(t_name,t_group);
		}
		return t_group;
	}
	public static int m_GetActiveFileCount(){
		return m_active.size();
	}
	public static int m_GetPendingFileCount(){
		return m_pending.size();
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
		m_files.add(t_file);
		m_pending.add(t_file);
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
		for(int t_i=0;t_i<m_files.size();t_i=t_i+1){
			c_AssetFile2 t_file=m_files.get(t_i);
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
		for(int t_i=m_active.size()-1;t_i>=0;t_i=t_i-1){
			if(m_active.get(t_i).m_done){
				m_active.remove(t_i);
			}
		}
		while(m_active.size()<m_MAX_ACTIVE && !m_pending.isEmpty()){
			c_AssetFile2 t_file=m_pending.remove(0);
			m_active.add(t_file);
			t_file.p_Start();
		}
		if(m_active.isEmpty() && m_pending.isEmpty()){
			bb_asyncevent.g_RemoveAsyncEventSource(this,"AssetManager");
			m_updater=null;
		}
	}
}
