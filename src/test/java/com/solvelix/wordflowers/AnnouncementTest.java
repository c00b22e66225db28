/*
 * The test drives the game frame by frame through GameRunner. Before any frame runs it puts an
 * announcement into the fake server's remote config. It then wins level 1, opens level 2 and
 * leaves it, and checks the screen dump and c_AppData.
 */
package com.solvelix.wordflowers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The announcement the remote config serves pops up once on the main menu; OKAY closes it for
 * good.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
	/**
	 * Each test gets a fresh runner, started before it and stopped after it.
	 */
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void theServedAnnouncementShowsOnceOnTheMainMenu() throws Exception {
		// Set before the first frame, so the config is in place from the game's startup.
		m_runner.m_server.putRemoteConfig("userAnnouncement",new JSONObject("{\"enabled\":true,\"announcementId\":\"a1\","
			+"\"effectiveDateUtc\":\"2020-01-01T00:00:00.000Z\",\"title\":\"NEW THINGS\",\"body\":\"Flowers bloom in spring.\","
			+"\"primaryButtonText\":\"OKAY\",\"primaryButtonUrl\":\"\",\"secondaryButtonText\":\"MORE\",\"secondaryButtonUrl\":\"https://example.com/more\"}"));
		m_runner.frames(900);
		m_runner.swipe("ROSE");
		m_runner.swipe("ORES");
		m_runner.swipe("ORE");
		m_runner.frames(60);
		// Dismisses a tutorial shown during the level; these taps and swipes are not asserted,
		// only the screens reached afterwards.
		m_runner.tapText("GOT IT");
		m_runner.swipe("SORE");
		m_runner.frames(700);
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		// Leaving level 2 reopens the main menu, where the announcement appears.
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene announcement"));
		assertTrue(t_screen,t_screen.contains("Flowers bloom in spring."));
		assertTrue(m_runner.tapText("OKAY"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene announcement"));
		assertTrue(t_screen,t_screen.contains("scene main"));
		// Confirms the popup is cleared for good, not just hidden from this screen.
		assertFalse(c_AppData.m_IsAnnouncementPopupReady());
	}
}
