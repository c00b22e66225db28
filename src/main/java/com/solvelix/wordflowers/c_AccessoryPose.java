/*
 * A read-only pose record for an accessory. It holds an image name, an anchor point, an angle, and
 * x and y scales, which default to 1. Callers find a pose by index or name through
 * c_AccessoryData.
 */
package com.solvelix.wordflowers;

class c_AccessoryPose {
	String m_name = "";
	String m_image = "";
	int m_anchorX = 0;
	float m_scaleX = 1.0f;
	int m_anchorY = 0;
	float m_scaleY = 1.0f;
	float m_angle = 0.0f;

	public final int p_GetAnchorX() {
		return this.m_anchorX;
	}

	public final int p_GetAnchorY() {
		return this.m_anchorY;
	}

	public final float p_GetAngle() {
		return this.m_angle;
	}

	public final String p_GetImage2() {
		return this.m_image;
	}

	public final String p_GetName() {
		return this.m_name;
	}

	public final float p_GetScaleX() {
		return this.m_scaleX;
	}

	public final float p_GetScaleY() {
		return this.m_scaleY;
	}
}
