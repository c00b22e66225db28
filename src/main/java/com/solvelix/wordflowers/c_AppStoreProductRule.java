/*
 * Evaluates one comparison rule from a product's JSON against current c_AppData items. The entity
 * picks the value: 0 to 3 read items 50, 0, 52 and 53, 4 turns the rule into a string test, and
 * any other entity compares against 0. The relation picks the comparison: 0 equal, 1 not equal, 2
 * to 5 less, less-or-equal, greater and greater-or-equal; any other relation fails.
 */
package com.solvelix.wordflowers;

class c_AppStoreProductRule
{
	int m_Entity;
	int m_Relation;
	int m_ValueInt;
	String m_ValueString;
	public c_AppStoreProductRule(){
		m_Entity=0;
		m_Relation=0;
		m_ValueInt=0;
		m_ValueString="";
	}
	public final c_AppStoreProductRule m_AppStoreProductRule_new(c_EnJsonObject rule){
		m_Entity=rule.p_GetInt("entity",m_Entity);
		m_Relation=rule.p_GetInt("relation",m_Entity);
		m_ValueInt=rule.p_GetInt("valueInt",m_Entity);
		m_ValueString=String.valueOf(rule.p_GetInt("valueString",m_Entity));
		return this;
	}
	public final c_AppStoreProductRule m_AppStoreProductRule_new2(){
		return this;
	}
	public final boolean p_Evaluate(){
		int isnum=1;
		int value=0;
		if(m_Entity==0){
			value=c_AppData.m_GetItem(50);
		}else{
			if(m_Entity==1){
				value=c_AppData.m_GetItem(0);
			}else{
				if(m_Entity==2){
					value=c_AppData.m_GetItem(52);
				}else{
					if(m_Entity==3){
						value=c_AppData.m_GetItem(53);
					}else{
						if(m_Entity==4){
							isnum=0;
						}
					}
				}
			}
		}
		// String tests compare m_ValueString with the empty string. Relations 2 to 5 ignore isnum
		// and compare the integer value, which stays 0 for entity 4.
		if(m_Relation==0){
			if(isnum!=0){
				return value==m_ValueInt;
			}else{
				return "".compareTo(m_ValueString)==0;
			}
		}else{
			if(m_Relation==1){
				if(isnum!=0){
					return value!=m_ValueInt;
				}else{
					return "".compareTo(m_ValueString)!=0;
				}
			}else{
				if(m_Relation==2){
					return value<m_ValueInt;
				}else{
					if(m_Relation==3){
						return value<=m_ValueInt;
					}else{
						if(m_Relation==4){
							return value>m_ValueInt;
						}else{
							if(m_Relation==5){
								return value>=m_ValueInt;
							}
						}
					}
				}
			}
		}
		return false;
	}
}
