/*
 * Runs account deletion. p_DeleteAccount posts a mark-for-delete request, shows a spinner and sets
 * a 30 second timer. When the HTTP reply arrives, success is judged from its status and body and
 * delivered through p_OnDeleteAccount, which clears analytics, local and cloud data on success and
 * fires m_ACCOUNT_DELETION_EVENT; a failed result then shows an error scene. A server error with
 * code 10 or 20, seen through event 10062, instead queues a local deletion that p_OnUpdate2 shows
 * once event 10095 allows a spinner.
 */
package com.solvelix.wordflowers;

class c_AppModuleAccountDeletion extends c_EnAppModule implements c_IOnHttpRequestComplete {
	c_SceneAccountDeletionSpinner m_spinner;
	boolean m_canShowSpinner;
	boolean m_success;
	boolean m_deletionPopupQueued;
	/**
	 * Counts down in p_OnUpdate2. It starts at 30 when the request is sent and is reused to keep
	 * the spinner up for at least 2 seconds.
	 */
	float m_timer;
	int m_responseStatus;
	String m_responseText;
	c_HttpRequest m_request;
	static int m_ACCOUNT_DELETION_EVENT;

	public c_AppModuleAccountDeletion() {
		m_spinner = null;
		m_canShowSpinner = false;
		m_success = false;
		m_deletionPopupQueued = false;
		m_timer = 0.0f;
		m_responseStatus = 0;
		m_responseText = "";
		m_request = null;
	}

	public final c_AppModuleAccountDeletion m_AppModuleAccountDeletion_new() {
		super.m_EnAppModule_new("AccountDeletion", 1);
		p_WatchEvent(c_AppModuleAccountDeletion.m_ACCOUNT_DELETION_EVENT);
		p_WatchEvent(10062);
		p_WatchEvent(10095);
		return this;
	}

	public final int p_ClearUserData() {
		// Flag 0 skips all clearing, including the spinner's success display.
		if (p_GetFlag(0)) {
			return 0;
		}
		c_Analytics.m_ForgetMe();
		c_AppData.m_ClearData();
		c_AppModuleCloudData.m_ClearCloudData();
		this.m_spinner.p_ShowSuccess();
		return 0;
	}

	public final int p_DeleteAccount() {
		if (p_RequestDeleteAccount()) {
			this.m_spinner = new c_SceneAccountDeletionSpinner().m_SceneAccountDeletionSpinner_new("Your account has been deleted.\n\n", true);
			this.m_timer = 30.0f;
		}
		return 0;
	}

	public final int p_OnDeleteAccount(boolean t_success) {
		this.m_timer = 0.0f;
		if (t_success) {
			p_ClearUserData();
		} else {
			this.m_spinner.p_Close();
		}
		c_EventManager.m_CallEvent(c_AppModuleAccountDeletion.m_ACCOUNT_DELETION_EVENT, c_EventData.m_Create(t_success), null, null);
		return 0;
	}

	public final int p_OnEvent(int t_event, c_EventData t_data1, c_EventData t_data2, c_EventData t_data3) {
		// Event 10095 drops the old spinner reference and allows a queued deletion popup to show.
		if (t_event == 10095) {
			this.m_spinner = null;
			this.m_canShowSpinner = true;
		}
		// Once deletion has succeeded, all later events except 10095 are ignored.
		if (this.m_success) {
			return 0;
		}
		if (t_event == c_AppModuleAccountDeletion.m_ACCOUNT_DELETION_EVENT) {
			if (!t_data1.p_GetBool2()) {
				new c_SceneAccountDeletionError().m_SceneAccountDeletionError_new(true);
			}
		} else {
			if (t_event == 10062) {
				if (t_data1.p_GetBool2()) {
					return 0;
				}
				int t_status = t_data2.p_GetInt3();
				String t_json = t_data3.p_GetString3();
				// Only error statuses are inspected, and the error JSON's code decides the
				// outcome; for example, status 403 with error code 20 starts a local deletion.
				if (t_status >= 400) {
					int t_code = 0;
					String t_message = "";
					c_EnJsonObject t_error = new c_EnJsonObject().m_EnJsonObject_new4(t_json).p_GetObject("error");
					if (t_error != null) {
						t_code = t_error.p_Get5("code", 0);
						t_message = t_error.p_Get2("message", "");
					}
					if (t_code == 10 || t_code == 20) {
						p_StartLocalDeletion();
					}
				}
			}
		}
		return 0;
	}

