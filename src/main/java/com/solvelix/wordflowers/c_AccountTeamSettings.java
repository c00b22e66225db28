/*
 * Team settings holding a name, a description, a restricted flag, a minimum brilliance and a badge
 * JSON object. They can be built empty, from server JSON, as a copy of another instance, or from
 * explicit values. Update4 reports whether anything changed.
 */
package com.solvelix.wordflowers;

class c_AccountTeamSettings
{
	String m_Name;
	String m_Description;
	boolean m_Restricted;
	int m_MinBrilliance;
	c_EnJsonObject m_Badge;
	c_AccountTeamSettings(){
		this.m_Name="";
		this.m_Description="";
		this.m_Restricted=false;
		this.m_MinBrilliance=0;
		this.m_Badge=new c_EnJsonObject().m_EnJsonObject_new();
	}
	public final c_AccountTeamSettings m_AccountTeamSettings_new(){
		return this;
	}
	public final c_AccountTeamSettings m_AccountTeamSettings_new2(c_EnJsonObject t_json){
		p_Update4(t_json);
		return this;
	}
	/**
	 * Builds a new badge object from the original's badge rather than sharing the reference.
	 */
	public final c_AccountTeamSettings m_AccountTeamSettings_new3(c_AccountTeamSettings t_original){
		this.m_Name=t_original.m_Name;
		this.m_Description=t_original.m_Description;
		this.m_Restricted=t_original.m_Restricted;
		this.m_MinBrilliance=t_original.m_MinBrilliance;
		this.m_Badge=new c_EnJsonObject().m_EnJsonObject_new3(t_original.m_Badge);
		return this;
	}
	public final c_AccountTeamSettings m_AccountTeamSettings_new4(String t_name,String t_description,boolean t_restricted,int t_minBrilliance,c_EnJsonObject t_badge){
		this.m_Name=t_name;
		this.m_Description=t_description;
		this.m_Restricted=t_restricted;
		this.m_MinBrilliance=t_minBrilliance;
		// A null badge keeps the empty badge object created by the constructor.
		if(t_badge!=null){
			this.m_Badge=new c_EnJsonObject().m_EnJsonObject_new3(t_badge);
		}
		return this;
	}
	/**
	 * Returns true if any field changed; a null or empty object changes nothing and returns false.
	 * A missing name, description, restricted or minimum-brilliance key resets that field to its
	 * default. The badge is left alone when "ba" is absent.
	 */
	public final boolean p_Update4(c_EnJsonObject t_json){
		boolean t_ret=false;
		if(t_json!=null && !t_json.p_IsEmpty()){
			String t_name=t_json.p_Get2("nm","");
			if(this.m_Name.compareTo(t_name)!=0){
				this.m_Name=t_name;
				t_ret=true;
			}
			String t_description=c_Util.m_DecodeString(t_json.p_Get2("de",""));
			if(this.m_Description.compareTo(t_description)!=0){
				this.m_Description=t_description;
				t_ret=true;
			}
			boolean t_restricted=t_json.p_Get6("re",false);
			if(this.m_Restricted!=t_restricted){
				this.m_Restricted=t_restricted;
				t_ret=true;
			}
			int t_minBr=t_json.p_Get5("mbr",0);
			if(this.m_MinBrilliance!=t_minBr){
				this.m_MinBrilliance=t_minBr;
				t_ret=true;
			}
			if(t_json.p_Contains("ba")){
				String t_badgeString=c_Util.m_DecodeString(t_json.p_Get2("ba",""));
				// The badge is compared as serialized JSON text and is reparsed only when the
				// decoded string differs.
				if(this.m_Badge.p_ToJson().compareTo(t_badgeString)!=0){
					this.m_Badge.p_FromString(t_badgeString);
					t_ret=true;
				}
			}
		}
		return t_ret;
	}
}
