/*
 * Base application object. Its constructor raises an error if a global app already exists, then
 * registers itself as that app and installs a new game delegate on the global game. The lifecycle
 * hooks return 0, and back does the same as close, which ends the app.
 */
package com.solvelix.wordflowers;

class c_App {
	public final c_App m_App_new() {
		if (bb_app.g__app != null) {
			bb_std_lang.error("App has already been created");
		}
		bb_app.g__app = this;
		bb_app.g__delegate = new c_GameDelegate().m_GameDelegate_new();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}

	public int p_OnBack() {
		p_OnClose();
		return 0;
	}

	public int p_OnClose() {
		bb_app.g_EndApp();
		return 0;
	}

	public int p_OnCreate() {
		return 0;
	}

	public final int p_OnFileDrop(String t_filename) {
		return 0;
	}

	public final int p_OnLoading() {
		return 0;
	}

	public int p_OnRender() {
		return 0;
	}

	public int p_OnResize() {
		return 0;
	}

	public int p_OnResume() {
		return 0;
	}

	public int p_OnSuspend() {
		return 0;
	}

	public int p_OnUpdate() {
		return 0;
	}
}
