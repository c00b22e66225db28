package com.solvelix.wordflowers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Back, from the icon bar or the device key: the device key closes a dialog, the icon-bar back
 * and the device key both leave a level for the main menu, and the device key on the main menu,
 * which no scene takes, closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		ColdStartTest.useSavedPlayer();
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	void assertOnMainMenu(){
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.startsWith("scene iconbar (c_IconBar)\n"));
		assertTrue(t_screen,t_screen.contains("scene main (c_SceneMain)"));
		assertFalse(t_screen,t_screen.contains("scene game"));
		assertFalse(t_screen,t_screen.contains("scene settings"));
	}

	@Test
	public void backClosesADialogLeavesALevelAndClosesTheAppFromTheMainMenu() throws Exception {
		m_runner.frames(900);
		assertOnMainMenu();
		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		assertTrue(m_runner.screen().contains("scene settings (c_SceneSettingsDialog)"));
		m_runner.back();
		m_runner.frames(60);
		assertOnMainMenu();

		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		assertTrue(m_runner.screen().contains("scene game (c_SceneGame)"));
		assertTrue(m_runner.tapText("icon_back"));
		m_runner.frames(120);
		assertOnMainMenu();
		// the icon answers every time, not once a session
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		assertTrue(m_runner.tapText("icon_back"));
		m_runner.frames(120);
		assertOnMainMenu();

		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		assertTrue(m_runner.screen().contains("scene game (c_SceneGame)"));
		m_runner.back();
		m_runner.frames(120);
		assertOnMainMenu();
		assertFalse(m_runner.m_controller.get().isFinishing());

		m_runner.back();
		assertTrue(m_runner.m_controller.get().isFinishing());
	}
}
