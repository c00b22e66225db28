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
 * The store opened from the coins icon lists the store variant's products with their prices. A
 * purchase the billing service does not complete grants nothing; a paid one is granted through
 * c_AppStore's validation. With no videos left and no free-coins row, the remote videos data
 * also turns off the free-coins offer on closing the store (videoOnCancel).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		GameRunner.engage("{\"videos\":{\"parameters\":{\"videoSettinsButton\":0,\"rewardedAdLimit\":0,\"videoOnCancel\":0}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		BillingClient.paid=false;
		m_runner.stop();
	}

	/** Wins the first level and opens the store from the coins icon on the win dialog. */
	String openStore() throws Exception {
		m_runner.frames(900);
		for(String t_word : new String[]{"ROSE","ORES","ORE","SORE"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(120);
		}
		m_runner.frames(280);
		assertTrue(m_runner.tapText("icon_store"));
		m_runner.frames(200);
		return m_runner.screen();
	}

	/** Taps the first label showing the text that lies on the screen (the list runs below it). */
	void tapOnScreen(String t_text) throws Exception {
		java.util.regex.Matcher t_m=java.util.regex.Pattern.compile("label \""+java.util.regex.Pattern.quote(t_text)+"\" tag \\d+ at (-?\\d+),(-?\\d+)").matcher(m_runner.screen());
		while(t_m.find()){
			int t_x=Integer.parseInt(t_m.group(1));
			int t_y=Integer.parseInt(t_m.group(2));
			if(t_x>0 && t_x<GameRunner.WIDTH && t_y>0 && t_y<GameRunner.HEIGHT){
				m_runner.tapAt(t_x,t_y);
				return;
			}
		}
		throw new AssertionError("no "+t_text+" on screen");
	}

	@Test
	public void storeListsProductsAndOnlyAPaidPurchaseIsGranted() throws Exception {
		String t_screen=openStore();
		assertTrue(t_screen,t_screen.contains("scene store_dialog2"));
		assertTrue(t_screen,t_screen.contains("label \"HINT BUNDLE\""));
		assertTrue(t_screen,t_screen.contains("label \"$2.99\""));
		assertTrue(t_screen,t_screen.contains("label \"$0.99\""));
		// The billing service answers unpaid: the dialog stays open and nothing is granted.
		tapOnScreen("$2.99");
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene store_dialog2"));
		assertTrue(t_screen,t_screen.contains("coins 200 "));
		assertEquals(0,c_AppData.m_GetItem(92));
		assertEquals(0,c_AppData.m_GetItem(52));
		// The red X closes the store; the store icon that the dialog behind showed stays, and
		// opens the store again in the next level.
		assertTrue(m_runner.tapText("redx"));
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,!t_screen.contains("scene store_dialog2"));
		assertTrue(t_screen,!t_screen.contains("Earn\\nFree Coins!"));
		assertTrue(t_screen,t_screen.contains("button \"icon_store\""));
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(300);
		assertTrue(m_runner.tapText("icon_store"));
		m_runner.frames(200);
		// Paid, the same bundle's 500 coins and 5 hints are granted and the store closes.
		BillingClient.paid=true;
		tapOnScreen("$2.99");
		m_runner.frames(240);
		t_screen=m_runner.screen();
		assertEquals(5,c_AppData.m_GetItem(92));
		assertEquals(1,c_AppData.m_GetItem(52));
		assertTrue(t_screen,t_screen.contains("coins 700 "));
		assertTrue(t_screen,!t_screen.contains("scene store_dialog2"));
	}
}
