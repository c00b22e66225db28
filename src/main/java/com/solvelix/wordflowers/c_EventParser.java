package com.solvelix.wordflowers;

/**
 * Receiver of events delivered by c_EventManager through a c_EventWatcher.
 */
interface c_EventParser{
	public int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3);
}
