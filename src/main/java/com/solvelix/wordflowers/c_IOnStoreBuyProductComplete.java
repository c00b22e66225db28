/*
 * Result of a store purchase, with its result code, the product and extra data.
 */
package com.solvelix.wordflowers;

interface c_IOnStoreBuyProductComplete{
	int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data);
}
