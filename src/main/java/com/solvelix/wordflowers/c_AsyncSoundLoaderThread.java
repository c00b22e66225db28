/*
 * Worker thread that loads m__path into a fresh gxtkSample through the audio device and records
 * success in m__result.
 */
package com.solvelix.wordflowers;

class c_AsyncSoundLoaderThread extends c_Thread{
	gxtkAudio m__device;
	String m__path;
	gxtkSample m__sample;
	boolean m__result;
	public c_AsyncSoundLoaderThread(){
		m__device=null;
		m__path="";
		m__sample=null;
		m__result=false;
	}
	public final void Run__UNSAFE__(){
		m__result=this.m__device.LoadSample__UNSAFE__(this.m__sample,c_Thread.m_Strdup(this.m__path));
	}
	public void Start(){
		// Run reads the sample, so it has to exist before the thread starts.
		this.m__sample=new gxtkSample();
		super.Start();
	}
	public final c_AsyncSoundLoaderThread m_AsyncSoundLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
}
