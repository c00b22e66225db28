package com.solvelix.wordflowers;

/**
 * A player known to the account: the local player and any others the server sends. Items follow
 * c_Account's proto items by id. A player is stored as {"us","nm","pc","fb","it"}, and the local
 * one also keeps the tracked changes not yet sent ("de" values, "as" assignment marks).
 */
class c_AccountPlayer {
	String m_UserId="";
	String m_Name="";
	int m_Pic=0;
	String m_FacebookId="";
	boolean m_Local=false;
	c_IntEnStack m_Items=new c_IntEnStack().m_IntEnStack_new3();
	c_IntEnStack m_Deltas=new c_IntEnStack().m_IntEnStack_new3();
	c_IntEnStack m_Assigns=new c_IntEnStack().m_IntEnStack_new3();
	static c_Stack42 m_players=new c_Stack42().m_Stack_new();
	/**
	 * A new player is the local one, with every item, delta and mark at 0.
	 */
	public final c_AccountPlayer m_AccountPlayer_new(){
		m_Local=true;
		p_SizeItems();
		return this;
	}
	public final int p_SizeItems(){
		int t_count=c_Account.m_protoItems.p_Length();
		while(m_Items.p_Length()<t_count){
			m_Items.p_Push11(0);
			m_Deltas.p_Push11(0);
			m_Assigns.p_Push11(0);
		}
		return 0;
	}
	public final int p_GetItem(int t_id){
		if(t_id<0 || t_id>=m_Items.p_Length()){
			return 0;
		}
		return m_Items.p_Get8(t_id);
	}
	public final String p_GetName(){
		return m_Name;
	}
	public static int m_AddPlayer(c_AccountPlayer t_player){
		m_players.p_Push(t_player);
		return 0;
	}
	public static c_AccountPlayer m_GetLocalPlayer(){
		c_Enumerator6 t_=m_players.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AccountPlayer t_player=t_.p_NextObject();
			if(t_player.m_Local){
				return t_player;
			}
		}
		return null;
	}
	static c_AccountPlayer m_FindPlayer(String t_userId){
		c_Enumerator6 t_=m_players.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AccountPlayer t_player=t_.p_NextObject();
			if(!t_player.m_Local && t_player.m_UserId.compareTo(t_userId)==0){
				return t_player;
			}
		}
		return null;
	}
	static int m_ReadInts(c_EnJsonArray t_array,c_IntEnStack t_stack){
		if(t_array!=null){
			for(int t_i=0;t_i<t_array.p_Length() && t_i<t_stack.p_Length();t_i=t_i+1){
				t_stack.p_Set9(t_i,t_array.p_GetInt2(t_i,0));
			}
		}
		return 0;
	}
	static c_EnJsonArray m_WriteInts(c_IntEnStack t_stack){
		c_EnJsonArray t_array=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i=0;t_i<t_stack.p_Length();t_i=t_i+1){
			t_array.p_Add3(t_stack.p_Get8(t_i));
		}
		return t_array;
	}
	public final c_EnJsonObject p_ToJson(){
		c_EnJsonObject t_json=new c_EnJsonObject().m_EnJsonObject_new();
		t_json.p_Set2("us",m_UserId);
		t_json.p_Set2("nm",m_Name);
		t_json.p_Set5("pc",m_Pic);
		t_json.p_Set2("fb",m_FacebookId);
		t_json.p_Set("it",m_WriteInts(m_Items));
		return t_json;
	}
	public final int p_FromJson(c_EnJsonObject t_json){
		m_UserId=t_json.p_Get2("us",m_UserId);
		m_Name=t_json.p_Get2("nm",m_Name);
		m_Pic=t_json.p_Get5("pc",m_Pic);
		m_FacebookId=t_json.p_Get2("fb",m_FacebookId);
		p_SizeItems();
		m_ReadInts(t_json.p_GetArray("it"),m_Items);
		return 0;
	}
	/**
	 * Replaces every player with those saved under "ps"; "lc" marks the local one.
	 */
	public static int m_LocalLoad(c_EnJsonObject t_root){
		m_players.p_Clear();
		c_EnJsonArray t_array=t_root.p_GetArray("ps");
		if(t_array!=null){
			for(int t_i=0;t_i<t_array.p_Length();t_i=t_i+1){
				c_EnJsonObject t_json=t_array.p_GetObject2(t_i);
				c_AccountPlayer t_player=new c_AccountPlayer();
				t_player.m_Local=t_json.p_Get6("lc",false);
				t_player.p_FromJson(t_json);
				if(t_player.m_Local){
					m_ReadInts(t_json.p_GetArray("de"),t_player.m_Deltas);
					m_ReadInts(t_json.p_GetArray("as"),t_player.m_Assigns);
				}
				m_AddPlayer(t_player);
			}
		}
		return 0;
	}
	public static c_EnJsonObject m_LocalSave(){
		c_EnJsonArray t_array=new c_EnJsonArray().m_EnJsonArray_new();
		c_Enumerator6 t_=m_players.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AccountPlayer t_player=t_.p_NextObject();
			c_EnJsonObject t_json=t_player.p_ToJson();
			if(t_player.m_Local){
				t_json.p_Set6("lc",true);
				t_json.p_Set("de",m_WriteInts(t_player.m_Deltas));
				t_json.p_Set("as",m_WriteInts(t_player.m_Assigns));
			}
			t_array.p_Add(t_json);
		}
		c_EnJsonObject t_root=new c_EnJsonObject().m_EnJsonObject_new();
		t_root.p_Set("ps",t_array);
		return t_root;
	}
	/**
	 * The tracked changes go out as a commit ("sp" stamp, "de" values) plus the assignment marks
	 * ("as"), and are cleared: like c_Account.m_RemoteSave, a save is sent once. Null when nothing
	 * is tracked.
	 */
	public static c_EnJsonObject m_RemoteSave(){
		c_AccountPlayer t_player=m_GetLocalPlayer();
		if(t_player==null){
			return null;
		}
		boolean t_changed=false;
		c_AccountCommit t_commit=new c_AccountCommit().m_AccountCommit_new2();
		t_commit.m_Stamp=c_Account.m_stamp;
		for(int t_i=0;t_i<t_player.m_Deltas.p_Length();t_i=t_i+1){
			t_commit.m_Deltas.p_Push11(t_player.m_Deltas.p_Get8(t_i));
			if(t_player.m_Deltas.p_Get8(t_i)!=0 || t_player.m_Assigns.p_Get8(t_i)!=0){
				t_changed=true;
			}
		}
		if(!t_changed){
			return null;
		}
		c_EnJsonObject t_json=t_commit.p_CreateJson();
		t_json.p_Set("as",m_WriteInts(t_player.m_Assigns));
		for(int t_i2=0;t_i2<t_player.m_Deltas.p_Length();t_i2=t_i2+1){
			t_player.m_Deltas.p_Set9(t_i2,0);
			t_player.m_Assigns.p_Set9(t_i2,0);
		}
		return t_json;
	}
	/**
	 * The first entry is the local player as the server holds it: its "us" becomes the account's
	 * user id, and with a client update its items replace the local ones, plus any change tracked
	 * since the save went out. The other entries are other players.
	 */
	public static int m_RemoteLoad(c_EnJsonArray t_array,boolean t_clientUpdate){
		for(int t_i=0;t_i<t_array.p_Length();t_i=t_i+1){
			c_EnJsonObject t_json=t_array.p_GetObject2(t_i);
			if(t_json==null){
				continue;
			}
			if(t_i==0){
				c_AccountPlayer t_local=m_GetLocalPlayer();
				String t_userId=t_json.p_Get2("us","");
				if(t_userId.length()!=0){
					c_Account.m_SetUserId(t_userId);
					t_local.m_UserId=t_userId;
				}
				if(t_clientUpdate){
					c_EnJsonArray t_items=t_json.p_GetArray("it");
					for(int t_id=0;t_items!=null && t_id<t_items.p_Length() && t_id<t_local.m_Items.p_Length();t_id=t_id+1){
						int t_value=t_items.p_GetInt2(t_id,0);
						if(t_local.m_Assigns.p_Get8(t_id)!=0){
							continue;
						}
						c_Account.m_SetItemFromServer(t_id,t_value+t_local.m_Deltas.p_Get8(t_id));
					}
				}
				continue;
			}
			String t_id2=t_json.p_Get2("us","");
			c_AccountPlayer t_player=m_FindPlayer(t_id2);
			if(t_player==null){
				t_player=new c_AccountPlayer();
				m_AddPlayer(t_player);
			}
			t_player.p_FromJson(t_json);
		}
		return 0;
	}
}
