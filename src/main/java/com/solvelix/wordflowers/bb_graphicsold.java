package com.solvelix.wordflowers;

/**
 * What is left of mojo1's graphics module once drawing goes through mojo2: the graphics device,
 * and the per-frame reset of the mojo1 drawing state.
 */
class bb_graphicsold{
	static gxtkGraphics g_device=null;
	static gxtkGraphics g_renderDevice=null;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
		return 0;
	}
	public static gxtkGraphics g_GetGraphicsDevice(){
		return g_device;
	}
	/**
	 * As mojo1's BeginRender: identity matrix, white, opaque, alpha blending and a scissor over
	 * the whole device.
	 */
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		bb_graphics_wrappedmojo2.g_BeginFrame();
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}
}
