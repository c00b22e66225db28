package com.solvelix.wordflowers;

/**
 * One word played in a league round with its start and end times. p_ToString writes
 * "word,start,end", which m_MultiplayerRecording_new2 reads back; a round joins them with "|".
 */
class c_MultiplayerRecording {
	String m_Word="";
	float m_StartTime=.0f;
	float m_EndTime=.0f;
	public final c_MultiplayerRecording m_MultiplayerRecording_new(String t_word,float t_startTime,float t_endTime){
		m_Word=t_word;
		m_StartTime=t_startTime;
		m_EndTime=t_endTime;
		return this;
	}
	/**
	 * Missing times read as 0.
	 */
	public final c_MultiplayerRecording m_MultiplayerRecording_new2(String t_data){
		String[] t_parts=bb_std_lang.split(t_data,",");
		m_Word=t_parts[0];
		if(bb_std_lang.length(t_parts)>1){
			m_StartTime=Float.parseFloat(t_parts[1].trim());
		}
		if(bb_std_lang.length(t_parts)>2){
			m_EndTime=Float.parseFloat(t_parts[2].trim());
		}
		return this;
	}
	public final String p_ToString(){
		return m_Word+","+String.valueOf(m_StartTime)+","+String.valueOf(m_EndTime);
	}
}
