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
 * The special offer and the piggy bank reach the billing service: unpaid they grant nothing, and
 * a paid piggy bank pays its coins out through c_AppStore's validation.
 */
@RunWith(RobolectricTestRunner.class)
public class Job21OffersTest {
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
		// the remote tuning) fills 100 coins a level.
		c_AppData.m_SetOfferAnnounced(c_AppData.m_GetOfferProductID(),false);
		c_AppData.m_SetItem(154,50);
		c_AppData.m_SetItem(155,1000);
		c_AppData.m_SetItem(158,100);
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
		assertEquals(100,c_PiggyBank.m_GetNumCoins());
		c_ButtonNode t_piggy=c_IconBar.m_GetPiggyBankButton();
		m_runner.tapAt(t_piggy.p_AbsoluteX()+t_piggy.p_Width()/2.0f,t_piggy.p_AbsoluteY()+t_piggy.p_Height()/2.0f);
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
