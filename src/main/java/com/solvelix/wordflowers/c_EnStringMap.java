package com.solvelix.wordflowers;

/**
 * Map from String to int, ordered like c_StringEnMap.
 */
class c_EnStringMap extends c_StringEnMap{
	public final c_EnStringMap m_EnStringMap_new(){
		super.m_StringEnMap_new();
		return this;
	}
}
