/*
 * Collects an analytics event's name and parameters in a Bundle and logs them through Firebase
 * Analytics when p_Track is called; the adders return the event for chaining.
 */
package com.solvelix.wordflowers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class c_FirebaseEvent{
	String m_name="";
	Bundle m_params=new Bundle();
	public final c_FirebaseEvent m_FirebaseEvent_new(String t_name){
		this.m_name=t_name;
		return this;
	}
	public final c_FirebaseEvent p_AddParam(String t_key,String t_value){
		this.m_params.putString(t_key,t_value);
		return this;
	}
	public final c_FirebaseEvent p_AddParam2(String t_key,int t_value){
		// Ints are stored as long values.
		this.m_params.putLong(t_key,(long)t_value);
		return this;
	}
	public final int p_Track(){
		FirebaseAnalytics.getInstance(BBAndroidGame.Activity()).logEvent(this.m_name,this.m_params);
		return 0;
	}
}
