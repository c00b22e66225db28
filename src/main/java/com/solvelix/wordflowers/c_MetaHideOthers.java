package com.solvelix.wordflowers;

/**
 * A hide rule of a meta-data field: while the field's value equals (or, with "notEqual", differs
 * from) the rule's value, the named siblings are hidden in the editor. Read from
 * {"value":..,"notEqual":bool,"hide":["name",...]}.
 */
class c_MetaHideOthers{
	c_MetaValue m_value=null;
	boolean m_notEqual=false;
	String[] m_others=new String[0];
	public c_MetaHideOthers(){
	}
	public final c_MetaHideOthers m_MetaHideOthers_new(c_EnJsonObject t_json){
		m_value=new c_MetaValue().m_MetaValue_new(t_json);
		m_notEqual=t_json.p_Get6("notEqual",false);
		c_EnJsonArray t_hide=t_json.p_GetArray("hide");
		if(t_hide!=null){
			m_others=new String[t_hide.p_Length()];
			for(int t_i=0;t_i<t_hide.p_Length();t_i=t_i+1){
				m_others[t_i]=t_hide.p_GetString2(t_i,"");
			}
		}
		return this;
	}
	final boolean p_Matches(c_EditGameData t_item){
		boolean t_equal=false;
		int t_type=t_item.m_data.m_type;
		if(t_type==3){
			t_equal=t_item.m_floatVal==m_value.m_floatVal;
		}else if(t_type==2 || t_type==4){
			t_equal=t_item.m_intVal==m_value.m_intVal;
		}else if(t_type==1){
			t_equal=t_item.m_boolVal==m_value.m_boolVal;
		}else if(t_type==0){
			t_equal=t_item.m_stringVal.compareTo(m_value.m_stringVal)==0;
		}
		return t_equal!=m_notEqual;
	}
	/**
	 * Each sibling hidden is remembered on the item, which releases them before the rules run
	 * again.
	 */
	public final int p_UpdateHides(c_EditGameData t_item){
		if(t_item.m_parent==null || !p_Matches(t_item)){
			return 0;
		}
		for(int t_i=0;t_i<m_others.length;t_i=t_i+1){
			c_EditGameData t_other=t_item.m_parent.p_Get7(m_others[t_i]);
			if(t_other!=null && t_other!=t_item){
				t_other.p_Hidden2(true);
				t_item.m_hiddenOthers.p_Push1219(t_other);
			}
		}
		return 0;
	}
}
