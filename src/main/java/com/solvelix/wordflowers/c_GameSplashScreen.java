/*
 * Describes a themed splash screen: background image and particle effect, five colors, and the
 * year, date range and priority it applies to. Screens are built from JSON and registered in a
 * static list and in c_GameSplashScreenCalendar, and m_Clear empties both.
 */
package com.solvelix.wordflowers;

class c_GameSplashScreen {
    /**
     * Either the first screen built from JSON, or a built-in screen created by m_GetDefaultVal
     * when none is set.
     */
    static c_GameSplashScreen m_defaultVal;
    static c_EnStack51 m_splashScreens;
    String m_name = "";
    String m_BgImage = "";
    String m_BgParticle = "";
    int m_ColorSetsFrom = 0;
    int m_ColorSetsTo = 0;
    int m_ColorCallOut = 0;
    int m_TextColor = 0;
    int m_TextHighlight = 0;
    int m_year = 0;
    int m_fromMonth = 0;
    int m_fromDay = 0;
    int m_toMonth = 0;
    int m_toDay = 0;
    int m_priority = 0;

    public static int m_Clear() {
        m_splashScreens.p_Clear();
        c_GameSplashScreenCalendar.m_Clear();
        m_defaultVal = null;
        return 0;
    }

    public static c_GameSplashScreen m_GetDefaultVal() {
        if (m_defaultVal == null) {
            m_defaultVal = new c_GameSplashScreen().m_GameSplashScreen_new2();
            m_defaultVal.m_BgImage = "bg_main03.jpg";
            m_defaultVal.m_BgParticle = "";
            m_defaultVal.m_ColorSetsFrom = 9018052;
            m_defaultVal.m_ColorSetsTo = 3889053;
            m_defaultVal.m_ColorCallOut = 15105570;
            m_defaultVal.m_TextColor = 16777215;
            m_defaultVal.m_TextHighlight = 15844367;
        }
        return m_defaultVal;
    }

    public final c_GameSplashScreen m_GameSplashScreen_new(String t_name, c_EnJsonObject t_jsonobj) {
        this.m_name = t_name;
        if (t_jsonobj != null) {
            this.m_BgImage = t_jsonobj.p_Get2("bgImage", "");
            this.m_BgParticle = t_jsonobj.p_Get2("bgParticle", "");
            this.m_ColorSetsFrom = t_jsonobj.p_Get5("colorSetsFrom", 16777215);
            this.m_ColorSetsTo = t_jsonobj.p_Get5("colorSetsTo", 16777215);
            this.m_ColorCallOut = t_jsonobj.p_Get5("colorCallout", 16777215);
            this.m_TextColor = t_jsonobj.p_Get5("textColor", 16777215);
            this.m_TextHighlight = t_jsonobj.p_Get5("textHighlight", 15844367);
            this.m_year = t_jsonobj.p_Get5("year", 0);
            this.m_fromMonth = t_jsonobj.p_Get5("fromMonth", 1);
            this.m_fromDay = t_jsonobj.p_Get5("fromDay", 1);
            this.m_toMonth = t_jsonobj.p_Get5("toMonth", 0);
            this.m_toDay = t_jsonobj.p_Get5("toDay", 31);
            this.m_priority = t_jsonobj.p_Get5("priority", 0);
            // A missing end month falls back to the start month, and an end day of 0 or less falls
            // back to the start day. Example: only fromMonth 3 gives month 3, days 1 to 31, stored
            // as 2, 0 to 2, 30.
            if (this.m_toMonth <= 0) {
                this.m_toMonth = this.m_fromMonth;
            }
            if (this.m_toDay <= 0) {
                this.m_toDay = this.m_fromDay;
            }
            // stored zero-based
            this.m_fromMonth--;
            this.m_toMonth--;
            this.m_fromDay--;
            this.m_toDay--;
            // The first screen built from JSON becomes the default, unless m_GetDefaultVal already
            // created the built-in one.
            if (m_defaultVal == null) {
                m_defaultVal = this;
            }
            c_GameSplashScreenCalendar.m_Add(this);
        }
        // A screen built without JSON is still added to the list, but it is kept out of the
        // calendar.
        m_splashScreens.p_Push437(this);
        return this;
    }

    public final c_GameSplashScreen m_GameSplashScreen_new2() {
        return this;
    }
}
