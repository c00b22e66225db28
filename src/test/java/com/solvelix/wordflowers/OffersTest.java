package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The special offer and the piggy bank reach the billing service: unpaid they grant nothing, and
 * a paid piggy bank pays its coins out through c_AppStore's validation.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		GameRunner.engage("{\"game\":{\"parameters\":{\"piggyBank_Enabled\":true}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		BillingClient.paid=false;
		m_runner.stop();
	}

	@Test
	public void offerAndPiggyBankGrantOnlyWhenPaid() throws Exception {
		m_runner.frames(900);
		// The starter offer is to be announced by its dialog, and the piggy bank (switched on by
		// the remote tuning) fills 50 coins a level, buyable from 100.
		c_AppData.m_SetOfferAnnounced(c_AppData.m_GetOfferProductID(),false);
		c_PiggyBank.m_SetActive(true,true);

		assertTrue(m_runner.swipe("ROSE"));
		m_runner.frames(120);
		assertTrue(m_runner.swipe("ORES"));
		m_runner.frames(150);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene offer dialog v2"));
		assertTrue(m_runner.tapText("NOW $1.99"));
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene offer dialog v2"));
		assertTrue(t_screen,t_screen.contains("coins 200 "));
		assertTrue(m_runner.tapText("redx"));
		m_runner.frames(60);

		assertTrue(m_runner.swipe("ORE"));
		m_runner.frames(120);
		assertTrue(m_runner.swipe("SORE"));
		m_runner.frames(300);
		assertEquals(50,c_PiggyBank.m_GetNumCoins());
		assertFalse(c_PiggyBank.m_IsBuyable());
		// the win screen shows the bank filling, then the next level
		m_runner.frames(400);
		assertTrue(m_runner.screen(),m_runner.screen().contains("label \"50¢\" tag 16"));
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(300);
		for(String t_word : new String[]{"PINT","TIP","PIN","PIT"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(60);
		}
		m_runner.frames(300);
		assertEquals(100,c_PiggyBank.m_GetNumCoins());
		// from the main menu, the full enough bank opens its dialog
		m_runner.frames(400);
		assertTrue(m_runner.tapText("icon_back"));
		m_runner.frames(200);
		assertTrue(m_runner.screen(),m_runner.tapText("button_piggybank_back"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene piggy bank dialog"));
		assertTrue(m_runner.tapText("Buy $2.99"));
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"Buy $2.99\""));
		assertEquals(100,c_PiggyBank.m_GetNumCoins());
		assertEquals(200,c_AppData.m_GetItem(0));

		BillingClient.paid=true;
		assertTrue(m_runner.tapText("Buy $2.99"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("You received 100 coins!"));
		assertEquals(0,c_PiggyBank.m_GetNumCoins());
		assertEquals(300,c_AppData.m_GetItem(0));
	}
}
