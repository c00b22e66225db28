package com.solvelix.wordflowers;

/**
 * Mojo's app module: the app, the game and its delegate, the device size, time, saved state
 * and files. The device size is sampled by ValidateDeviceWindow (before every update and
 * render), so it stays the same for a whole update.
 */
class bb_app {
	static c_App g__app;
	static BBGame g__game;
	static c_GameDelegate g__delegate;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes=new c_DisplayMode[0];
	static c_DisplayMode g__desktopMode;

	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	/**
	 * Takes the current device size; when it changed and notifyApp is set, the app's OnResize
	 * runs.
	 */
	public static int g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		if(t_w==g__devWidth && t_h==g__devHeight){
			return 0;
		}
		g__devWidth=t_w;
		g__devHeight=t_h;
		if(t_notifyApp){
			g__app.p_OnResize();
		}
		return 0;
	}
	/**
	 * Collects the display modes without repeats of a size; without a desktop mode the device
	 * size stands for it.
	 */
	public static int g_EnumDisplayModes(){
		c_DisplayMode[] t_modes=g__game.GetDisplayModes();
		int[] t_sizes=new int[t_modes.length];
		c_DisplayMode[] t_unique=new c_DisplayMode[t_modes.length];
		int t_n=0;
		for(int t_i=0;t_i<t_modes.length;t_i++){
			int t_w=t_modes[t_i].m__width;
			int t_h=t_modes[t_i].m__height;
			int t_size=t_w<<16|t_h;
			int t_j=0;
			while(t_j<t_n && t_sizes[t_j]!=t_size){
				t_j+=1;
			}
			if(t_j==t_n){
				t_sizes[t_n]=t_size;
				t_unique[t_n]=(new c_DisplayMode()).m_DisplayMode_new(t_w,t_h);
				t_n+=1;
			}
		}
		g__displayModes=(c_DisplayMode[])bb_std_lang.sliceArray(t_unique,0,t_n);
		c_DisplayMode t_mode=g__game.GetDesktopMode();
		if(t_mode!=null){
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mode.m__width,t_mode.m__height);
		}else{
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
		return 0;
	}
	public static c_DisplayMode[] g_DisplayModes(){
		return (c_DisplayMode[])bb_std_lang.sliceArray(g__displayModes,0);
	}
	public static c_DisplayMode g_DesktopMode(){
		return g__desktopMode;
	}
	/**
	 * Updates per second; 0 updates once per rendered frame.
	 */
	public static int g_SetUpdateRate(int t_hertz){
		g__game.SetUpdateRate(t_hertz);
		return 0;
	}
	public static int g_UpdateRate(){
		return g__game.UpdateRate();
	}
	/**
	 * The text of a data file, "" when it can't be read.
	 */
	public static String g_LoadString(String t_path){
		return g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	/**
	 * Keeps one string for the next run; 0 when stored.
	 */
	public static int g_SaveState(String t_state){
		return g__game.SaveState(t_state);
	}
	/**
	 * The string last saved, "" when none.
	 */
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static int g_OpenUrl(String t_url){
		g__game.OpenUrl(t_url);
		return 0;
	}
	/**
	 * Ends the app: the empty error unwinds to the platform, which closes the game.
	 */
	public static int g_EndApp(){
		bb_std_lang.error("");
		return 0;
	}
}
