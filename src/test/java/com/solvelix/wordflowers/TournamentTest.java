package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With star tournaments switched on, the TOURNEY icon offers the day's tournament; the words of
 * the next level earn stars, completing it enters the player, and the leaderboard the server
 * computes shows the player's score. Once the server's clock passes the end, the next start
 * offers the prize for first place, 100 coins.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// A saved player on level 11, past the level tournaments open at, with the tournament
		// tutorials ahead; the remote tuning switches star tournaments (style 1) on.
		GameRunner.savePlayer(-1,2,2,10,20,21,22,23,24);
		GameRunner.engage("{\"game\":{\"parameters\":{\"tournamentStyle\":1}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void enterEarnStarsLeaderboardAndPrize() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.tapText("TOURNEY"));
		m_runner.frames(100);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Complete a level to enter\\nthe tournament!"));
		assertTrue(m_runner.tapText("LEVEL 11"));
		m_runner.frames(200);
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(120);
		for(String t_word : new String[]{"DOE","ORE","DEN"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(90);
		}
		assertEquals(3,c_AppData.m_GetItem(139));
		assertTrue(m_runner.swipe("ROD"));
		assertTrue(m_runner.swipe("DRONE"));
		m_runner.frames(400);
		c_TournamentData t_tournament=bb_tournament.g_Tournament.p_GetTournament();
		assertEquals(5,t_tournament.m_score);
		// The server puts the entry in a group; its reply may take a moment.
		for(int t_i=0;t_i<300 && t_tournament.m_groupId.compareTo("0")==0;t_i++){
			m_runner.frames(1);
		}
		assertTrue(t_tournament.m_groupId.compareTo("0")!=0);
		m_runner.back();
		m_runner.frames(200);
		m_runner.tapText("GOT IT");
		m_runner.frames(60);
		m_runner.back();
		m_runner.frames(200);

		assertTrue(m_runner.tapText("TOURNEY"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"You\""));
		assertTrue(t_screen,t_screen.contains("label \"5\" tag 100"));
		assertTrue(t_screen,t_screen.contains("Sunny Daisy"));

		m_runner.back();
		m_runner.frames(100);
		m_runner.back();
		m_runner.frames(100);

		// The next day, well past the end: the player comes back to the app, which syncs with
		// the server's clock; the final results make first place's prize ready.
		m_runner.m_server.advanceClock(86400+1800);
		m_runner.m_controller.pause();
		m_runner.frames(10);
		m_runner.m_controller.resume();
		for(int t_i=0;t_i<600 && !bb_tournament.g_Tournament.p_GetPrizeReady();t_i++){
			m_runner.frames(1);
		}
		assertTrue(bb_tournament.g_Tournament.p_GetPrizeReady());
		assertTrue(m_runner.tapText("TOURNEY"));
		m_runner.frames(100);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("You placed 1 of 3"));
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("COLLECT"));
		m_runner.frames(200);
		assertEquals(t_coins+100,c_AppData.m_GetItem(0));
		assertTrue(t_tournament.m_awarded!=0);
		assertTrue(m_runner.screen().contains("You placed")==false);
	}
}
