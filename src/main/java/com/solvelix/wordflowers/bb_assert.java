package com.solvelix.wordflowers;

/**
 * The engine's soft assert: it reports the broken expectation and lets the caller carry on
 * with its own recovery.
 */
class bb_assert {
	public static int g_EnAssert(String t_message){
		bb_std_lang.print("ASSERT: "+t_message);
		return 0;
	}
}
