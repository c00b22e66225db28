/*
 * A single-method callback: implementers supply p_FetchCloudData, which returns an int.
 */
package com.solvelix.wordflowers;

interface c_CloudDataHandler{
	int p_FetchCloudData();
}
