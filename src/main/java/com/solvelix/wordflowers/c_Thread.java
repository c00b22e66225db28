package com.solvelix.wordflowers;

/**
 * A worker thread: subclasses put the work in Run__UNSAFE__, which must not touch game state
 * that the game thread uses meanwhile. IsRunning turns false once the work has returned.
 */
class c_Thread implements Runnable {
	private volatile boolean m__running;
	private Thread m__thread;
	public c_Thread(){
		m__running=false;
		m__thread=null;
	}
	public final c_Thread m_Thread_new(){
		return this;
	}
	/**
	 * Java strings are immutable, so the copy a C++ thread would need is the string itself.
	 */
	public static String m_Strdup(String t_str){
		return t_str;
	}
	public void Start(){
		if(m__running){
			return;
		}
		m__running=true;
		m__thread=new Thread(this,getClass().getSimpleName());
		m__thread.start();
	}
	public final boolean IsRunning(){
		return m__running;
	}
	public final void Wait(){
		Thread t_thread=m__thread;
		if(t_thread==null){
			return;
		}
		try{
			t_thread.join();
		}catch(InterruptedException t_ex){
			Thread.currentThread().interrupt();
		}
	}
	public void Run__UNSAFE__(){
	}
	public final void run(){
		try{
			Run__UNSAFE__();
		}finally{
			m__running=false;
		}
	}
}
