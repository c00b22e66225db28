package com.solvelix.wordflowers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Engine stacks: reverse enumeration order, sorting through the class's comparison, and how
 * insert and remove move the other items.
 */
public class StackCollectionsTest {
	private static c_EnStack2 ints(int... t_values){
		c_EnStack2 t_stack=new c_IntEnStack().m_IntEnStack_new3();
		for(int t_v : t_values){
			t_stack.p_Push11(t_v);
		}
		return t_stack;
	}

	@Test
	public void reverseEnumeratorWalksFromTopToBottom(){
		c_EnEnumerator.m_recycle=new c_EnStack6().m_EnStack_new();
		c_EnStackReverseEnumerator32.m_reversePool=new c_EnStack172().m_EnStack_new();
		c_EnStackEnumerator32 t_enumerator=c_EnStackReverseEnumerator32.m_Create(ints(1,2,3));
		int[] t_seen=new int[3];
		int t_n=0;
		while(t_enumerator.p_HasNext()){
			t_seen[t_n++]=t_enumerator.p_NextObject();
		}
		assertArrayEquals(new int[]{3,2,1},t_seen);
	}

	@Test
	public void puzzleIdSortsLettersThroughTheIntComparison(){
		assertEquals("AET",c_GamePuzzleBank.m_GetPuzzleId("Tea"));
	}

	@Test
	public void insertAndRemoveShiftUnlessFast(){
		c_EnStack2 t_stack=ints(1,2,3);
		t_stack.p_Insert2(1,9);
		assertArrayEquals(new int[]{1,9,2,3},t_stack.p_ToArray2(0));
		t_stack.p_Remove(0);
		assertArrayEquals(new int[]{9,2,3},t_stack.p_ToArray2(0));
		// Fast mode fills the gap with the top item instead of shifting.
		t_stack.p_FastAddRemove(true);
		t_stack.p_Remove(0);
		assertArrayEquals(new int[]{3,2},t_stack.p_ToArray2(0));
		assertFalse(t_stack.p_Remove(5));
	}
}
