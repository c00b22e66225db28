/*
 * Plays up to the double-bonus offer, then makes interstitial shows fail and taps DOUBLE. The
 * screen must show OUT OF VIDEOS, OKAY must close it, and the coins must rise by the plain payout
 * alone.
 */
package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The double-bonus offer when the video cannot play: "OUT OF VIDEOS", and the bonus-word coins
 * are paid once, not doubled.
 */
@RunWith(RobolectricTestRunner.class)
public class OutOfVideosTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		// failShows is a static flag, so it is cleared here or it would carry into later tests in
		// the same run.
		MaxInterstitialAd.failShows=false;
		m_runner.stop();
	}

	@Test
	public void aVideoThatCannotPlayEndsOutOfVideosWithThePlainCoins() throws Exception {
		m_runner.playToTheDoubleBonusOffer();
		int t_coins=c_AppData.m_GetItem(0);
		MaxInterstitialAd.failShows=true;
		assertTrue(m_runner.tapText("DOUBLE"));
		m_runner.frames(120);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("OUT OF VIDEOS"));
		assertTrue(m_runner.tapText("OKAY"));
		m_runner.frames(300);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("OUT OF VIDEOS"));
		// t_coins is read before DOUBLE, so +4 is the whole payout after it; a doubled payout
		// would give +8.
		assertEquals(t_coins+4,c_AppData.m_GetItem(0));
	}
}
