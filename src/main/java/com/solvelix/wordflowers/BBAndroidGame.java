package com.solvelix.wordflowers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game on Android. It is the game view's Renderer, so the game runs on the GL thread:
 * the first frame starts the game, each frame runs the updates that are due at the update rate
 * and then renders. Input arrives on the UI thread and waits in a queue for the next update.
 * Files under "monkey://data/" are the app's assets, "monkey://internal/" its private files.
 */
class BBAndroidGame extends BBGame implements GLSurfaceView.Renderer {
	static final String DATA_PREFIX="monkey://data/";
	static final String INTERNAL_PREFIX="monkey://internal/";
	// Android can't list more fingers than this many.
	static final int MAX_FINGERS=32;

	static BBAndroidGame _androidGame;

	Activity _activity;
	MonkeyGameView _view;
	int _width;
	int _height;
	long _nextUpdate;
	double _updateError;
	// Input waiting for the game thread: {kind, event, data, x, y, z}; kind 0 key, 1 touch.
	final ArrayList<float[]> _events=new ArrayList<float[]>();

	BBAndroidGame(Activity t_activity,MonkeyGameView t_view){
		_androidGame=this;
		_activity=t_activity;
		_view=t_view;
		_width=0;
		_height=0;
		_nextUpdate=0;
		_updateError=0.0;
		_view.SetGame(this);
		_view.setRenderer(this);
	}

	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}

	static Activity Activity(){
		return _androidGame._activity;
	}

	public Activity GetActivity(){
		return _activity;
	}

	public MonkeyGameView GetGameView(){
		return _view;
	}

	/**
	 * The asset a data path names, or null when the path is not a data path.
	 */
	static String AssetPath(String t_path){
		if(t_path.startsWith(DATA_PREFIX)){
			return t_path.substring(DATA_PREFIX.length());
		}
		return null;
	}

	public String PathToFilePath(String t_path){
		if(t_path.startsWith(INTERNAL_PREFIX)){
			return new File(_activity.getFilesDir(),t_path.substring(INTERNAL_PREFIX.length())).getPath();
		}
		return super.PathToFilePath(t_path);
	}

	public InputStream OpenInputStream(String t_path) throws IOException{
		String t_asset=AssetPath(t_path);
		if(t_asset!=null){
			return _activity.getAssets().open(t_asset);
		}
		return super.OpenInputStream(t_path);
	}

	public int SaveState(String t_state){
		return _activity.getPreferences(Context.MODE_PRIVATE).edit().putString(".monkeystate",t_state).commit() ? 0 : -1;
	}

	public String LoadState(){
		return _activity.getPreferences(Context.MODE_PRIVATE).getString(".monkeystate","");
	}

	public void OpenUrl(String t_url){
		Intent t_intent=new Intent(Intent.ACTION_VIEW,Uri.parse(t_url));
		_activity.startActivity(t_intent);
	}

	/**
	 * The surface size once the surface exists, the view's size before.
	 */
	public int GetDeviceWidth(){
		return _width!=0 ? _width : _view.getWidth();
	}

	public int GetDeviceHeight(){
		return _height!=0 ? _height : _view.getHeight();
	}

	public c_DisplayMode[] GetDisplayModes(){
		return new c_DisplayMode[]{GetDesktopMode()};
	}

	public c_DisplayMode GetDesktopMode(){
		DisplayMetrics t_metrics=_activity.getResources().getDisplayMetrics();
		return (new c_DisplayMode()).m_DisplayMode_new(t_metrics.widthPixels,t_metrics.heightPixels);
	}

	/**
	 * Shows or hides the soft keyboard; the view then passes typed characters on.
	 */
	public void SetKeyboardEnabled(final boolean t_enabled){
		super.SetKeyboardEnabled(t_enabled);
		_activity.runOnUiThread(new Runnable(){
			public void run(){
				InputMethodManager t_imm=(InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if(t_imm==null){
					return;
				}
				if(t_enabled){
					_view.requestFocus();
					t_imm.restartInput(_view);
					t_imm.showSoftInput(_view,0);
				}else{
					t_imm.hideSoftInputFromWindow(_view.getWindowToken(),0);
				}
			}
		});
	}

	public void SetUpdateRate(int t_hertz){
		super.SetUpdateRate(t_hertz);
		_nextUpdate=0;
	}

	/**
	 * The activity closes; the game is over.
	 */
	void EndGame(){
		super.EndGame();
		_activity.runOnUiThread(new Runnable(){
			public void run(){
				_activity.finish();
			}
		});
	}

	// ***** Input, from the UI thread *****

	void PostKeyEvent(int t_event,int t_data){
		synchronized(_events){
			_events.add(new float[]{0,t_event,t_data,0,0,0});
		}
	}

	void PostTouchEvent(int t_event,int t_finger,float t_x,float t_y){
		if(t_finger<0 || t_finger>=MAX_FINGERS){
			return;
		}
		synchronized(_events){
			_events.add(new float[]{1,t_event,t_finger,t_x,t_y,0});
		}
	}

	/**
	 * Hands the queued input to the game, in order of arrival.
	 */
	void PollEvents(){
		float[][] t_events;
		synchronized(_events){
			if(_events.isEmpty()){
				return;
			}
			t_events=_events.toArray(new float[_events.size()][]);
			_events.clear();
		}
		for(float[] t_ev : t_events){
			if(t_ev[0]==0){
				KeyEvent((int)t_ev[1],(int)t_ev[2]);
			}else{
				TouchEvent((int)t_ev[1],(int)t_ev[2],t_ev[3],t_ev[4]);
			}
		}
	}

	// ***** Activity lifecycle, from the UI thread *****

	/**
	 * The view's GL thread is paused first, so the game thread is idle while the game suspends.
	 */
	void OnPause(){
		_view.onPause();
		SuspendGame();
	}

	void OnResume(){
		ResumeGame();
		_nextUpdate=0;
		_view.onResume();
	}

	/**
	 * Back goes to the game as a press and release of the back key (416).
	 */
	void OnBackPressed(){
		PostKeyEvent(1,416);
		PostKeyEvent(2,416);
	}

	void OnDestroy(){
		if(_androidGame==this){
			// A later activity in this process starts a new game.
			bb_app.g__app=null;
			bb_app.g__delegate=null;
		}
	}

	// ***** Renderer, on the GL thread *****

	/**
	 * A new GL context: whatever the game made in an earlier one is gone.
	 */
	public void onSurfaceCreated(GL10 t_gl,EGLConfig t_config){
		DiscardGraphics();
	}

	public void onSurfaceChanged(GL10 t_gl,int t_width,int t_height){
		_width=t_width;
		_height=t_height;
	}

	/**
	 * Runs the updates due since the last frame, at most 4; a game further behind than that
	 * drops the missed time instead of catching up.
	 */
	public void onDrawFrame(GL10 t_gl){
		StartGame();
		if(_ended){
			return;
		}
		if(_updateRate==0){
			PollEvents();
			UpdateGame();
			RenderGame();
			return;
		}
		double t_period=1000.0/_updateRate;
		long t_now=SystemClock.uptimeMillis();
		if(_nextUpdate==0){
			_nextUpdate=t_now;
			_updateError=0.0;
		}
		int t_i=0;
		for(;t_i<4;t_i++){
			if(_nextUpdate>t_now || _ended){
				break;
			}
			PollEvents();
			UpdateGame();
			// Whole milliseconds per step; the fraction is carried so the rate stays exact.
			_updateError+=t_period;
			long t_step=(long)_updateError;
			_updateError-=t_step;
			_nextUpdate+=t_step;
		}
		if(t_i==4){
			_nextUpdate=t_now;
		}
		RenderGame();
	}
}
