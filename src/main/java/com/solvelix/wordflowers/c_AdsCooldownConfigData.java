/*
 * Reads the ad cooldown settings from a JSON object: the gaps in seconds between interstitials,
 * and between an interstitial and a rewarded video, plus a flag for the double bonus. Missing gaps
 * default to 120. With null data, both gaps stay 0, the flag stays false and p_ConfigData returns
 * null.
 */
package com.solvelix.wordflowers;

class c_AdsCooldownConfigData{
	boolean m_applyInterRvGapToDoubleBonus=false;
	int m_interRvSeconds=0;
	int m_interInterSeconds=0;
	c_EnJsonObject m_configData=null;
	public final c_AdsCooldownConfigData m_AdsCooldownConfigData_new(c_EnJsonObject t_data){
		if(t_data!=null){
			this.m_configData=t_data;
			this.m_interInterSeconds=t_data.p_GetInt("interInterSeconds",120);
			this.m_interRvSeconds=t_data.p_GetInt("interRvSeconds",120);
			this.m_applyInterRvGapToDoubleBonus=t_data.p_GetBool("applyInterRvGapToDoubleBonus",false);
			// Only negative gaps fall back to 120; zero is kept. For example, -5 becomes 120.
			if(this.m_interInterSeconds<0){
				this.m_interInterSeconds=120;
			}
			if(this.m_interRvSeconds<0){
				this.m_interRvSeconds=120;
			}
		}
		return this;
	}
	public final c_AdsCooldownConfigData m_AdsCooldownConfigData_new2(){
		return this;
	}
	public final boolean p_ApplyInterRvGapToDoubleBonus(){
		return this.m_applyInterRvGapToDoubleBonus;
	}
	public final c_EnJsonObject p_ConfigData(){
		return this.m_configData;
	}
	public final int p_InterInterSeconds(){
		return this.m_interInterSeconds;
	}
	public final int p_InterRvSeconds(){
		return this.m_interRvSeconds;
	}
}
