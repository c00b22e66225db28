/*
 * Keeps a node's base, overlay and callout children tinted with a shared app-wide color scheme,
 * and shows a pressed child while a button is held. Each instance adds itself to the static
 * m_colorActions stack when built and removes itself on destroy. m_SetColors stores new scheme
 * colors, derives the mid and callout colors, asks every registered instance to tint toward them
 * and then fires event 10031. p_MixColors lets one instance blend all its colors toward a single
 * color.
 */
package com.solvelix.wordflowers;

class c_AppColorAction extends c_NodeAction {
	/**
	 * Every live instance, so that m_SetColors can reach each one; the constructor fills it and
	 * p_OnDestroy empties it.
	 */
	static c_EnStack78 m_colorActions;
	static int m_overlayColor;
	static int m_baseColor;
	static int m_midColor;
	static int m_calloutColor;
	c_BaseNode m_base;
	c_BaseNode m_pressed;
	c_BaseNode m_overlay;
	c_BaseNode m_callout;
	/**
	 * Blend factor toward m_mixColor; 0 means the plain scheme colors are used.
	 */
	float m_mix;
	int m_mixColor;

	public c_AppColorAction() {
		m_base = null;
		m_pressed = null;
		m_overlay = null;
		m_callout = null;
		m_mix = 0.0f;
		m_mixColor = 0;
	}

	/**
	 * Registers the action before attaching it to t_node's action list via p_Init4. Any of the
	 * four child nodes may be null, and a null node is skipped when coloring.
	 */
	public final c_AppColorAction m_AppColorAction_new(c_BaseNode t_node, c_BaseNode t_base, c_BaseNode t_overlay, c_BaseNode t_pressed, c_BaseNode t_callout) {
		super.m_NodeAction_new(-1);
		c_AppColorAction.m_colorActions.p_Push694(this);
		this.m_base = t_base;
		this.m_pressed = t_pressed;
		this.m_overlay = t_overlay;
		this.m_callout = t_callout;
		p_Init4(t_node.p_Actions(), 0, 0, 0);
		return this;
	}

	public final c_AppColorAction m_AppColorAction_new2() {
		super.m_NodeAction_new(100);
		return this;
	}

	public static int m_GetBaseColor() {
		return c_AppColorAction.m_baseColor;
	}

	public static int m_GetCalloutColor() {
		return c_AppColorAction.m_calloutColor;
	}

	public static int m_GetMidColor() {
		return c_AppColorAction.m_midColor;
	}

	public static int m_GetOverlayColor() {
		return c_AppColorAction.m_overlayColor;
	}

	/**
	 * This event is only watched when a pressed node exists (see p_OnStart). The event's bool
	 * shows or hides that node, so it is visible only while the flag is true.
	 */
	public final int p_HandleEvent(int t_event, c_EventData t_data, c_EventData t_unused0, c_EventData t_unused1) {
		if (t_data.p_GetBool2()) {
			this.m_pressed.p_Visible(true);
		} else {
			this.m_pressed.p_Visible(false);
		}
		return 0;
	}

	public final int p_MixColors(float t_mix, int t_color) {
		this.m_mix = t_mix;
		this.m_mixColor = t_color;
		p_UpdateColors(true);
		return 0;
	}

	/**
	 * Takes this action out of the shared stack so later scheme changes no longer touch its nodes.
	 */
	public final int p_OnDestroy() {
		c_AppColorAction.m_colorActions.p_FastAddRemove(true);
		c_AppColorAction.m_colorActions.p_RemoveEach9(this);
		return 0;
	}

	public final int p_OnStart() {
		// The pressed child is driven only for button nodes. The node broadcasts its events, this
		// action listens for UI event 305 tied to the node's unique id, and the pressed child
		// starts hidden.
		if (this.m_pressed != null && bb_std_lang.as(c_ButtonNode.class, p_Node()) != null) {
			p_Node().p_BroadcastEvents2(true);
			p_WatchEvent(bb_uiid.g_UIId(305, p_Node().p_UniqueId()));
			this.m_pressed.p_Visible(false);
		}
		// Applies colors at once on start, whereas scheme changes tint gradually.
		p_UpdateColors(true);
		return 0;
	}

	/**
	 * t_mid becomes the base color. The stored mid color is instead the halfway mix of overlay and
	 * base.
	 */
	public static int m_SetColors(int t_overlay, int t_mid, int t_callout, int t_textColor, int t_textHighlightColor) {
		c_AppColorAction.m_overlayColor = t_overlay;
		c_AppColorAction.m_baseColor = t_mid;
		c_AppColorAction.m_calloutColor = t_callout;
		c_AppScene.m_LabelColor3(t_textColor);
		c_AppScene.m_LabelHighlight3(t_textHighlightColor);
		c_AppColorAction.m_midColor = c_ColorRGB.m_Mix2(c_AppColorAction.m_overlayColor, c_AppColorAction.m_baseColor, 0.5f);
		// 16777215 is 0xFFFFFF, which is white. A white callout is replaced by the bitwise inverse
		// of the overlay color; for example, overlay 0x336699 gives callout 0xCC9966.
		if (c_AppColorAction.m_calloutColor == 16777215) {
			c_AppColorAction.m_calloutColor = c_AppColorAction.m_overlayColor ^ 16777215;
		}
		c_EnStackEnumerator29 it_ = c_AppColorAction.m_colorActions.p_ObjectEnumerator();
		while (it_.p_HasNext()) {
			c_AppColorAction t_colorAction = it_.p_NextObject();
			// Passing false makes each instance start tint actions of 0.25 instead of setting
			// colors at once.
			t_colorAction.p_UpdateColors(false);
		}
		c_EventManager.m_CallEvent(10031, null, null, null);
		return 0;
	}

