package com.solvelix.wordflowers;

class c_EnStack174 {
	c_AccountTeamSentJoinRequest[] m_data;
	int m_length;
	public c_EnStack174() {
		m_data = new c_AccountTeamSentJoinRequest[0];
		m_length = 0;
	}
	public final c_EnStack174 m_EnStack_new() {
		return this;
	}
	public final c_EnStack174 m_EnStack_new2(c_EnStack174 t_other) {
		m_data = (c_AccountTeamSentJoinRequest[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	static c_AccountTeamSentJoinRequest m_NIL;
	public final c_EnStack174 m_EnStack_new3(c_AccountTeamSentJoinRequest[] t_data) {
		m_data = (c_AccountTeamSentJoinRequest[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Writes m_NIL into each live slot, then sets the count to 0 while keeping the array's
	 * capacity.
	 */
	public final void p_Clear() {
		for (int t_i = 0;t_i < m_length;t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}
}
