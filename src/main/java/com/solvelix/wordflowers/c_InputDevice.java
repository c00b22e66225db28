package com.solvelix.wordflowers;

/**
 * Mojo's input state. Events arrive between updates; hits count the presses since the last
 * update and are cleared when the update ends, so each press is seen by exactly one update.
 * Touch fingers are keys 384 + finger, and finger 0 doubles as the left mouse button (key 1).
 */
class c_InputDevice {
	static final int KEY_LMB=1;
	static final int KEY_TOUCH0=384;
	static final int QUEUE_SIZE=32;

	boolean[] m__keyDown;
	int[] m__keyHit;
	int[] m__keyHitQueue;
	int m__keyHitPut;
	int[] m__charQueue;
	int m__charPut;
	int m__charGet;
	float m__mouseX;
	float m__mouseY;
	float[] m__touchX;
	float[] m__touchY;
	float m__accelX;
	float m__accelY;
	float m__accelZ;
	public c_InputDevice(){
		m__keyDown=new boolean[512];
		m__keyHit=new int[512];
		m__keyHitQueue=new int[QUEUE_SIZE];
		m__keyHitPut=0;
		m__charQueue=new int[QUEUE_SIZE];
		m__charPut=0;
		m__charGet=0;
		m__mouseX=0.0f;
		m__mouseY=0.0f;
		m__touchX=new float[32];
		m__touchY=new float[32];
		m__accelX=0.0f;
		m__accelY=0.0f;
		m__accelZ=0.0f;
	}
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	final void p_PutKeyHit(int t_key){
		if(m__keyHitPut==QUEUE_SIZE){
			return;
		}
		m__keyHit[t_key]+=1;
		m__keyHitQueue[m__keyHitPut]=t_key;
		m__keyHitPut+=1;
	}
	public final void p_BeginUpdate(){
	}
	public final void p_EndUpdate(){
		for(int t_i=0;t_i<m__keyHitPut;t_i++){
			m__keyHit[m__keyHitQueue[t_i]]=0;
		}
		m__keyHitPut=0;
		m__charGet=0;
		m__charPut=0;
	}
	/**
	 * Events: 1 key down, 2 key up, 3 character typed.
	 */
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==1){
			if(!m__keyDown[t_data]){
				m__keyDown[t_data]=true;
				p_PutKeyHit(t_data);
				if(t_data==KEY_LMB){
					m__keyDown[KEY_TOUCH0]=true;
					p_PutKeyHit(KEY_TOUCH0);
				}else if(t_data==KEY_TOUCH0){
					m__keyDown[KEY_LMB]=true;
					p_PutKeyHit(KEY_LMB);
				}
			}
		}else if(t_event==2){
			if(m__keyDown[t_data]){
				m__keyDown[t_data]=false;
				if(t_data==KEY_LMB){
					m__keyDown[KEY_TOUCH0]=false;
				}else if(t_data==KEY_TOUCH0){
					m__keyDown[KEY_LMB]=false;
				}
			}
		}else if(t_event==3){
			if(m__charPut<QUEUE_SIZE){
				m__charQueue[m__charPut]=t_data;
				m__charPut+=1;
			}
		}
	}
	/**
	 * Events: 4 button down, 5 button up, 6 move; data is the button (0 left).
	 */
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(t_event==4){
			p_KeyEvent(1,KEY_LMB+t_data);
		}else if(t_event==5){
			p_KeyEvent(2,KEY_LMB+t_data);
		}
		m__mouseX=t_x;
		m__mouseY=t_y;
		m__touchX[0]=t_x;
		m__touchY[0]=t_y;
	}
	/**
	 * Events: 7 finger down, 8 finger up, 9 move; data is the finger.
	 */
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==7){
			p_KeyEvent(1,KEY_TOUCH0+t_data);
		}else if(t_event==8){
			p_KeyEvent(2,KEY_TOUCH0+t_data);
		}
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
		if(t_data==0){
			m__mouseX=t_x;
			m__mouseY=t_y;
		}
	}
	/**
	 * Event 10 is the accelerometer.
	 */
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(t_event==10){
			m__accelX=t_x;
			m__accelY=t_y;
			m__accelZ=t_z;
		}
	}
	public final boolean p_KeyDown(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyDown[t_key];
		}
		return false;
	}
	public final int p_KeyHit(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyHit[t_key];
		}
		return 0;
	}
	/**
	 * The next character typed during this update, or 0 when none is left.
	 */
	public final int p_GetChar(){
		if(m__charGet==m__charPut){
			return 0;
		}
		int t_chr=m__charQueue[m__charGet];
		m__charGet+=1;
		return t_chr;
	}
	public final float p_MouseX(){
		return m__mouseX;
	}
	public final float p_MouseY(){
		return m__mouseY;
	}
	public final float p_TouchX(int t_finger){
		if(t_finger>=0 && t_finger<32){
			return m__touchX[t_finger];
		}
		return 0.0f;
	}
	public final float p_TouchY(int t_finger){
		if(t_finger>=0 && t_finger<32){
			return m__touchY[t_finger];
		}
		return 0.0f;
	}
	public final float p_AccelX(){
		return m__accelX;
	}
	public final float p_AccelY(){
		return m__accelY;
	}
	public final float p_AccelZ(){
		return m__accelZ;
	}
}
