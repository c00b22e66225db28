package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The puzzle-word ring buffer keeps first-in, first-out order when its live range wraps past the
 * end of the array and when it grows while wrapped.
 */
public class EnDequeTest {
	private static c_PuzzleWord word(int n){
		c_PuzzleWord t_word=new c_PuzzleWord().m_PuzzleWord_new2();
		t_word.m_Word="w"+n;
		return t_word;
	}

	@Test
	public void popAcrossTheWrapAndGrowWhileWrappedKeepOrder(){
		c_EnDeque2 t_deque=new c_EnDeque2().m_EnDeque_new();
		c_PuzzleWord[] t_words=new c_PuzzleWord[20];
		for(int t_i=0;t_i<t_words.length;t_i++){
			t_words[t_i]=word(t_i);
		}
		int t_next=0;
		int t_popped=0;
		// Capacity 10: fill 8, take 5, so the live range sits at the end of the array.
		for(;t_next<8;t_next++){
			t_deque.p_PushLast3(t_words[t_next]);
		}
		for(;t_popped<5;t_popped++){
			assertSame(t_words[t_popped],t_deque.p_PopFirst());
		}
		// Six more wrap the end of the live range round to the front of the array.
		for(;t_next<14;t_next++){
			t_deque.p_PushLast3(t_words[t_next]);
		}
		assertTrue(t_deque.m__last<t_deque.m__first);
		assertEquals(9,t_deque.p_Length());
		for(int t_i=0;t_i<9;t_i++){
			assertSame(t_words[t_popped+t_i],t_deque.p_Get8(t_i));
		}
		// Pushing past the capacity grows the array while the range is wrapped.
		for(;t_next<20;t_next++){
			t_deque.p_PushLast3(t_words[t_next]);
		}
		assertEquals(15,t_deque.p_Length());
		while(!t_deque.p_IsEmpty()){
			assertSame(t_words[t_popped],t_deque.p_PopFirst());
			t_popped+=1;
		}
		assertEquals(20,t_popped);
	}
}