	public final void p_OnHttpRequestComplete(c_HttpRequest t_request) {
		if (t_request != null && t_request == this.m_request) {
			this.m_request = null;
			// The request fails on no response (-1), on status 400, 401 or 404, or on a body that
			// does not start with '{'; any other status counts as success.
			this.m_success = !(t_request.p_Status() == -1 || t_request.p_Status() == 400 || t_request.p_Status() == 404 || t_request.p_Status() == 401 || !t_request.p_ResponseText().startsWith("{"));
			// m_timer started at 30, so this is the time since the request was sent. After 2
			// seconds or more the result is delivered now; otherwise m_timer holds the rest, so a
			// reply after 0.5 seconds leaves 1.5 seconds for p_OnUpdate2 to wait.
			float t_elapsed = 30.0f - this.m_timer;
			if (t_elapsed >= 2.0f) {
				p_OnDeleteAccount(this.m_success);
			} else {
				this.m_timer = 2.0f - t_elapsed;
			}
		}
	}

	public final int p_OnUpdate2(float t_dt) {
		if (this.m_spinner != null) {
			if (this.m_timer > 0.0f) {
				this.m_timer -= t_dt;
				if (this.m_timer <= 0.0f) {
					p_OnDeleteAccount(this.m_success);
				}
			}
		} else if (this.m_deletionPopupQueued && this.m_canShowSpinner) {
			// An empty preference means the request did not start on this device, so the message
			// says the account was deleted elsewhere.
			if (c_Util.m_GetPref("DeletionRequestInitiatedOnThisDevice").compareTo("") == 0) {
				this.m_spinner = new c_SceneAccountDeletionSpinner().m_SceneAccountDeletionSpinner_new("Your account was deleted on another device.\n\n", false);
			} else {
				this.m_spinner = new c_SceneAccountDeletionSpinner().m_SceneAccountDeletionSpinner_new("Your account has been deleted.\n\n", true);
			}
			// Delivers the result at once; m_success was already set to true by
			// p_StartLocalDeletion.
			p_OnDeleteAccount(this.m_success);
		}
		return 0;
	}

	public final int p_Open3() {
		if (c_Reachability.m_IsOnline()) {
			c_Analytics.m_SetQueueTrackedEvents(true);
			new c_SceneAccountDeletionOptOut().m_SceneAccountDeletionOptOut_new();
		} else {
			new c_SceneAccountDeletionError().m_SceneAccountDeletionError_new(false);
		}
		return 0;
	}

	/**
	 * Only one request may be in flight, so this returns false while m_request is set. Flag 1
	 * appends "fail" to the endpoint. The preference marks this device as the origin, and the PT
	 * core module is reset before any reply arrives.
	 */
	public final boolean p_RequestDeleteAccount() {
		if (this.m_request == null) {
			String t_paramsData = "";
			t_paramsData += "&rt=f";
			String t_endpoint = "api/v1/user-data/mark-for-delete" + bb_enif.g_EnIf(p_GetFlag(1), "fail", "");
			this.m_request = c_Account.m_ServerPost(t_endpoint, t_paramsData, "", this, true, true);
			c_Util.m_SetPref("DeletionRequestInitiatedOnThisDevice", "OK");
			c_AppModulePTCore.m_instance.p_Reset();
			return true;
		}
		return false;
	}

	public final int p_ResponseStatus() {
		return this.m_responseStatus;
	}

	/**
	 * Removes every curly brace from the stored response text.
	 */
	public final String p_ResponseText() {
		String t_text = this.m_responseText;
		t_text = bb_std_lang.replace(t_text, "{", "");
		t_text = bb_std_lang.replace(t_text, "}", "");
		return t_text;
	}

	public final int p_StartLocalDeletion() {
		c_Analytics.m_SetQueueTrackedEvents(true);
		this.m_success = true;
		this.m_deletionPopupQueued = true;
		return 0;
	}

	/**
	 * Creates the global module once; later calls do nothing.
	 */
	public static int m_Create() {
		if (bb_app_module_account_deletion.g_AccountDeletionModule == null) {
			bb_app_module_account_deletion.g_AccountDeletionModule = new c_AppModuleAccountDeletion().m_AppModuleAccountDeletion_new();
		}
		return 0;
	}
}
