package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.helpshift.Helpshift;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the main menu: Settings' SUPPORT opens the support FAQs for this player, PRIVACY POLICY
 * opens the policy in the browser, MORE GAMES opens the other game's store page, and once enough
 * levels are done the game asks for a rating, where five stars lead to this game's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportAndLinksTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// a saved player with fifteen levels done, on the main menu
		GameRunner.savePlayer(-1,3,3,15);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	Intent nextStarted(){
		return shadowOf(m_runner.m_controller.get()).getNextStartedActivity();
	}

	@Test
	public void supportPolicyMoreGamesAndRating() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("SUPPORT"));
		m_runner.frames(60);
		assertEquals(1,Helpshift.shown.size());
		assertEquals("faqs",Helpshift.shown.get(0).screen);
		assertEquals(c_AppModulePTCore.m_instance.p_PlayerId(),Helpshift.shown.get(0).config.get("userId"));

		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("PRIVACY POLICY"));
		m_runner.frames(10);
		Intent t_browser=nextStarted();
		assertNotNull(t_browser);
		assertEquals(Intent.ACTION_VIEW,t_browser.getAction());
		assertEquals("http://www.wordgame.example/privacy",t_browser.getDataString());
		m_runner.back();
		m_runner.frames(60);

		assertTrue(m_runner.tapText("MORE GAMES"));
		m_runner.frames(60);
		assertTrue(m_runner.screen().contains("TRY OUR OTHER GAMES!"));
		assertTrue(m_runner.tapText(c_AppMain.m_GetCrossPromoBanner(0)));
		m_runner.frames(60);
		Intent t_promo=nextStarted();
		assertNotNull(t_promo);
		assertTrue(t_promo.getDataString(),t_promo.getDataString().startsWith("market://details?id=com.solvelix.wordchums"));

		// Fifteen levels done: the next game start asks for a rating.
		assertTrue(m_runner.tapText("LEVEL 16"));
		m_runner.frames(200);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("RATE US"));
		assertTrue(m_runner.tapText("rate_star_empty"));
		m_runner.frames(10);
		assertTrue(m_runner.tapText("RATE US"));
		m_runner.frames(60);
		assertTrue(m_runner.screen().contains("RATE US")==false);
		Intent t_store=nextStarted();
		assertNotNull(t_store);
		assertEquals("market://details?id=com.solvelix.wordflowers",t_store.getDataString());
	}
}
