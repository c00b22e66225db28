/*
 * Holds the settings of an announcement popup read from a JSON object: whether it is enabled, its
 * id, an effective date turned into an int, a title, a body, and the text and URL of two buttons.
 * The constructor reads each key once, using false or an empty string when a key is missing, and
 * the getters only return the stored values.
 */
package com.solvelix.wordflowers;

class c_AnnouncementPopupConfigData {
	c_EnJsonObject m_configData = null;
	boolean m_enabled = false;
	String m_announcementId = "";
	int m_effectiveDateUtc = 0;
	String m_title = "";
	String m_body = "";
	String m_primaryButtonText = "";
	String m_primaryButtonUrl = "";
	String m_secondaryButtonText = "";
	String m_secondaryButtonUrl = "";

	/**
	 * A null argument leaves every field at its default, so the popup reads as disabled with empty
	 * texts. Otherwise the source JSON is kept so p_ConfigData can return it.
	 */
	public final c_AnnouncementPopupConfigData m_AnnouncementPopupConfigData_new(c_EnJsonObject t_data) {
		if (t_data != null) {
			m_configData = t_data;
			m_enabled = t_data.p_GetBool("enabled",false);
			m_announcementId = t_data.p_GetString("announcementId", "");
			// c_Util.m_ParseEffectiveDateUtc turns the date string into an int; a missing key
			// hands it an empty string.
			m_effectiveDateUtc = c_Util.m_ParseEffectiveDateUtc(t_data.p_GetString("effectiveDateUtc", ""));
			m_title = t_data.p_GetString("title", "");
			m_body = t_data.p_GetString("body", "");
			m_primaryButtonText = t_data.p_GetString("primaryButtonText", "");
			m_primaryButtonUrl = t_data.p_GetString("primaryButtonUrl", "");
			m_secondaryButtonText = t_data.p_GetString("secondaryButtonText", "");
			m_secondaryButtonUrl = t_data.p_GetString("secondaryButtonUrl", "");
		}
		return this;
	}

	public final c_AnnouncementPopupConfigData m_AnnouncementPopupConfigData_new2() {
		return this;
	}

	public final String p_AnnouncementId() {
		return m_announcementId;
	}

	public final String p_Body() {
		return m_body;
	}

	public final c_EnJsonObject p_ConfigData() {
		return m_configData;
	}

	public final int p_EffectiveDateUtc() {
		return m_effectiveDateUtc;
	}

	public final boolean p_Enabled() {
		return m_enabled;
	}

	public final String p_PrimaryButtonText() {
		return m_primaryButtonText;
	}

	public final String p_PrimaryButtonUrl() {
		return m_primaryButtonUrl;
	}

	public final String p_SecondaryButtonText() {
		return m_secondaryButtonText;
	}

	public final String p_SecondaryButtonUrl() {
		return m_secondaryButtonUrl;
	}

	public final String p_Title() {
		return m_title;
	}
}
