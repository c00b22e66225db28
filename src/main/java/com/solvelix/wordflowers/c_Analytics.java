/*
 * Builds analytics records and hands them to one c_AnalyticsService. m_Track wraps an event's
 * parameters with the user, device and session ids and a timestamp, and m_RequestData builds a
 * decision-point request. The ids and build switches are static state that the setters fill in and
 * the send methods read at send time, so set them before tracking. While queueing is on, records
 * wait in m_queue until m_SetQueueTrackedEvents(false) releases them. m_ForgetMe empties the queue
 * and sets m_forgotten, after which tracking returns early and data requests answer null.
 */
package com.solvelix.wordflowers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Player analytics in the style of an engagement service: events carry the user, session and
 * (optionally) build; data requests ask the service for tuning parameters. While queueing is on,
 * events are held back; after ForgetMe nothing more is sent.
 */
class c_Analytics{
	static c_AnalyticsService m_service;
	static String m_userId="";
	static String m_deviceId="";
	static String m_sessionId="";
	static int m_build=0;
	static boolean m_useEventBuildParm;
	static boolean m_useRequestBuildParm;
	static boolean m_useRequestPlatformParm;
	static boolean m_queueTrackedEvents;
	static boolean m_forgotten;
	static c_Stack353 m_queue=(new c_Stack353()).m_Stack_new();
	/**
	 * A null or unset service still lets records be built, but m_Track and m_RequestData then drop
	 * them.
	 */
	public static int m_Create(c_AnalyticsService t_service){
		m_service=t_service;
		return 0;
	}
	public static int m_SetUserID(String t_userId){
		m_userId=t_userId;
		return 0;
	}
	public static String m_GetUserID(){
		return m_userId;
	}
	public static int m_SetDeviceID(String t_deviceId){
		m_deviceId=t_deviceId;
		return 0;
	}
	public static int m_SetSessionID(String t_sessionId){
		m_sessionId=t_sessionId;
		return 0;
	}
	public static String m_GetSessionID(){
		return m_sessionId;
	}
	public static int m_SetBuild(int t_build){
		m_build=t_build;
		return 0;
	}
	public static int m_SetUseEventBuildParm(boolean t_use){
		m_useEventBuildParm=t_use;
		return 0;
	}
	public static int m_SetUseRequestBuildParm(boolean t_use){
		m_useRequestBuildParm=t_use;
		return 0;
	}
	public static int m_SetUseRequestPlatformParm(boolean t_use){
		m_useRequestPlatformParm=t_use;
		return 0;
	}
	public static c_AnalyticsEvent m_Event(String t_name,int t_flags){
		return (new c_AnalyticsEvent()).m_AnalyticsEvent_new(t_name,t_flags);
	}
	static String m_Timestamp(){
		// Millisecond precision in UTC with a fixed US locale, so the text does not depend on the
		// device's zone or language.
		SimpleDateFormat t_format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.US);
		t_format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return t_format.format(new Date());
	}
	public static int m_Track(c_AnalyticsEvent t_event){
		if(m_forgotten){
			return 0;
		}
		c_EnJsonObject t_params=(new c_EnJsonObject()).m_EnJsonObject_new3(t_event.p_Parameters());
		// Build and PT player id go inside eventParams, not at the top level of the record.
		if(m_useEventBuildParm){
			t_params.p_Set2("clientVersion",String.valueOf(m_build));
		}
		if(c_AnalyticsService.m_PTPlayerId.length()!=0){
			t_params.p_Set2("ptPlayerId",c_AnalyticsService.m_PTPlayerId);
		}
		c_EnJsonObject t_record=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_record.p_Set2("eventName",t_event.m_name);
		t_record.p_Set2("userID",m_userId);
		t_record.p_Set2("deviceID",m_deviceId);
		t_record.p_Set2("sessionID",m_sessionId);
		// Stamped when tracked, so a queued record keeps the time of the event rather than the
		// time it is released.
		t_record.p_Set2("eventTimestamp",m_Timestamp());
		t_record.p_Set("eventParams",t_params);
		if(m_queueTrackedEvents){
			m_queue.p_Push(t_record);
			return 0;
		}
		// Without a service, and with queueing off, the record is lost and not held.
		if(m_service!=null){
			m_service.p_Track(t_record);
		}
		return 0;
	}
	public static int m_RequestData(String t_name,c_EnJsonObject t_source,c_IOnAnalyticsData t_handler){
		if(m_forgotten){
			// The handler is still called, with null data, so a caller waiting for an answer goes
			// on.
			if(t_handler!=null){
				t_handler.p_OnAnalyticsData(t_name,null);
			}
			return 0;
		}
		c_EnJsonObject t_request=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_request.p_Set2("decisionPoint",t_name);
		t_request.p_Set2("userID",m_userId);
		t_request.p_Set2("sessionID",m_sessionId);
		if(m_useRequestBuildParm){
			t_request.p_Set2("version",String.valueOf(m_build));
		}
		if(m_useRequestPlatformParm){
			t_request.p_Set2("platform","ANDROID");
		}
		// A null source leaves out the "parameters" key entirely.
		if(t_source!=null){
			t_request.p_Set("parameters",t_source);
		}
		if(m_service!=null){
			m_service.p_RequestData(t_name,t_request,t_handler);
		}
		return 0;
	}
	/**
	 * Held events are released when queueing is turned off.
	 */
	public static int m_SetQueueTrackedEvents(boolean t_queue){
		m_queueTrackedEvents=t_queue;
		if(!t_queue){
			// The held records are taken out and the queue emptied first; with no service, or
			// after ForgetMe, they are discarded, not kept for later.
			c_EnJsonObject[] t_held=m_queue.p_ToArray();
			m_queue.p_Clear();
			if(m_service!=null && !m_forgotten){
				for(int t_i=0;t_i<t_held.length;t_i=t_i+1){
					m_service.p_Track(t_held[t_i]);
				}
			}
		}
		return 0;
	}
	public static int m_ForgetMe(){
		// The service hears the current user id before m_forgotten is set.
		m_queue.p_Clear();
		if(m_service!=null){
			m_service.p_ForgetMe(m_userId);
		}
		m_forgotten=true;
		return 0;
	}
}
