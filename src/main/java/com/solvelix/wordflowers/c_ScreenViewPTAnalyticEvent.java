/*
 * Builds and tracks "screenView" analytics events. Each event records the screen name, category
 * and trigger. It also records the previously viewed screen from two static fields, then
 * overwrites those fields with the current screen. m_Open creates an event with trigger "open" and
 * tracks it immediately.
 */
package com.solvelix.wordflowers;

class c_ScreenViewPTAnalyticEvent extends c_PTAnalyticEvent{
    static String m_prevScreenName;
    static String m_prevScreenCategory;
    public static void m_Open(String t_screenName,String t_screenCategory){
        new c_ScreenViewPTAnalyticEvent().m_ScreenViewPTAnalyticEvent_new(t_screenName,t_screenCategory,"open").p_Track();
    }
    public final c_ScreenViewPTAnalyticEvent m_ScreenViewPTAnalyticEvent_new(String t_screenName,String t_screenCategory,String t_trigger){
        super.m_PTAnalyticEvent_new("screenView");
        this.m_data.p_Set2("screenName",t_screenName);
        this.m_data.p_Set2("screenCategory",t_screenCategory);
        this.m_data.p_Set2("trigger",t_trigger);
        // Both static fields must be non-null before the first event, because length() is called
        // on them here. The prev keys are added only when a value has been stored.
        if(c_ScreenViewPTAnalyticEvent.m_prevScreenName.length()!=0){
            this.m_data.p_Set2("prevScreenName",c_ScreenViewPTAnalyticEvent.m_prevScreenName);
        }
        if(c_ScreenViewPTAnalyticEvent.m_prevScreenCategory.length()!=0){
            this.m_data.p_Set2("prevScreenCategory",c_ScreenViewPTAnalyticEvent.m_prevScreenCategory);
        }
        // Updated after the prev values are copied, so the next event reports this screen as its
        // predecessor.
        c_ScreenViewPTAnalyticEvent.m_prevScreenName=t_screenName;
        c_ScreenViewPTAnalyticEvent.m_prevScreenCategory=t_screenCategory;
        return this;
    }
    public final c_ScreenViewPTAnalyticEvent m_ScreenViewPTAnalyticEvent_new2(){
        super.m_PTAnalyticEvent_new2();
        return this;
    }
}
