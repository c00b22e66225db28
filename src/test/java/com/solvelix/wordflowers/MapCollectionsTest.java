package com.solvelix.wordflowers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The ordered maps keep their subclass's key order through insertions and removals: game words
 * run shortest first, then alphabetically, and the node id pool merges returned ids into ranges
 * and hands out the lowest id first.
 */
public class MapCollectionsTest {
	@Test
	public void gameWordsStayOrderedByLengthThenAlphabetAfterRemovals(){
		c_GameWordMap t_map=new c_GameWordMap().m_GameWordMap_new2();
		ArrayList<String> t_expected=new ArrayList<String>();
		// 300 distinct words of one or two letters, inserted in a scrambled order.
		for(int t_i=0;t_i<300;t_i++){
			int t_n=(t_i*7919)%300;
			String t_word=Integer.toString(t_n,26).toUpperCase();
			t_map.p_Set6(t_word,false);
			t_expected.add(t_word);
		}
		for(int t_i=0;t_i<300;t_i+=3){
			String t_word=t_expected.get(t_i);
			t_map.p_Remove3(t_word);
		}
		for(int t_i=0;t_i<300;t_i+=3){
			t_expected.set(t_i,null);
		}
		t_expected.removeAll(Collections.singleton((String)null));
		Collections.sort(t_expected,(t_a,t_b)->t_a.length()!=t_b.length() ? t_a.length()-t_b.length() : t_a.compareTo(t_b));
		assertArrayEquals(t_expected.toArray(new String[0]),t_map.p_ToKeyArray(false));
		assertEquals(200,t_map.p_Length());
	}

	@Test
	public void returnedIdsMergeAndTheLowestIsHandedOutFirst(){
		c_NodeIdPool t_pool=new c_NodeIdPool().m_NodeIdPool_new(false);
		t_pool.p_AddId(7);
		t_pool.p_AddId(5);
		t_pool.p_AddId(2);
		// 6 bridges 5 and 7, so the three become the single range 5-7.
		t_pool.p_AddId(6);
		assertEquals(2,t_pool.p_Length());
		assertEquals(2,t_pool.p_GetId());
		assertEquals(5,t_pool.p_GetId());
		assertEquals(6,t_pool.p_GetId());
		assertEquals(7,t_pool.p_GetId());
		assertTrue(t_pool.p_IsEmpty());
		assertEquals(32766,t_pool.p_GetId());
	}
}
