/*
 * Keeps one 366-slot table per year recording which splash screen shows on each day. m_Add checks
 * a screen's zero-based month and day range and clamps each day to its month's length. It then
 * turns both ends into day-of-year indices from the static month-start table and writes the screen
 * into every day of that range. m_Get converts a one-based date into a clamped day-of-year index.
 * It checks the requested year first, then year 0, then falls back to the default screen.
 */
package com.solvelix.wordflowers;

class c_GameSplashScreenCalendar {

	c_GameSplashScreen[] m_splashScreenDays;
	c_GameSplashScreenCalendar(){
		m_splashScreenDays = new c_GameSplashScreen[366];
	}
	static int[] m_monthLengths;
	static int[] m_monthStarts;
	static c_IntEnMap4 m_calendars;
	public static int m_Add(c_GameSplashScreen gss){
		if(gss==null){
			return 0;
		}
		// Months are zero-based here (0..11). A negative field or a month past 11 makes the call
		// return without adding anything.
		if(gss.m_toDay<0 || gss.m_fromDay<0 || gss.m_toMonth<0 || gss.m_fromMonth<0 || gss.m_toMonth>11 || gss.m_fromMonth>11){
			return 0;
		}
		// Clamp days to the last day of their month
		int msl=m_monthLengths[gss.m_fromMonth];
		if(msl<=gss.m_fromDay){
			gss.m_fromDay=msl-1;
		}
		msl=m_monthLengths[gss.m_toMonth];
		if(msl<=gss.m_toDay){
			gss.m_toDay=msl-1;
		}
		// The day-of-year index is the month's start offset plus the zero-based day. A range that
		// ends before it starts is dropped.
		int from=m_monthStarts[gss.m_fromMonth]+gss.m_fromDay;
		int to=m_monthStarts[gss.m_toMonth]+gss.m_toDay;
		if(to<from){
			return 0;
		}
		if(from<0 || to>=366){
			return 0;
		}
		c_GameSplashScreenCalendar c=m_calendars.p_Get8(gss.m_year);
		if(c==null){
			c=(new c_GameSplashScreenCalendar()).m_GameSplashScreenCalendar_new();
			m_calendars.p_Set64(gss.m_year,c);
		}
		// Higher priority screens replace lower priority ones on the same day
		for(int i=from;i<=to;i=i+1){
			// Only a strictly lower priority is replaced, so at equal priority the screen added
			// first keeps the day.
			if(c.m_splashScreenDays[i]==null || c.m_splashScreenDays[i].m_priority<gss.m_priority){
				c.m_splashScreenDays[i]=gss;
			}
		}
		return 0;
	}
	public static int m_Clear(){
		m_calendars.p_Clear();
		return 0;
	}
	public static c_GameSplashScreen m_Get(int year,int month,int day){
		// Callers pass a one-based month and day. These are shifted to zero-based and clamped
		// rather than rejected, so month 13 reads December and day 40 reads the month's last day.
		month-=1;
		day-=1;
		if(month<0){
			month=0;
		}
		if(month>11){
			month=11;
		}
		if(day<0){
			day=0;
		}
		int msl=m_monthLengths[month];
		if(day>=msl){
			day=msl-1;
		}
		int dayOfYear=m_monthStarts[month]+day;
		c_GameSplashScreen r=null;
		c_GameSplashScreenCalendar c=m_calendars.p_Get8(year);
		if(c!=null){
			r=c.m_splashScreenDays[dayOfYear];
		}
		if(r!=null){
			return r;
		}
		// Year 0 holds screens that repeat every year
		c_GameSplashScreenCalendar c0=m_calendars.p_Get8(0);
		if(c0!=null){
			r=c0.m_splashScreenDays[dayOfYear];
			if(r!=null){
				return r;
			}
		}
		return c_GameSplashScreen.m_GetDefaultVal();
	}
	public final c_GameSplashScreenCalendar m_GameSplashScreenCalendar_new() {
		return this;
	}
}
