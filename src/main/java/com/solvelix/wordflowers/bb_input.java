/*
 * Forwards Monkey-style input queries to one shared device, which g_SetInputDevice must install
 * before any query runs, since every query reads it directly. Mouse buttons and touch fingers are
 * queried as ordinary keys at offsets from the device's base codes. Down states come back as 1 or
 * 0, while hit results pass through unchanged.
 */
package com.solvelix.wordflowers;

/**
 * Mojo's input module over the current input device. Touch finger N is key 384+N; Monkey key
 * codes: 1 left mouse, 8 backspace, 13 enter, 27 escape, 416 back, 432 close.
 */
class bb_input {
	/**
	 * Replaced as a whole by g_SetInputDevice; the input state itself lives in the device.
	 */
	static c_InputDevice g__device;

	public static int g_SetInputDevice(c_InputDevice t_dev){
		g__device=t_dev;
		return 0;
	}
	public static c_InputDevice g_GetInputDevice(){
		return g__device;
	}
	/**
	 * Shows the soft keyboard; typed characters then arrive for g_GetChar.
	 */
	public static int g_EnableKeyboard(){
		BBGame.Game().SetKeyboardEnabled(true);
		return 0;
	}
	public static int g_DisableKeyboard(){
		BBGame.Game().SetKeyboardEnabled(false);
		return 0;
	}
	public static int g_KeyDown(int t_key){
		return g__device.p_KeyDown(t_key) ? 1 : 0;
	}
	public static int g_KeyHit(int t_key){
		return g__device.p_KeyHit(t_key);
	}
	public static int g_GetChar(){
		return g__device.p_GetChar();
	}
	public static float g_MouseX(){
		return g__device.p_MouseX();
	}
	public static float g_MouseY(){
		return g__device.p_MouseY();
	}
	public static int g_MouseDown(int t_button){
		// Button 0 reads KEY_LMB itself and button 1 reads the next code, so mouse buttons share
		// the key tables.
		return g__device.p_KeyDown(c_InputDevice.KEY_LMB+t_button) ? 1 : 0;
	}
	public static int g_MouseHit(int t_button){
		return g__device.p_KeyHit(c_InputDevice.KEY_LMB+t_button);
	}
	public static float g_TouchX(int t_index){
		return g__device.p_TouchX(t_index);
	}
	public static float g_TouchY(int t_index){
		return g__device.p_TouchY(t_index);
	}
	public static int g_TouchDown(int t_index){
		// Same offset scheme as the mouse buttons, starting from KEY_TOUCH0.
		return g__device.p_KeyDown(c_InputDevice.KEY_TOUCH0+t_index) ? 1 : 0;
	}
	public static int g_TouchHit(int t_index){
		return g__device.p_KeyHit(c_InputDevice.KEY_TOUCH0+t_index);
	}
	public static float g_AccelX(){
		return g__device.p_AccelX();
	}
	public static float g_AccelY(){
		return g__device.p_AccelY();
	}
	public static float g_AccelZ(){
		return g__device.p_AccelZ();
	}
}
