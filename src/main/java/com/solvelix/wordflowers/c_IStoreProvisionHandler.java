/*
 * Asked to provision the product with the given SKU, and returns a boolean result.
 */
package com.solvelix.wordflowers;

interface c_IStoreProvisionHandler{
	boolean p_StoreProvisionProduct(String t_sku);
}
