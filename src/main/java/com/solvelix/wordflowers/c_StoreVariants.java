/*
 * Keeps a static map from store variant id to its JSON description. Get returns a cached variant,
 * or else asks the server for that id and falls back to "variant1" for now. The server reply
 * arrives in OnHttpRequestComplete, which adds it, saves it as the local store variant and resets
 * the store products. Load overwrites existing entries and resets the products, while Add only
 * fills in missing ones.
 */
package com.solvelix.wordflowers;

class c_StoreVariants implements c_IOnHttpRequestComplete{
	static c_StringEnMap6 m_variants;
	static c_StoreVariants m_instance;
	public static int m_Add(c_EnJsonObject t_object) {
		if(t_object==null){
			return 0;
		}
		c_KeyEnumerator2 t_enumerator=t_object.p_Keys().p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_key=t_enumerator.p_NextObject();
			c_EnJsonObject t_json=t_object.p_GetObject(t_key);
			// Existing keys keep their entry here, unlike Load, which replaces them.
			if(t_json!=null && m_variants.p_Contains(t_key)==false){
				m_variants.p_Set65(t_key,t_json);
			}
		}
		return 0;
	}
	public static boolean m_Contains(String t_id) {
		return m_variants.p_Contains(t_id);
	}
	public static c_EnJsonObject m_Get(String t_id) {
		if(m_Contains(t_id)){
			return m_variants.p_Get7(t_id);
		}
		// An empty id goes straight to the default without a request.
		if(t_id.length()!=0){
			m_RequestFromServer(t_id);
		}
		return m_variants.p_Get7("variant1");
	}
	public static int m_Load(c_EnJsonObject t_object) {
		if(t_object==null){
			return 0;
		}
		c_KeyEnumerator2 t_enumerator=t_object.p_Keys().p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_key=t_enumerator.p_NextObject();
			c_EnJsonObject t_json=t_object.p_GetObject(t_key);
			if(t_json!=null){
				m_variants.p_Set65(t_key,t_json);
			}
		}
		c_AppStore.m_ResetProducts();
		return 0;
	}
	public static int m_RequestFromServer(String t_id) {
		if(m_instance==null){
			m_instance=new c_StoreVariants().m_StoreVariants_new();
		}
		// Nothing is sent before game data has loaded, so a later Get for the same id asks again.
		if(c_GameData.m_Loaded2()){
			c_Account.m_ServerPost("stda","&sid="+t_id,"",(m_instance),true,true);
		}
		return 0;
	}
	public final c_StoreVariants m_StoreVariants_new() {
		return this;
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_r) {
		// A status of -1 or a body of "error" leaves the map unchanged.
		if(t_r.p_Status()==-1 || t_r.p_ResponseText().compareTo("error")==0){
			return;
		}
		c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new4(t_r.p_ResponseText());
		m_Add(t_obj);
		c_AppData.m_SetLocalStoreVariant(t_obj);
		c_AppStore.m_ResetProducts();
	}
}
