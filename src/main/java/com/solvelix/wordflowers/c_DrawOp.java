/*
 * Holds one batched draw call's material, blend mode, order and element count.
 */
package com.solvelix.wordflowers;

class c_DrawOp{
	c_Material m_material=null;
	int m_blend=0;
	int m_order=0;
	int m_count=0;
	
	public c_DrawOp(){
	}
	public final c_DrawOp m_DrawOp_new(){
		return this;
	}
}
