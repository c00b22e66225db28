package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cold start of a player who already played: the game starts on the save a finished first level
 * left (with 260 coins), goes through loading and login to the main menu, and what the player
 * then wins is in the save the app writes when it goes to the background, which the next start
 * reads. (StartTest covers a new player's start.)
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
	GameRunner m_runner=new GameRunner();

	/**
	 * Points the runner at a copy of the saved player, as a restart of the app would find it. The
	 * player played today: the saved day and times are moved to now, so that no daily or
	 * returning reward is due.
	 */
	static void useSavedPlayer() throws Exception {
		Path t_state=Files.createTempFile("player",".json");
		try(InputStream t_in=ColdStartTest.class.getResourceAsStream("saved_player_level2.json")){
			Files.copy(t_in,t_state,StandardCopyOption.REPLACE_EXISTING);
		}
		int t_now=c_Util.m_UTCTime();
		String t_json=new String(Files.readAllBytes(t_state),"UTF-8").replaceAll("\"(it0|rrt)\":\\d+","\"$1\":"+t_now);
		Files.write(t_state,t_json.replaceFirst("\"drd\":\\d+","\"drd\":"+c_AppData.m_DayNumber(t_now)).getBytes("UTF-8"));
		System.setProperty("state",t_state.toString());
	}

	@Before
	public void start() throws Exception {
		useSavedPlayer();
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void savedPlayerStartsOnTheMainMenuAndKeepsWhatTheyWin() throws Exception {
		m_runner.frames(900);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene main (c_SceneMain)"));
		assertTrue(t_screen,t_screen.contains("label \"LEVEL 2\""));
		assertTrue(t_screen,t_screen.contains("coins 260  level 2"));
		// Logged in again as the saved user.
		assertEquals("u1",c_Account.m_GetUserId());
		assertTrue(m_runner.m_server.userIds().contains("u1"));
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		for(String t_word : new String[]{"PINT","TIP","PIN","PIT"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(60);
		}
		m_runner.frames(120);
		int t_coins=c_AppData.m_GetItem(0);
		assertEquals(3,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
		// The app goes to the background: it saves. The next start reads that save.
		m_runner.m_controller.pause();
		String t_save=GameRunner.prefs().getString(".monkeystate","");
		c_AppData.m_Reset();
		assertEquals(1,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
		c_AppData.m_LoadFromString(t_save);
		assertEquals(3,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
		assertEquals(t_coins,c_AppData.m_GetItem(0));
	}
}
