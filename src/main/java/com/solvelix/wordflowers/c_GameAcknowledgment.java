/*
 * A weighted list of acknowledgment entries built from JSON. Each entry constructed from a
 * non-null object registers itself in the static stack and adds its weight to the total, and
 * m_GetRandom picks one with a chance proportional to its weight.
 */
package com.solvelix.wordflowers;

class c_GameAcknowledgment {
	static c_EnStack50 m_acknowledgments;
	static int m_totalWeight;
	String m_Text = "";
	String m_BgImageName = "";
	int m_weight = 0;
	public final c_GameAcknowledgment m_GameAcknowledgment_new(c_EnJsonObject t_json){
		if(t_json!=null){
			this.m_Text = t_json.p_Get2("text","");
			this.m_BgImageName = t_json.p_Get2("bgImageName","set_banner");
			this.m_weight = t_json.p_Get5("weight",1);
			c_GameAcknowledgment.m_totalWeight += this.m_weight;
			c_GameAcknowledgment.m_acknowledgments.p_Push430(this);
		}
		return this;
	}
	public final c_GameAcknowledgment m_GameAcknowledgment_new2(){
		return this;
	}
	public static int m_Clear(){
		c_GameAcknowledgment.m_acknowledgments.p_Clear();
		c_GameAcknowledgment.m_totalWeight = 0;
		return 0;
	}
	/**
	 * Walks cumulative weights: with weights 2 and 3 and a roll of 3, the running sum 2 is not
	 * above 3 but 5 is, so the second entry is returned; null is returned if no sum exceeds the
	 * roll.
	 */
	public static c_GameAcknowledgment m_GetRandom(){
		int t_rndWeight=(int)bb_random.g_Rnd3(c_GameAcknowledgment.m_totalWeight);
		int t_curWeight=0;
		c_EnStackEnumerator25 t_=c_GameAcknowledgment.m_acknowledgments.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_GameAcknowledgment t_ack=t_.p_NextObject();
			t_curWeight=t_curWeight+t_ack.m_weight;
			if(t_curWeight>t_rndWeight){
				return t_ack;
			}
		}
		return null;
	}
}
