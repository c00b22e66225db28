/*
 * Replays a saved player from the main menu through level 12 and on to the next level with
 * GameRunner, checking each hint tutorial's scene appears and closes on GOT IT, then that neither
 * hint tutorial is still pending.
 */
package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hint tutorials, one a game start, once the hints unlock: the bullseye's on level 12, then
 * the rocket's on the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class HintTutorialsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// 300 coins, set 2, level 3, 11 levels done, and only tutorials 16 and 17 still pending,
		// the two this test expects to meet.
		GameRunner.savePlayer(300,2,3,11,16,17);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void bullseyeThenRocketTutorial() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.tapText("LEVEL 12"));
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene tutorial hint directed"));
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);
		// These five words complete level 12, so the 700 frames that follow reach the win dialog
		// and its COLLECT button.
		for(String t_word : new String[]{"TREAT","RATE","RAT","ERA","ART"}){
			assertTrue(m_runner.swipe(t_word));
		}
		m_runner.frames(700);
		assertTrue(m_runner.tapText("COLLECT"));
		m_runner.frames(300);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene tutorial hint multi"));
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);
		// Tutorials 16 and 17 were the ones left pending at 562; both now read as no longer
		// needed.
		assertEquals(0,c_AppData.m_NeedTutorial(16)+c_AppData.m_NeedTutorial(17));
	}
}
