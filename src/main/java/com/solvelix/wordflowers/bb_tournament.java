package com.solvelix.wordflowers;

/**
 * The solo and team tournament events, created by c_TournamentManager.m_Create.
 */
class bb_tournament {
	static c_TournamentEvent g_Tournament;
	static c_TournamentEvent g_TeamTournament;
}
