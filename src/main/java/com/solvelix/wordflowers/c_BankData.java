/*
 * Builds a sound bank from a JSON array of sound names read from the path plus ".json". Each name
 * is requested from c_SoundManager using its async preload flag. Every sound returned is marked
 * non-discardable and mapped under its full name. m_soundNames lists all names, including any that
 * returned no sound.
 */
package com.solvelix.wordflowers;

class c_BankData implements c_IOnEnLoadBankComplete{
	String m_name;
	String m_path;
	c_StringStack m_soundNames;
	c_StringMap9 m_soundDatas;
	public c_BankData(){
		m_name="";
		m_path="";
		m_soundNames=new c_StringStack().m_StringStack_new2();
		m_soundDatas=new c_StringMap9().m_StringMap_new();
	}
	public final c_BankData m_BankData_new(String t_name,String t_path){
		this.m_name=t_name;
		this.m_path=t_path;
		String t_jString=bb_app.g_LoadString(t_path+".json");
		c_EnJsonArray t_jArray=new c_EnJsonArray().m_EnJsonArray_new2(t_jString);
		int t_count=t_jArray.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			String t_name2=t_jArray.p_GetString2(t_i,"");
			m_soundNames.p_Push(t_name2);
			c_SoundData t_data;
			int t_length=t_name2.length();
			// A name longer than three characters that ends in a marker character and two digits
			// is treated as numbered. For a name of length 8, the first 5 characters become the
			// name and "07" gives number 7; other names use number 0.
			if(t_length>3 && ((int)(t_name2.charAt(t_length-3))==(int)'\u0089') && ((int)(t_name2.charAt(t_length-2))>=48 && (int)(t_name2.charAt(t_length-2))<=57) && ((int)(t_name2.charAt(t_length-1))>=48 && (int)(t_name2.charAt(t_length-1))<=57)){
				String t_sfxName=t_name2.substring(0,t_length-3);
				int t_sfxNumber=Integer.parseInt(t_name2.substring(t_length-2).trim());
				t_data=c_SoundManager.m_GetSound(t_sfxName,t_sfxNumber,true,c_SoundManager.m_asyncPreLoad,this);
			}else{
				t_data=c_SoundManager.m_GetSound(t_name2,0,false,c_SoundManager.m_asyncPreLoad,this);
			}
			if(t_data!=null){
				t_data.p_NonDiscardable(true);
				m_soundDatas.p_Set34(t_name2,t_data);
			}
		}
		return this;
	}
	public final c_BankData m_BankData_new2(){
		return this;
	}
	public final void p_OnEnLoadBankComplete(c_EnBank t_bank,String t_path){
	}
}