	/**
	 * Unpacks a level group's From, To, CallOut and text colors into m_SetColors; m_SetColors3
	 * does the same for a splash screen.
	 */
	public static int m_SetColors2(c_GameLevelGroup t_group) {
		m_SetColors(t_group.m_ColorSetsFrom, t_group.m_ColorSetsTo, t_group.m_ColorCallOut, t_group.m_TextColor, t_group.m_TextHighlight);
		return 0;
	}

	public static int m_SetColors3(c_GameSplashScreen t_splashScreen) {
		m_SetColors(t_splashScreen.m_ColorSetsFrom, t_splashScreen.m_ColorSetsTo, t_splashScreen.m_ColorCallOut, t_splashScreen.m_TextColor, t_splashScreen.m_TextHighlight);
		return 0;
	}

	/**
	 * When t_now is true, node colors are set directly; when false, one c_TintAction of 0.25
	 * starts per node. When m_mix is nonzero, each target is first c_ColorRGB.m_Mix2(scheme color,
	 * m_mixColor, m_mix) instead of the plain scheme color.
	 */
	public final int p_UpdateColors(boolean t_now) {
		if (this.m_mix == 0.0f) {
			if (t_now) {
				if (this.m_base != null) {
					this.m_base.p_Color2(c_AppColorAction.m_baseColor);
				}
				if (this.m_overlay != null) {
					this.m_overlay.p_Color2(c_AppColorAction.m_overlayColor);
				}
				if (this.m_callout != null) {
					this.m_callout.p_Color2(c_AppColorAction.m_calloutColor);
				}
			} else {
				if (this.m_base != null) {
					c_TintAction.m_CreateTintAction2(this.m_base, c_AppColorAction.m_baseColor, 0.25f, 65538);
				}
				if (this.m_overlay != null) {
					c_TintAction.m_CreateTintAction2(this.m_overlay, c_AppColorAction.m_overlayColor, 0.25f, 65538);
				}
				if (this.m_callout != null) {
					c_TintAction.m_CreateTintAction2(this.m_callout, c_AppColorAction.m_calloutColor, 0.25f, 65538);
				}
			}
		} else {
			if (t_now) {
				if (this.m_base != null) {
					this.m_base.p_Color2(c_ColorRGB.m_Mix2(c_AppColorAction.m_baseColor, this.m_mixColor, this.m_mix));
				}
				if (this.m_overlay != null) {
					this.m_overlay.p_Color2(c_ColorRGB.m_Mix2(c_AppColorAction.m_overlayColor, this.m_mixColor, this.m_mix));
				}
				if (this.m_callout != null) {
					this.m_callout.p_Color2(c_ColorRGB.m_Mix2(c_AppColorAction.m_calloutColor, this.m_mixColor, this.m_mix));
				}
			} else {
				if (this.m_base != null) {
					c_TintAction.m_CreateTintAction2(this.m_base, c_ColorRGB.m_Mix2(c_AppColorAction.m_baseColor, this.m_mixColor, this.m_mix), 0.25f, 65538);
				}
				if (this.m_overlay != null) {
					c_TintAction.m_CreateTintAction2(this.m_overlay, c_ColorRGB.m_Mix2(c_AppColorAction.m_overlayColor, this.m_mixColor, this.m_mix), 0.25f, 65538);
				}
				if (this.m_callout != null) {
					c_TintAction.m_CreateTintAction2(this.m_callout, c_ColorRGB.m_Mix2(c_AppColorAction.m_calloutColor, this.m_mixColor, this.m_mix), 0.25f, 65538);
				}
			}
		}
		return 0;
	}

	/**
	 * Returns null when t_node is null; otherwise the new action is already registered and
	 * attached.
	 */
	public static c_AppColorAction m_Setup(c_BaseNode t_node, c_BaseNode t_base, c_BaseNode t_overlay, c_BaseNode t_pressed, c_BaseNode t_callout) {
		c_AppColorAction t_action = null;
		if (t_node != null) {
			t_action = new c_AppColorAction().m_AppColorAction_new(t_node, t_base, t_overlay, t_pressed, t_callout);
		}
		return t_action;
	}

	/**
	 * Same as m_Setup, but first finds the four child nodes under t_node by tag.
	 */
	public static c_AppColorAction m_Setup2(c_BaseNode t_node, int t_baseTag, int t_overlayTag, int t_pressedTag, int t_calloutTag) {
		c_AppColorAction t_action = null;
		if (t_node != null) {
			c_BaseNode t_base = t_node.p_GetChildByTag(t_baseTag);
			c_BaseNode t_overlay = t_node.p_GetChildByTag(t_overlayTag);
			c_BaseNode t_pressed = t_node.p_GetChildByTag(t_pressedTag);
			c_BaseNode t_callout = t_node.p_GetChildByTag(t_calloutTag);
			t_action = new c_AppColorAction().m_AppColorAction_new(t_node, t_base, t_overlay, t_pressed, t_callout);
		}
		return t_action;
	}
}
