/*
 * Result of an owned-products query, with its result code and the products.
 */
package com.solvelix.wordflowers;

interface c_IOnStoreGetOwnedProductsComplete{
	int p_OnStoreGetOwnedProductsComplete(int t_result,c_StoreProduct[] t_products);
}
