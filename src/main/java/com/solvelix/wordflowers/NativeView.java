package com.solvelix.wordflowers;

import android.view.View;

/**
 * Hands a native Android view (the MAX banner) to game code that only passes it along.
 */
class NativeView{
	View view;
	NativeView(View t_view){
		view=t_view;
	}
}
