/*
 * Connects platform lifecycle and input callbacks to the app. StartGame installs the graphics,
 * audio and input devices before calling the app's OnCreate, and each later callback forwards to
 * those devices and to the matching app hook. UpdateGame wraps the app's OnUpdate between input
 * begin and end calls, and RenderGame does nothing while suspended.
 */
package com.solvelix.wordflowers;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	boolean m__suspended;
	public c_GameDelegate(){
		m__graphics=null;
		m__audio=null;
		m__input=null;
		m__suspended=false;
	}
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		bb_graphicsold.g_SetGraphicsDevice((this.m__graphics=(new gxtkGraphics())));
		bb_audio.g_SetAudioDevice((this.m__audio=(new gxtkAudio())));
		bb_input.g_SetInputDevice((this.m__input=(new c_InputDevice()).m_InputDevice_new()));
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_graphics_wrappedmojo2.g_CreateDefaultCanvas();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		// The flag is set before the devices suspend, so RenderGame draws nothing in between;
		// ResumeGame clears it only after the devices are back.
		this.m__suspended=true;
		bb_app.g__app.p_OnSuspend();
		this.m__audio.Suspend();
		this.m__graphics.Suspend();
	}
	public final void ResumeGame(){
		this.m__graphics.Resume();
		this.m__audio.Resume();
		bb_app.g__app.p_OnResume();
		this.m__suspended=false;
	}
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		this.m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		this.m__input.p_EndUpdate();
	}
	public final void RenderGame(){
		if(this.m__suspended){
			return;
		}
		bb_app.g_ValidateDeviceWindow(true);
		int t_mode=this.m__graphics.BeginRender();
		// Mode 0 skips the old-graphics begin and end; mode 2 calls OnLoading in place of
		// rendering and flushing the default canvas.
		if((t_mode)!=0){
			bb_graphicsold.g_BeginRender();
		}
		if(t_mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
			bb_graphics_wrappedmojo2.g_FlushDefaultCanvas();
		}
		if((t_mode)!=0){
			bb_graphicsold.g_EndRender();
		}
		this.m__graphics.EndRender();
	}
	public final void KeyEvent(int t_event,int t_data){
		// Events that arrive while m__input is still null, before StartGame runs, are dropped.
		if((this.m__input)!=null){
			this.m__input.p_KeyEvent(t_event,t_data);
			// After the event is forwarded to the input device, event type 1 with data 432 also
			// triggers OnClose, and with data 416 triggers OnBack.
			if(t_event==1){
				if(t_data==432){
					bb_app.g__app.p_OnClose();
				}else{
					if(t_data==416){
						bb_app.g__app.p_OnBack();
					}
				}
			}
		}
	}
	public final void MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if((this.m__input)!=null){
			this.m__input.p_MouseEvent(t_event,t_data,t_x,t_y,t_z);
		}
	}
	public final void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if((this.m__input)!=null){
			this.m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
		}
	}
	public final void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if((this.m__input)!=null){
			this.m__input.p_MotionEvent(t_event,t_data,t_x,t_y,t_z);
		}
	}
	public final void DiscardGraphics(){
		this.m__graphics.DiscardGraphics();
	}
	public final void FileDropEvent(String t_data){
		bb_app.g__app.p_OnFileDrop(t_data);
	}
}
