package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvelix.wordflowers.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A client update that c_Account posts through c_GoogleAppEngine and c_HttpRequest reaches the
 * server stand-in over real HTTP, and its reply comes back through the async event poll to
 * c_Account's own completion handler, which takes the user id the server gave out.
 */
public class GameServerRoundTripTest {
	GameServerStandIn server;

	@Before
	public void startServer() throws Exception {
		server=GameServerStandIn.startForGame();
		bb_init.g_Init();
	}

	@After
	public void stopServer(){
		server.stop();
		System.clearProperty(GameServerStandIn.SERVER_PROPERTY);
	}

	@Test
	public void clientUpdateTakesTheUserIdTheServerGives() throws Exception {
		c_GoogleAppEngine.m_Create(server.baseUrl(),"","h");
		c_Account.m_Create(null,false,false,"secret",300);
		c_AccountPlayer t_local=new c_AccountPlayer().m_AccountPlayer_new();
		c_AccountPlayer.m_AddPlayer(t_local);
		c_Account.m_player=t_local;
		assertEquals("",c_Account.m_GetUserId());

		c_Account.m_UpdateClient();
		long t_end=System.currentTimeMillis()+10000;
		while(!c_Account.m_IsUpclCompleted && System.currentTimeMillis()<t_end){
			bb_asyncevent.g_UpdateAsyncEvents();
			Thread.sleep(10);
		}

		assertTrue(c_Account.m_IsUpclCompleted);
		assertEquals(1,server.userIds().size());
		assertEquals(server.userIds().get(0),c_Account.m_GetUserId());
		assertTrue(server.requests.get(0).startsWith("POST /upcl?"));
	}
}
