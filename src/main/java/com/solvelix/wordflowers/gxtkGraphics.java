package com.solvelix.wordflowers;

/**
 * Mojo1's graphics device on Android. This game draws everything through the mojo2 canvas, so
 * the mojo1 GL renderer stays off and BeginRender answers 0 (no mojo1 begin and end render).
 * seq counts GL contexts: it changes whenever GL objects are lost, and canvases then rebuild.
 */
class gxtkGraphics {
	// Whether mojo1 draws with its own GL renderer; mojo2 does all drawing here.
	static boolean gles20=false;
	static int seq=1;

	int width;
	int height;

	public gxtkGraphics(){
		width=BBGame.Game().GetDeviceWidth();
		height=BBGame.Game().GetDeviceHeight();
	}
	public final int Width(){
		return width;
	}
	public final int Height(){
		return height;
	}
	/**
	 * 0: nothing for mojo1 to draw, 1: mojo1 renders this frame.
	 */
	public final int BeginRender(){
		width=BBGame.Game().GetDeviceWidth();
		height=BBGame.Game().GetDeviceHeight();
		if(!gles20){
			return 0;
		}
		return 1;
	}
	public final void EndRender(){
	}
	/**
	 * The GL context is gone (or new): everything made in the old one must be made again.
	 */
	public final void DiscardGraphics(){
		seq+=1;
	}
	// Nothing to release or restore: a lost GL context is reported through DiscardGraphics.
	public final void Suspend(){
	}
	public final void Resume(){
	}
}
