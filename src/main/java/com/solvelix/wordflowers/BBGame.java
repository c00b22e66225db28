package com.solvelix.wordflowers;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The platform's game: holds the delegate and the game state (started, suspended, update rate)
 * and passes the platform's events to the delegate. Events before the start, and updates while
 * suspended, are dropped. The platform subclass supplies the device, files and storage.
 */
abstract class BBGame {
	static BBGame _game;

	BBGameDelegate _delegate;
	boolean _keyboardEnabled;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	boolean _ended;

	BBGame(){
		_game=this;
		_delegate=new BBGameDelegate();
		_keyboardEnabled=false;
		_updateRate=0;
		_started=false;
		_suspended=false;
		_ended=false;
	}

	static BBGame Game(){
		return _game;
	}

	public void SetDelegate(BBGameDelegate t_delegate){
		_delegate=t_delegate;
	}

	public BBGameDelegate Delegate(){
		return _delegate;
	}

	public void SetKeyboardEnabled(boolean t_enabled){
		_keyboardEnabled=t_enabled;
	}

	public boolean KeyboardEnabled(){
		return _keyboardEnabled;
	}

	/**
	 * Updates per second; 0 updates once per rendered frame.
	 */
	public void SetUpdateRate(int t_hertz){
		_updateRate=t_hertz;
	}

	public int UpdateRate(){
		return _updateRate;
	}

	public boolean Started(){
		return _started;
	}

	public boolean Suspended(){
		return _suspended;
	}

	/**
	 * The uptime clock: it stops while the device sleeps, and tests drive it.
	 */
	public int Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}

	/**
	 * 0 when stored, -1 when the platform has no storage.
	 */
	public int SaveState(String t_state){
		return -1;
	}

	public String LoadState(){
		return "";
	}

	public void OpenUrl(String t_url){
	}

	public int GetDeviceWidth(){
		return 0;
	}

	public int GetDeviceHeight(){
		return 0;
	}

	public c_DisplayMode[] GetDisplayModes(){
		return new c_DisplayMode[0];
	}

	public c_DisplayMode GetDesktopMode(){
		return null;
	}

	/**
	 * The file behind a path, or "" when the path names no file.
	 */
	public String PathToFilePath(String t_path){
		if(t_path.startsWith("/")){
			return t_path;
		}
		return "";
	}

	/**
	 * Null when nothing can be opened at the path.
	 */
	public InputStream OpenInputStream(String t_path) throws IOException{
		if(t_path.startsWith("http:") || t_path.startsWith("https:")){
			return new URL(t_path).openStream();
		}
		String t_file=PathToFilePath(t_path);
		if(t_file.length()!=0 && new File(t_file).isFile()){
			return new FileInputStream(t_file);
		}
		return null;
	}

	/**
	 * The whole file, or null when it can't be read.
	 */
	public byte[] LoadData(String t_path){
		try{
			InputStream t_stream=OpenInputStream(t_path);
			if(t_stream==null){
				return null;
			}
			try{
				ByteArrayOutputStream t_buf=new ByteArrayOutputStream();
				byte[] t_chunk=new byte[8192];
				int t_n;
				while((t_n=t_stream.read(t_chunk))>0){
					t_buf.write(t_chunk,0,t_n);
				}
				return t_buf.toByteArray();
			}finally{
				t_stream.close();
			}
		}catch(IOException t_ex){
			return null;
		}
	}

	/**
	 * Text in UTF-8, or UTF-16 when it starts with a UTF-16 byte order mark; "" when the file
	 * can't be read.
	 */
	public String LoadString(String t_path){
		byte[] t_bytes=LoadData(t_path);
		if(t_bytes==null){
			return "";
		}
		int t_n=t_bytes.length;
		if(t_n>=3 && (t_bytes[0]&255)==0xef && (t_bytes[1]&255)==0xbb && (t_bytes[2]&255)==0xbf){
			return new String(t_bytes,3,t_n-3,StandardCharsets.UTF_8);
		}
		if(t_n>=2 && (t_bytes[0]&255)==0xfe && (t_bytes[1]&255)==0xff){
			return new String(t_bytes,2,t_n-2,StandardCharsets.UTF_16BE);
		}
		if(t_n>=2 && (t_bytes[0]&255)==0xff && (t_bytes[1]&255)==0xfe){
			return new String(t_bytes,2,t_n-2,StandardCharsets.UTF_16LE);
		}
		return new String(t_bytes,StandardCharsets.UTF_8);
	}

	/**
	 * The app asked to end (Monkey's EndApp): no more updates or renders.
	 */
	void EndGame(){
		_ended=true;
	}

	/**
	 * EndApp raises an error with an empty message; any other error is a crash and goes on up.
	 */
	void Die(RuntimeException t_ex){
		if("".equals(t_ex.getMessage())){
			EndGame();
			return;
		}
		throw t_ex;
	}

	public void StartGame(){
		if(_started || _ended){
			return;
		}
		_started=true;
		try{
			_delegate.StartGame();
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void SuspendGame(){
		if(!_started || _suspended || _ended){
			return;
		}
		_suspended=true;
		try{
			_delegate.SuspendGame();
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void ResumeGame(){
		if(!_started || !_suspended || _ended){
			return;
		}
		_suspended=false;
		try{
			_delegate.ResumeGame();
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	/**
	 * Finished async work reports first, so its callbacks run on this thread before the update.
	 */
	public void UpdateGame(){
		if(!_started || _suspended || _ended){
			return;
		}
		try{
			bb_asyncevent.g_UpdateAsyncEvents();
			_delegate.UpdateGame();
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void RenderGame(){
		if(!_started || _ended){
			return;
		}
		try{
			_delegate.RenderGame();
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void KeyEvent(int t_event,int t_data){
		if(!_started || _ended){
			return;
		}
		try{
			_delegate.KeyEvent(t_event,t_data);
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(!_started || _ended){
			return;
		}
		try{
			_delegate.MouseEvent(t_event,t_data,t_x,t_y,t_z);
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(!_started || _ended){
			return;
		}
		try{
			_delegate.TouchEvent(t_event,t_data,t_x,t_y);
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(!_started || _ended){
			return;
		}
		try{
			_delegate.MotionEvent(t_event,t_data,t_x,t_y,t_z);
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}

	public void DiscardGraphics(){
		if(!_started || _ended){
			return;
		}
		try{
			_delegate.DiscardGraphics();
		}catch(RuntimeException t_ex){
			Die(t_ex);
		}
	}
}
