/*
 * A scene whose transition hides the scene node at the start, fades it in over 0.25, and counts
 * the transition as complete once the node has no running actions. Transitioning out shifts its z
 * order down by 1000.
 */
package com.solvelix.wordflowers;

class c_AppFadeScene extends c_AppScene {
	public c_AppFadeScene() {
	}

	public final c_AppFadeScene m_AppFadeScene_new(String t_sceneName) {
		super.m_AppScene_new(t_sceneName);
		return this;
	}

	public final c_AppFadeScene m_AppFadeScene_new2() {
		super.m_AppScene_new2();
		return this;
	}

	public boolean p_IsTransitionInCompleted() {
		return (!p_SceneNode().p_HasActions(0, true));
	}

	public int p_OnTransitionIn() {
		p_SceneNode().p_FadeIn(0.25f, false);
		return 0;
	}

	public int p_OnTransitionOut() {
		p_ShiftSceneZOrder(-1000);
		return 0;
	}

	public int p_OnTransitionStart() {
		p_SceneNode().p_Visible(false);
		return 0;
	}
}
