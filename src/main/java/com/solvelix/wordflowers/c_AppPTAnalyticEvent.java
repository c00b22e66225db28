/*
 * Builds and sends app lifecycle analytics events: open, paused, resumed and quit. Each event
 * carries its state name and three elapsed times in seconds. The timing lives in static fields
 * shared by all instances. Open stamps the app-open time, and each new event records the time
 * since open and since the previous event, then becomes the previous event.
 */
package com.solvelix.wordflowers;

class c_AppPTAnalyticEvent extends c_PTAnalyticEvent{
    String m_appState = "";
    static float m_appOpenEventTime;
    static float m_lastEventTime;
    public static void m_Open(){
        m_appOpenEventTime = ((bb_app.g_Millisecs())/1000.0f);
        (new c_AppPTAnalyticEvent()).m_AppPTAnalyticEvent_new("open").p_Track();
    }
    public static void m_Paused(){
        (new c_AppPTAnalyticEvent()).m_AppPTAnalyticEvent_new("paused").p_Track();
    }
    public static void m_Quit(){
        (new c_AppPTAnalyticEvent()).m_AppPTAnalyticEvent_new("quit").p_Track();
    }
    public static void m_Resumed(){
        (new c_AppPTAnalyticEvent()).m_AppPTAnalyticEvent_new("resumed").p_Track();
    }
    public final c_AppPTAnalyticEvent m_AppPTAnalyticEvent_new(String t_appState){
        super.m_PTAnalyticEvent_new("app");
        this.m_appState=t_appState;
        float t_now = ((bb_app.g_Millisecs())/1000.0f);
        this.m_data.p_Set2("appState",t_appState);
        this.m_data.p_Set3("startupElapsedSec",c_Util.m_TimeSinceStartup());
        this.m_data.p_Set3("appElapsedSec",t_now-m_appOpenEventTime);
        // Example: previous event at 12.5 s and now 20.0 s gives 7.5.
        this.m_data.p_Set3("appStateElapsedSec",t_now-m_lastEventTime);
        m_lastEventTime=t_now;
        return this;
    }
    public final c_AppPTAnalyticEvent m_AppPTAnalyticEvent_new2(){
        super.m_PTAnalyticEvent_new2();
        return this;
    }
}
