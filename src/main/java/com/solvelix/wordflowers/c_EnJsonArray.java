package com.solvelix.wordflowers;

/**
 * A JSON array. Elements are held as in c_EnJsonObject (String, Integer, Float, Boolean, objects,
 * arrays, null); the typed getters convert the same way and give the default out of range.
 */
class c_EnJsonArray{
	Object[] m_data=new Object[0];
	int m_length=0;
	public c_EnJsonArray(){
	}
	public final c_EnJsonArray m_EnJsonArray_new(){
		return this;
	}
	/**
	 * Parses JSON text; text that is not an array, or is broken, gives the elements read so far.
	 */
	public final c_EnJsonArray m_EnJsonArray_new2(String t_json){
		if(t_json==null){
			return this;
		}
		c_EnJsonObject.c_Parser t_parser=new c_EnJsonObject.c_Parser(t_json);
		t_parser.p_SkipSpace();
		if(t_parser.p_Peek()=='['){
			t_parser.p_ReadArrayInto(this);
			if(t_parser.m_error.length()!=0){
				bb_std_lang.print("EnJsonArray: bad JSON ("+t_parser.m_error+")");
			}
		}
		return this;
	}
	public final int p_Length(){
		return m_length;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	/**
	 * Adds an object, an array or any element got from p_Get8.
	 */
	public final int p_Add(Object t_value){
		if(m_length==m_data.length){
			Object[] t_grown=new Object[m_length*2+10];
			System.arraycopy(m_data,0,t_grown,0,m_length);
			m_data=t_grown;
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
	public final int p_Add3(int t_value){
		return p_Add(Integer.valueOf(t_value));
	}
	public final int p_Add6(String t_value){
		return p_Add(t_value);
	}
	public final Object p_Get8(int t_index){
		if(t_index<0 || t_index>=m_length){
			return null;
		}
		return m_data[t_index];
	}
	public final String p_Get9(int t_index,String t_default){
		if(t_index<0 || t_index>=m_length){
			return t_default;
		}
		return c_EnJsonObject.m_ToStringValue(m_data[t_index],t_default);
	}
	public final String p_GetString2(int t_index,String t_default){
		return p_Get9(t_index,t_default);
	}
	public final int p_GetInt2(int t_index,int t_default){
		if(t_index<0 || t_index>=m_length){
			return t_default;
		}
		return c_EnJsonObject.m_ToIntValue(m_data[t_index],t_default);
	}
	public final c_EnJsonObject p_GetObject2(int t_index){
		Object t_v=p_Get8(t_index);
		if(t_v instanceof c_EnJsonObject){
			return (c_EnJsonObject)t_v;
		}
		return null;
	}
	/**
	 * Setting past the end pads with nulls up to the index.
	 */
	public final int p_Set12(int t_index,String t_value){
		if(t_index<0){
			return 0;
		}
		while(m_length<=t_index){
			p_Add(null);
		}
		m_data[t_index]=t_value;
		return 0;
	}
	public final int p_Remove(int t_index){
		if(t_index<0 || t_index>=m_length){
			return 0;
		}
		System.arraycopy(m_data,t_index+1,m_data,t_index,m_length-t_index-1);
		m_length-=1;
		m_data[m_length]=null;
		return 0;
	}
	public final c_EnStackEnumerator11 p_ObjectEnumerator(){
		return c_EnStackEnumerator11.m_Create(this);
	}
	public final String p_ToJson(){
		StringBuilder t_sb=new StringBuilder();
		c_EnJsonObject.m_WriteValue(t_sb,this);
		return t_sb.toString();
	}
}
