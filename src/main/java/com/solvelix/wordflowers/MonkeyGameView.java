package com.solvelix.wordflowers;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The game's view: a GL ES 2 surface whose renderer is the game. Touches become Monkey touch
 * events (7 down, 8 up, 9 move; the finger is the pointer id, x and y in surface pixels), the
 * back key becomes key 416, and while the game has the keyboard on, typed text becomes
 * character events (3), with backspace as 8 and enter as 13.
 */
public class MonkeyGameView extends GLSurfaceView {
	BBAndroidGame _game;

	public MonkeyGameView(Context t_context){
		super(t_context);
		setEGLContextClientVersion(2);
		// The context survives a pause where the device allows, so textures need not reload.
		setPreserveEGLContextOnPause(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	void SetGame(BBAndroidGame t_game){
		_game=t_game;
	}

	public boolean onTouchEvent(MotionEvent t_event){
		if(_game==null){
			return false;
		}
		int t_action=t_event.getActionMasked();
		switch(t_action){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:{
			int t_i=t_event.getActionIndex();
			_game.PostTouchEvent(7,t_event.getPointerId(t_i),t_event.getX(t_i),t_event.getY(t_i));
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:{
			int t_i=t_event.getActionIndex();
			_game.PostTouchEvent(8,t_event.getPointerId(t_i),t_event.getX(t_i),t_event.getY(t_i));
			break;
		}
		case MotionEvent.ACTION_MOVE:
			for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
				_game.PostTouchEvent(9,t_event.getPointerId(t_i),t_event.getX(t_i),t_event.getY(t_i));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Every finger still down is lifted where it is.
			for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
				_game.PostTouchEvent(8,t_event.getPointerId(t_i),t_event.getX(t_i),t_event.getY(t_i));
			}
			break;
		default:
			return false;
		}
		return true;
	}

	public boolean onKeyDown(int t_keyCode,KeyEvent t_event){
		if(_game==null){
			return super.onKeyDown(t_keyCode,t_event);
		}
		if(t_keyCode==KeyEvent.KEYCODE_BACK){
			_game.PostKeyEvent(1,416);
			return true;
		}
		if(!_game.KeyboardEnabled()){
			return super.onKeyDown(t_keyCode,t_event);
		}
		if(t_keyCode==KeyEvent.KEYCODE_DEL){
			_game.PostKeyEvent(1,8);
			_game.PostKeyEvent(3,8);
			return true;
		}
		if(t_keyCode==KeyEvent.KEYCODE_ENTER){
			_game.PostKeyEvent(1,13);
			_game.PostKeyEvent(3,13);
			return true;
		}
		int t_chr=t_event.getUnicodeChar();
		if(t_chr!=0){
			_game.PostKeyEvent(3,t_chr);
			return true;
		}
		return super.onKeyDown(t_keyCode,t_event);
	}

	public boolean onKeyUp(int t_keyCode,KeyEvent t_event){
		if(_game==null){
			return super.onKeyUp(t_keyCode,t_event);
		}
		if(t_keyCode==KeyEvent.KEYCODE_BACK){
			_game.PostKeyEvent(2,416);
			return true;
		}
		if(_game.KeyboardEnabled()){
			if(t_keyCode==KeyEvent.KEYCODE_DEL){
				_game.PostKeyEvent(2,8);
				return true;
			}
			if(t_keyCode==KeyEvent.KEYCODE_ENTER){
				_game.PostKeyEvent(2,13);
				return true;
			}
		}
		return super.onKeyUp(t_keyCode,t_event);
	}

	/**
	 * A string of characters in one event (some keyboards and input tools send text this way)
	 * goes to the game as characters, like the soft keyboard's text.
	 */
	public boolean onKeyMultiple(int t_keyCode,int t_repeatCount,KeyEvent t_event){
		if(_game==null || !_game.KeyboardEnabled() || t_keyCode!=KeyEvent.KEYCODE_UNKNOWN || t_event.getCharacters()==null){
			return super.onKeyMultiple(t_keyCode,t_repeatCount,t_event);
		}
		String t_chars=t_event.getCharacters();
		for(int t_i=0;t_i<t_chars.length();t_i++){
			char t_c=t_chars.charAt(t_i);
			_game.PostKeyEvent(3,t_c==10 ? 13 : t_c);
		}
		return true;
	}

	public boolean onCheckIsTextEditor(){
		return _game!=null && _game.KeyboardEnabled();
	}

	/**
	 * The soft keyboard's text goes straight to the game as characters; the view keeps none.
	 */
	public InputConnection onCreateInputConnection(EditorInfo t_outAttrs){
		t_outAttrs.inputType=InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		t_outAttrs.imeOptions=EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_ACTION_DONE;
		return new BaseInputConnection(this,false){
			public boolean commitText(CharSequence t_text,int t_newCursorPosition){
				if(_game!=null && _game.KeyboardEnabled()){
					for(int t_i=0;t_i<t_text.length();t_i++){
						char t_c=t_text.charAt(t_i);
						_game.PostKeyEvent(3,t_c==10 ? 13 : t_c);
					}
				}
				return true;
			}
			public boolean deleteSurroundingText(int t_beforeLength,int t_afterLength){
				if(_game!=null && _game.KeyboardEnabled()){
					for(int t_i=0;t_i<t_beforeLength;t_i++){
						_game.PostKeyEvent(3,8);
					}
				}
				return true;
			}
			public boolean performEditorAction(int t_actionCode){
				if(_game!=null && _game.KeyboardEnabled()){
					_game.PostKeyEvent(1,13);
					_game.PostKeyEvent(3,13);
					_game.PostKeyEvent(2,13);
				}
				return true;
			}
		};
	}
}
