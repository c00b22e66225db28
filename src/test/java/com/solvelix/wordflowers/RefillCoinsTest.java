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
 * Quick refill: short of coins for a hint after buying a coin pack, the player is offered the
 * same pack again. Unpaid it grants nothing; paid the pack's coins arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class RefillCoinsTest {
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
	public void refillOffersTheLastPackAndGrantsOnlyWhenPaid() throws Exception {
		m_runner.frames(900);
		for(String t_word : new String[]{"ROSE","ORES","ORE","SORE"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(120);
		}
		m_runner.frames(280);
		m_runner.back();
		m_runner.frames(300);
		// As after an earlier purchase of the smallest pack, with the coins since spent.
		c_Account.m_SetLastPurchase("coins_01");
		c_AppData.m_SetItem(0,10);
		assertTrue(m_runner.tapText("icon_hint"));
		m_runner.frames(150);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"Refill Coins?\""));
		assertTrue(m_runner.tapText("$0.99"));
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"Refill Coins?\""));
		assertEquals(10,c_AppData.m_GetItem(0));

		BillingClient.paid=true;
		assertTrue(m_runner.tapText("$0.99"));
		m_runner.frames(150);
		t_screen=m_runner.screen();
		assertTrue(t_screen,!t_screen.contains("label \"Refill Coins?\""));
		assertEquals(210,c_AppData.m_GetItem(0));
	}
}
