package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Spelling bees: once bees are switched on (the remote "spellingBee" parameter), the main menu
 * points at the bee button, which opens the bee store; bees bought there are spent on the next
 * level, each revealing a word's first letter.
 */
@RunWith(RobolectricTestRunner.class)
public class SpellingBeesTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		BillingClient.paid=false;
		m_runner.stop();
	}

	@Test
	public void beesBoughtAreSpentOnTheLevel() throws Exception {
		m_runner.frames(900);
		for(String t_word : new String[]{"ROSE","ORES","ORE","SORE"}){
			m_runner.swipe(t_word);
			m_runner.frames(60);
		}
		m_runner.frames(300);
		m_runner.tapText("LEVEL 2");
		m_runner.frames(200);
		// what the remote parameter "spellingBee" does
		c_AppData.m_EnableBees();
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene tutorial spelling bee"));

		assertTrue(m_runner.tapText("icon_bees"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene spelling bee dialog"));
		// the three bee products with their prices; unpaid, a purchase grants nothing
		assertTrue(t_screen,t_screen.contains("label \"$0.99\"") && t_screen.contains("label \"$1.99\"") && t_screen.contains("label \"$3.99\""));
		assertTrue(m_runner.tapText("$0.99"));
		m_runner.frames(200);
		assertEquals(0,c_AppData.m_GetItem(100));
		BillingClient.paid=true;
		assertTrue(m_runner.tapText("$0.99"));
		m_runner.frames(200);
		assertEquals(5,c_AppData.m_GetItem(100));
		assertTrue(!m_runner.screen().contains("scene spelling bee dialog"));

		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(300);
		c_SceneGame t_game=m_runner.scene(c_SceneGame.class);
		assertTrue(m_runner.screen(),t_game!=null);
		// each bee spent reveals one word's first letter
		int t_spent=t_game.p_Game2().p_BeeWords().p_Length();
		assertTrue(t_spent>0);
		assertEquals(5-t_spent,c_AppData.m_GetItem(100));
	}
}
