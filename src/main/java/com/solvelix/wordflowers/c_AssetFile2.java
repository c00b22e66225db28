package com.solvelix.wordflowers;

/**
 * One file queued in an asset group: a text data file or a sound bank, with the listener told
 * when it has loaded.
 */
class c_AssetFile2 implements c_IOnEnLoadBankComplete{
	String m_path;
	int m_type;
	c_AssetManager m_group;
	c_IOnLoadDataComplete2 m_onData;
	c_IOnEnLoadBankComplete m_onBank;
	boolean m_done;
	boolean m_failed;
	public c_AssetFile2(){
		m_path="";
		m_type=0;
		m_group=null;
		m_onData=null;
		m_onBank=null;
		m_done=false;
		m_failed=false;
	}
	public final c_AssetFile2 m_AssetFile_new(c_AssetManager t_group,String t_path,int t_type){
		this.m_group=t_group;
		this.m_path=t_path;
		this.m_type=t_type;
		return this;
	}
	/**
	 * Data is read at once; a bank finishes later, in p_OnEnLoadBankComplete.
	 */
	public final int p_Start(){
		if(m_type==c_AssetManager.m_TYPE_DATA){
			String t_data=bb_app.g_LoadString(m_path);
			m_failed=t_data.length()==0;
			m_done=true;
			if(m_onData!=null){
				c_AssetDataComplete t_complete=new c_AssetDataComplete();
				t_complete.m_data=t_data;
				t_complete.m_file=this;
				t_complete.m_onComplete=m_onData;
				t_complete.p_DoOnComplete();
			}
		}else{
			new c_EnBank().m_EnBank_new2(m_path,this);
		}
		return 0;
	}
	public final void p_OnEnLoadBankComplete(c_EnBank t_bank,String t_path){
		m_failed=t_bank==null || t_bank.m_sounds.p_IsEmpty();
		for(MapEntryNode<String,c_EnSound> t_node=m_failed ? null : t_bank.m_sounds.p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()){
			m_failed=m_failed || t_node.p_Value().p_Failed();
		}
		m_done=true;
		if(m_onBank!=null){
			c_AssetBankComplete t_complete=new c_AssetBankComplete();
			t_complete.m_bank=t_bank;
			t_complete.m_file=this;
			t_complete.m_onComplete=m_onBank;
			t_complete.p_DoOnComplete();
		}
	}
}
