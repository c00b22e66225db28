/*
 * Reads the double-bonus-coins offer settings from a JSON object and clamps bad values. Each
 * setting is kept in a field with a getter.
 */
package com.solvelix.wordflowers;

class c_DoubleBonusCoinsConfigData{
	int m_interstitialMinGapSeconds=0;
	c_EnJsonObject m_configData=null;
	boolean m_enabled=false;
	int m_multiplier=0;
	int m_minBonusWords=0;
	int m_offerFrequencyCap=0;
	
	public c_DoubleBonusCoinsConfigData(){
	}
	public final c_DoubleBonusCoinsConfigData m_DoubleBonusCoinsConfigData_new(c_EnJsonObject t_data){
		// With null data, and with the second builder, every field stays zero or false; the JSON
		// defaults apply only when data is given.
		if(t_data!=null){
			m_configData=t_data;
			m_enabled=t_data.p_GetBool("enabled",false);
			m_multiplier=t_data.p_GetInt("multiplier",2);
			m_minBonusWords=t_data.p_GetInt("minBonusWords",1);
			m_offerFrequencyCap=t_data.p_GetInt("offerFrequencyCap",0);
			m_interstitialMinGapSeconds=t_data.p_GetInt("interstitialMinGapSeconds",30);
			// Values below 1 fall back to the default of 2, so a configured 0 gives a multiplier
			// of 2.
			if(m_multiplier<1){
				m_multiplier=2;
			}
			if(m_minBonusWords<1){
				m_minBonusWords=1;
			}
			if(m_offerFrequencyCap<0){
				m_offerFrequencyCap=0;
			}
			// A negative gap falls back to the 30-second default instead of being clamped to zero.
			if(m_interstitialMinGapSeconds<0){
				m_interstitialMinGapSeconds=30;
			}
		}
		return this;
	}
	public final c_DoubleBonusCoinsConfigData m_DoubleBonusCoinsConfigData_new2(){
		return this;
	}
	public final c_EnJsonObject p_ConfigData(){
		return m_configData;
	}
	public final boolean p_Enabled(){
		return m_enabled;
	}
	public final int p_InterstitialMinGapSeconds(){
		return m_interstitialMinGapSeconds;
	}
	public final int p_MinBonusWords(){
		return m_minBonusWords;
	}
	public final int p_Multiplier(){
		return m_multiplier;
	}
	public final int p_OfferFrequencyCap(){
		return m_offerFrequencyCap;
	}
}
