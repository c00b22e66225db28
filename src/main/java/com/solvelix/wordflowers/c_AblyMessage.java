/*
 * Holds the name and data of one channel message, as queued by c_AblyChannel.
 */
package com.solvelix.wordflowers;

class c_AblyMessage {
	String m_Name = "";
	String m_Data = "";

	public final c_AblyMessage m_AblyMessage_new(String r_name, String r_data) {
		this.m_Name = r_name;
		this.m_Data = r_data;
		return this;
	}

	public final c_AblyMessage m_AblyMessage_new2() {
		return this;
	}
}
