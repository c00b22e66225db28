package com.solvelix.wordflowers;

/**
 * The boxes of the characters of a drawn text, one per character in text order, filled by
 * c_EnBitmapFont. The entries are reused from one fill to the next.
 */
class c_FontDrawInfo{
	c_FontDrawParameters[] m_params=new c_FontDrawParameters[0];
	int m_length=0;
	public c_FontDrawInfo(){
	}
	public final c_FontDrawInfo m_FontDrawInfo_new(){
		return this;
	}
	public final int p_Clear(){
		m_length=0;
		return 0;
	}
	public final int p_Add(float t_x,float t_y,float t_width,float t_height){
		if(m_length==m_params.length){
			c_FontDrawParameters[] t_params=new c_FontDrawParameters[m_length*2+8];
			System.arraycopy(m_params,0,t_params,0,m_length);
			m_params=t_params;
		}
		if(m_params[m_length]==null){
			m_params[m_length]=new c_FontDrawParameters();
		}
		m_params[m_length].m_FontDrawParameters_new(t_x,t_y,t_width,t_height);
		m_length+=1;
		return 0;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * Null when there is no character t_index.
	 */
	public final c_FontDrawParameters p_Get8(int t_index){
		if(t_index<0 || t_index>=m_length){
			return null;
		}
		return m_params[t_index];
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final boolean p_IsNotEmpty(){
		return m_length!=0;
	}
}
