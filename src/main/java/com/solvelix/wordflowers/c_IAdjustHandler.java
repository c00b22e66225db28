/*
 * Callback run when the attribution data changes; it takes no arguments.
 */
package com.solvelix.wordflowers;

interface c_IAdjustHandler{
	int p_OnAdjustAttributionChanged();
}
