/*
 * Draws the daily points indicator in one of two modes taken from app item 78: mode 0 is a fill
 * bar with three star markers, and mode 1 is a capsule showing the count. The points shown are app
 * item 65 minus a pending amount, so points still on their way to the icon are not yet shown as
 * counted. p_UpdatePoints is the one place that recomputes the display; events, resize, activation
 * and pending changes all call it. In mode 0 it sets a new clip target, and p_OnUpdate2 eases the
 * bar fill towards that target over 0.3 seconds.
 */
package com.solvelix.wordflowers;

class c_DailyPointsIcon extends c_Icon{
	int m_mode;
	int m_pending;
	int m_points;
	float m_clip;
	float m_clipDelta;
	float m_timer;
	boolean m_lightCapsule;
	public final c_DailyPointsIcon m_DailyPointsIcon_new(c_IconScene t_scene) {
		super.m_Icon_new2(t_scene, 512, "dailyPoints");
		p_InOutMode2(4);
		p_Tag2(90);
		p_WatchEvent(10005);
		return this;
	}
	public final c_DailyPointsIcon m_DailyPointsIcon_new2() {
		super.m_Icon_new3();
		return this;
	}
	/**
	 * Pending is clamped at 0, so removing more than was added cannot push the shown points above
	 * item 65.
	 */
	public final int p_AdjustPending(int t_delta) {
		m_pending += t_delta;
		if (m_pending < 0) {
			m_pending = 0;
		}
		p_UpdatePoints(false);
		return 0;
	}
	public final int p_CustomizeColors(c_Game t_game) {
		// Only in bar mode with a built node does this clear pending and redraw the points.
		if (m_mode == 0 && p_Node() != null) {
			c_GameLevelSet t_gls = t_game.p_Level().m_Set;
			m_pending = 0;
			p_UpdatePoints(false);
		}
		return 0;
	}
	public final int p_DoEnter() {
		p_Mode(c_AppData.m_GetItem(78));
		p_Node().p_FadeIn(0.25f, false);
		super.p_DoEnter();
		p_UpdatePoints(true);
		return 0;
	}
	public final int p_FadeOutBar(float t_delay, float t_duration) {
		p_Node().p_FadeOut(t_duration, false, false, 0).p_Delayed(t_delay);
		return 0;
	}
	public final c_BaseNode p_GetDailyBarStar(int t_index) {
		// Star images use ids 107 to 109, so valid indexes are 1 to 3, the same indexes
		// p_UpdatePoints uses.
		return m_node.p_GetMImage(t_index + 106, true);
	}
	public final int p_HandleEvent(int t_event, c_EventData t_data, c_EventData t_data2, c_EventData t_data3) {
		// Only event 10005 is handled. Its first data holds the changed app item: 66 redraws the
		// points, and 78 switches mode using the value in the second data.
		if (t_event != 10005) {
		} else if (t_data.p_GetInt3() == 65) {
		} else if (t_data.p_GetInt3() == 66) {
			p_UpdatePoints(false);
		} else if (t_data.p_GetInt3() == 78) {
			p_Mode(t_data2.p_GetInt3());
		}
		return 0;
	}
	public final int p_Mode(int t_mode) {
		// Returning early on an unchanged mode means the default mode 0 depends on the panel
		// layout, where 91 is visible and 92 starts hidden. Modes other than 0 and 1 are stored
		// without changing which panel is visible.
		if (m_mode == t_mode) {
			return 0;
		}
		m_mode = t_mode;
		if (t_mode == 0) {
			p_Node().p_GetMNode(91, true).p_Visible(true);
			p_Node().p_GetMNode(92, true).p_Visible(false);
		} else if (t_mode == 1) {
			p_Node().p_GetMNode(91, true).p_Visible(false);
			p_Node().p_GetMNode(92, true).p_Visible(true);
		}
		return 0;
	}
	public final int p_OnActive(boolean t_action) {
		if (t_action) {
			p_UpdatePoints(false);
		}
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_bgPanel, boolean t_portrait) {
		// Builds the hidden container 90 with two children. Panel 91 is the bar: sliced images 100
		// and 101 for the empty and full track, stars 107 to 109 each with a label and a particle,
		// the edge rectangle and label 106, and node 110. Panel 92 is the capsule: icon 105 and
		// node 104 holding backgrounds 102 and 103 and label 104. The ids must match the p_GetM
		// lookups elsewhere.
		c_Panel t_ip = c_Panel.m_AddMNodePanel(t_bgPanel, 0.0f, 8.0f, 400.0f, 80.0f, 250, 90).p_Anchor(0.5f, 0.5f).p_Visible(false);
		c_Panel t_p = c_Panel.m_AddMNodePanel(t_ip, 0.0f, 0.0f, 400.0f, 80.0f, 0, 91);
		c_Panel.m_AddMSlicedImagePanel(t_p, 0.0f, 2.0f, 400.0f, 34.0f, 26, 100, "butterfly_meter2_empty", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel.m_AddMSlicedImagePanel(t_p, 0.0f, 2.0f, 400.0f, 34.0f, 26, 101, "butterfly_meter2_full", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel t_sp = c_Panel.m_AddMImagePanel(t_p, 0.0f, 36.0f, 32.0f, 32.0f, 10, 107, "", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 1.0f);
		c_Panel.m_AddMLabelPanel(t_sp, -1.0f, 0.0f, 32.0f, 32.0f, 30, 107, "", "num", 15.0f, 2899536, 0, 0, false, false);
		c_Panel.m_AddMParticlePanel(t_sp, 0.0f, 0.0f, 1.0f, 1.0f, 30, 107, "wsfx_dailystar01").p_Visible(false);
		c_Panel t_sp2 = c_Panel.m_AddMImagePanel(t_p, 0.0f, 36.0f, 32.0f, 32.0f, 10, 108, "", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 1.0f);
		c_Panel.m_AddMLabelPanel(t_sp2, -1.0f, 0.0f, 32.0f, 32.0f, 30, 108, "", "num", 15.0f, 2899536, 0, 0, false, false);
		c_Panel.m_AddMParticlePanel(t_sp2, 0.0f, 0.0f, 1.0f, 1.0f, 30, 108, "wsfx_dailystar01").p_Visible(false);
		c_Panel t_sp3 = c_Panel.m_AddMImagePanel(t_p, 0.0f, 36.0f, 32.0f, 32.0f, 10, 109, "", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 1.0f);
		c_Panel.m_AddMLabelPanel(t_sp3, -1.0f, 0.0f, 32.0f, 32.0f, 30, 109, "", "num", 15.0f, 2899536, 0, 0, false, false);
		c_Panel.m_AddMParticlePanel(t_sp3, 0.0f, 0.0f, 1.0f, 1.0f, 30, 109, "wsfx_dailystar01").p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_p, 0.0f, 3.0f, 2.0f, 32.0f, 26, 106, 16777215).p_Anchor(1.0f, 0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_p, 0.0f, 2.0f, 34.0f, 34.0f, 10, 106, "", "num", 26.0f, 16777215, 6, 0, false, false).p_Anchor(0.5f, 0.5f).p_LocalZ(1).p_Visible(false);
		c_Panel.m_AddMNodePanel(t_p, 0.0f, 0.0f, 34.0f, 34.0f, 26, 110).p_Anchor(1.0f, 0.5f);
		c_Panel t_cp = c_Panel.m_AddMNodePanel(t_ip, 0.0f, 0.0f, 400.0f, 80.0f, 0, 92).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_cp, 0.0f, 2.0f, 60.0f, 60.0f, 26, 105, "butterfly_icon_big3", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		c_Panel t_cp2 = c_Panel.m_AddMNodePanel(t_cp, 25.0f, 2.0f, 110.0f, 60.0f, 26, 104).p_Anchor(0.0f, 0.5f).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_cp2, 0.0f, 0.0f, 110.0f, 60.0f, 26, 102, "title_bkgd_light", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_cp2, 0.0f, 0.0f, 110.0f, 60.0f, 26, 103, "title_bkgd_dark", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_cp2, 45.0f, 0.0f, 60.0f, 60.0f, 10, 104, "", "num", 28.0f, 16777215, 0, 0, false, false).p_Anchor(0.5f, 0.5f).p_Visible(false);
		return t_ip;
	}
	public final int p_OnGrabNode(c_BaseNode t_node) {
		p_Mode(c_AppData.m_GetItem(78));
		p_UpdatePoints(false);
		return 0;
	}
	public final int p_OnPointsAdded() {
		if (m_mode == 0) {
			// In bar mode the count label pulses; in capsule mode the capsule node pulses instead.
			c_PulseAction.m_CreatePulseAction2(m_node.p_GetMLabel(106, true), 1, 1.3f, 0.3f, 16777215, 131072);
			c_SoundManager.m_PlaySound2("click", 0, 1.0f, 0, false, false);
		} else {
			m_node.p_GetMNode(104, true).p_Pulse(0.25f, 1.25f, 0);
			c_SoundManager.m_PlaySound2("click", 0, 1.0f, 0, false, false);
		}
		return 0;
	}
	public final int p_OnResize() {
		p_UpdatePoints(false);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed) {
		// The timer only runs after a non-forced p_UpdatePoints sets it to 0.3, and it is clamped
		// at 0 so the last frame lands on the ratio 0.
		if (m_mode == 0) {
			if (m_timer > 0.0f) {
				m_timer -= t_elapsed;
				if (m_timer < 0.0f) {
					m_timer = 0.0f;
				}
				// ease the bar fill from the previous clip value towards m_clip
				float t_val = c_Util.m_CalcSoft(m_timer / 0.3f);
				// m_clip already holds the new fill, so subtracting the delta scaled by the eased
				// ratio goes back towards the old fill. For a change from 0.4 to 0.6 the delta is
				// 0.2, and the result is 0.6 - 0.2 * soft.
				float t_result = m_clip - m_clipDelta * t_val;
				m_node.p_GetMSlicedImage(101, true).p_SetPercentClip(0.0f, 0.0f, t_result, 1.0f);
				float t_width = m_node.p_GetMSlicedImage(101, true).p_Width() * t_result;
				m_node.p_GetMRectangle(106, true).p_X2(t_width);
				// A count of 1 puts the label at half the filled width; any other count puts it
				// back at its panel's own x.
				m_node.p_GetMLabel(106, true).p_X2(m_points == 1 ? t_width * 0.5f : m_node.p_GetMLabel(106, true).p_ManagedPanel2().p_X());
				// Node 110 follows just inside the fill edge, and p_Target returns it as the
				// target in bar mode.
				m_node.p_GetMNode(110, true).p_X2(t_width - 4.0f);
			}
		}
		return 0;
	}
	public final int p_Pending() {
		return m_pending;
	}
	public final int p_PlayPointAddedSound() {
		if (m_mode == 0) {
			// The fill sound plays only when the points exactly equal one of the three star
			// requirements.
			if (m_points == c_AppData.m_GetDailyStarRequirement(1, 0) || m_points == c_AppData.m_GetDailyStarRequirement(2, 0) || m_points == c_AppData.m_GetDailyStarRequirement(3, 0)) {
				c_SoundManager.m_PlaySound2("daily_star_fill", 0, 1.0f, 0, false, false);
			} else {
				c_SoundManager.m_PlaySound2("daily_star_picture", 0, 1.0f, 0, false, false);
			}
		} else {
			c_SoundManager.m_PlaySound2("daily_star_fill", 0, 1.0f, 0, false, false);
		}
		return 0;
	}
	public final int p_SetLightCapsule(boolean t_light) {
		m_lightCapsule = t_light;
		p_UpdatePoints(false);
		return 0;
	}
	public final c_BaseNode p_Target() {
		if (m_mode == 0) {
			return p_Node().p_GetMNode(110, true);
		}
		return m_node.p_GetMImage(105, true);
	}
	public final int p_UpdatePoints(boolean t_force) {
		// Nothing is redrawn while the icon is inactive; p_OnActive(true) catches up once it
		// becomes active again.
		if (!p_Active()) {
			return 0;
		}
		if (m_mode == 0) {
			c_BaseNode t_node = p_Node();
			if (t_node != null) {
				if (m_pending < 0) {
					m_pending = 0;
				}
				// For example, item 65 = 7 with 2 pending shows 5 points.
				m_points = c_AppData.m_GetItem(65) - m_pending;
				float t_pc = 0.0f;
				int t_stars = c_AppData.m_GetItem(66);
				// A total of 0 would make the fraction divide by zero, so the bar stays empty and
				// the edge marker and count fade out.
				if (t_stars == 0) {
					t_pc = 0.0f;
					t_node.p_GetMRectangle(106, true).p_FadeOut(0.25f, false, false, 0);
					t_node.p_GetMLabel(106, true).p_FadeOut(0.25f, false, false, 0);
				} else {
					// For example, 5 of 10 gives 0.5, and 12 of 10 gives 1.2, which is clamped to
					// 1 below.
					t_pc = (float)m_points / (float)t_stars;
					if (m_points == 0) {
						t_node.p_GetMRectangle(106, true).p_FadeOut(0.25f, false, false, 0);
						t_node.p_GetMLabel(106, true).p_FadeOut(0.25f, false, false, 0);
					} else {
						if (m_points < t_stars) {
							t_node.p_GetMRectangle(106, true).p_FadeIn(0.25f, false);
						} else {
							t_node.p_GetMRectangle(106, true).p_FadeOut(0.25f, false, false, 0);
						}
						t_node.p_GetMLabel(106, true).p_FadeIn(0.25f, false).p_Delayed(0.1f);
						t_node.p_GetMLabel(106, true).p_Text2(String.valueOf(m_points));
					}
				}
				if (t_pc > 1.0f) {
					t_pc = 1.0f;
				}
				// A forced update, as on entering, sets the clip at once with no animation.
				// Otherwise p_OnUpdate2 animates from the old m_clip across the stored delta.
				if (t_force) {
					m_clip = t_pc;
					m_clipDelta = 0.0f;
					m_timer = 0.0f;
					t_node.p_GetMSlicedImage(101, true).p_SetPercentClip(0.0f, 0.0f, m_clip, 1.0f);
				} else {
					m_clipDelta = t_pc - m_clip;
					m_clip = t_pc;
					m_timer = 0.3f;
				}
				float t_width = t_node.p_GetMSlicedImage(101, true).p_Width();
				int t_i = 1;
				while (t_i <= 3) {
					int t_req = c_AppData.m_GetDailyStarRequirement(t_i, 0);
					c_ImageNode t_star = t_node.p_GetMImage(t_i + 106, true);
					if (m_points < t_req) {
						// UserInt records the state last shown (1 empty, 2 full), so the scale
						// action and particles start only when a star changes state, not on every
						// redraw.
						if (t_star.p_UserInt2() != 1) {
							t_star.p_UserInt(1);
							t_star.p_ImageName2("star_empty");
							c_ScaleAction.m_CreateScaleAction2(t_star, 1.2f, 1.2f, 0.3f, 2);
						}
						// An unreached star shows its requirement; a reached star clears the
						// label.
						t_star.p_GetMLabel(t_i + 106, true).p_Text2(String.valueOf(t_req));
						t_star.p_GetMParticle(t_i + 106, true).p_Visible(false);
						t_star.p_GetMParticle(t_i + 106, true).p_Emit(false);
					} else {
						if (t_star.p_UserInt2() != 2) {
							t_star.p_UserInt(2);
							t_star.p_ImageName2("star_full");
							c_ScaleAction.m_CreateScaleAction2(t_star, 1.7f, 1.7f, 0.3f, 128);
							t_star.p_GetMParticle(t_i + 106, true).p_ResetEmitters();
							t_star.p_GetMParticle(t_i + 106, true).p_Visible(true);
							t_star.p_GetMParticle(t_i + 106, true).p_Emit(true);
						}
						t_star.p_GetMLabel(t_i + 106, true).p_Text2("");
					}
					// Each star sits at its requirement's share of the bar width. For example, a
					// requirement of 5 out of 10 on a 400-wide bar gives x = 200.
					t_star.p_X2(t_stars == 0 ? 0.0f : (float)t_req / (float)t_stars * t_width);
					t_star.p_Visible(true);
					t_i = t_i + 1;
				}
			}
		} else {
			c_BaseNode t_node2 = p_Node();
			if (t_node2 != null) {
				if (m_pending < 0) {
					m_pending = 0;
				}
				m_points = c_AppData.m_GetItem(65) - m_pending;
				c_LabelNode t_numText = t_node2.p_GetMLabel(104, true);
				c_BaseNode t_light = t_node2.p_GetMSlicedImage(102, true);
				c_BaseNode t_dark = t_node2.p_GetMSlicedImage(103, true);
				// With no points, the capsule hides both backgrounds and the number.
				if (m_points <= 0) {
					t_light.p_FadeOut(0.25f, false, false, 0);
					t_dark.p_FadeOut(0.25f, false, false, 0);
					t_numText.p_FadeOut(0.25f, false, false, 0);
				} else {
					t_numText.p_Text2(String.valueOf(m_points));
					// The visibility checks stop fades from restarting when the state has not
					// changed.
					if (!t_numText.p_Visible2()) {
						t_numText.p_FadeIn(0.25f, false);
					}
					if (m_lightCapsule) {
						if (!t_light.p_Visible2()) {
							t_light.p_FadeIn(0.25f, false);
						}
						if (t_dark.p_Visible2()) {
							t_dark.p_FadeOut(0.25f, false, false, 0);
						}
						// On the light capsule the number is tinted to 0; on the dark one it is
						// tinted to 16777215.
						c_TintAction.m_CreateTintAction2(t_numText, 0, 0.25f, 65538);
					} else {
						if (t_light.p_Visible2()) {
							t_light.p_FadeOut(0.25f, false, false, 0);
						}
						if (!t_dark.p_Visible2()) {
							t_dark.p_FadeIn(0.25f, false);
						}
						c_TintAction.m_CreateTintAction2(t_numText, 16777215, 0.25f, 65538);
					}
				}
			}
		}
		return 0;
	}
}
