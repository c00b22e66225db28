package com.solvelix.wordflowers;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: shows the game view, creates the platform game, sets up the modules'
 * globals and creates the app, which installs its delegate. The game starts on the first frame.
 */
public class MonkeyGame extends Activity {
	BBAndroidGame _game;
	MonkeyGameView _view;

	@Override
	protected void onCreate(Bundle t_savedInstanceState){
		super.onCreate(t_savedInstanceState);
		_view=new MonkeyGameView(this);
		setContentView(_view);
		_game=new BBAndroidGame(this,_view);
		bb_init.g_Init();
		new c_AppMain().m_AppMain_new();
	}

	@Override
	protected void onPause(){
		super.onPause();
		_game.OnPause();
	}

	@Override
	protected void onResume(){
		super.onResume();
		_game.OnResume();
	}

	/**
	 * Back is the game's to handle (its app may close itself), so the activity stays.
	 */
	@Override
	public void onBackPressed(){
		_game.OnBackPressed();
	}

	@Override
	protected void onDestroy(){
		_game.OnDestroy();
		super.onDestroy();
	}
}
