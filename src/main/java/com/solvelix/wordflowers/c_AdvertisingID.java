/*
 * Returns the device advertising ID by calling the native bridge directly.
 */
package com.solvelix.wordflowers;

class c_AdvertisingID{
	public static String m_GetAdvertisingID(){
		return NativeAdvertisingID.GetAdvertisingID();
	}
}
