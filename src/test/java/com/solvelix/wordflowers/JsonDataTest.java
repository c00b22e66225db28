package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * JSON written by c_EnJsonObject and sent in c_Util's text encoding reads back through
 * c_TournamentData's metadata reader: escapes survive, and prizes keep the key order they were
 * written in (rank 10 stays after rank 9).
 */
public class JsonDataTest {
	@Test
	public void tournamentMetadataRoundTripKeepsTextAndPrizeOrder(){
		c_EnJsonObject t_meta=new c_EnJsonObject().m_EnJsonObject_new();
		t_meta.p_Set2("name","Star \"Cup\" \u2606\n\\ends");
		t_meta.p_Set5("defaultPrize",1);
		t_meta.p_Set5("defaultAmount",5);
		c_EnJsonObject t_prizes=new c_EnJsonObject().m_EnJsonObject_new();
		for(int t_rank=1;t_rank<=10;t_rank++){
			c_EnJsonObject t_prize=new c_EnJsonObject().m_EnJsonObject_new();
			t_prize.p_Set5("item",1);
			t_prize.p_Set5("amount",1000-t_rank*10);
			t_prizes.p_Set(String.valueOf(t_rank),t_prize);
		}
		t_meta.p_Set("prizes",t_prizes);
		String t_sent=c_Util.m_EncodeString(t_meta.p_ToJson());

		c_TournamentData t_data=new c_TournamentData().m_TournamentData_new3();
		t_data.p_LoadMetadata(t_sent);

		assertEquals("Star \"Cup\" \u2606\n\\ends",t_data.m_name);
		assertEquals(990,t_data.p_GetPrize(0).m_Amount);
		assertEquals(910,t_data.p_GetPrize(8).m_Amount);
		assertEquals(900,t_data.p_GetPrize(9).m_Amount);
		assertEquals(5,t_data.p_GetPrize(10).m_Amount);
	}
}
