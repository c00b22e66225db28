package com.solvelix.wordflowers;

/**
 * Something with pending async work; bb_asyncevent polls it on the game thread each update
 * until it removes itself.
 */
interface c_IAsyncEventSource {
	void p_UpdateAsyncEvents();
}
