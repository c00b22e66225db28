package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A real word that is not in the crossword is a bonus word. It goes to the bonus-word icon
 * (tag 50), whose list (c_SceneOtherWordsPlayed) shows it, and it is paid in coins (item 19 a
 * word) when the level is won.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusWordsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	void play(String t_word) throws Exception {
		assertTrue(t_word,m_runner.swipe(t_word));
		m_runner.frames(60);
	}

	@Test
	public void aBonusWordIsListedAndPaidOnWinning() throws Exception {
		m_runner.frames(900);
		play("ROSE");
		play("ROE");
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("crossword ROSE ____ ___ ____"));
		assertTrue(t_screen,t_screen.contains("button \"icon_extrawords\" tag 50"));

		// The bonus-word tutorial points at the icon; the list opens from it once that is closed.
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("icon_extrawords"));
		m_runner.frames(60);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene other words played"));
		assertTrue(t_screen,t_screen.contains("\u00a2 ROE"));
		m_runner.back();
		m_runner.frames(60);

		int t_coins=c_AppData.m_GetItem(0);
		play("ORES");
		play("ORE");
		play("SORE");
		m_runner.frames(300);
		assertTrue(m_runner.screen().contains("scene win dialog"));
		assertEquals(t_coins+c_AppData.m_GetItem(19),c_AppData.m_GetItem(0));
	}
}
