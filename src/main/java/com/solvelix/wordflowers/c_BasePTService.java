/*
 * Builds a service base URL. An exact, case-sensitive "Prod" selects the production host and any
 * other stage the staging host; the lowercased stage is then appended, so "Prod" ends in "prod".
 */
package com.solvelix.wordflowers;

class c_BasePTService{
	String m_baseURL;
	public c_BasePTService(){
		m_baseURL="";
	}
	public final c_BasePTService m_BasePTService_new(String t_stage){
		if(t_stage.compareTo("Prod")==0){
			m_baseURL="https://pt-api.studio.example/wordgame/";
		}else{
			m_baseURL="https://pt-api.studio-staging.example/wordgame/";
		}
		m_baseURL=m_baseURL+t_stage.toLowerCase();
		return this;
	}
	public final String p_BaseURL(){
		return m_baseURL;
	}
	public final c_BasePTService m_BasePTService_new2(){
		return this;
	}
}
