/*
 * Store callbacks for store creation and product query results, and for a validated purchase with
 * its transaction, product, status, count and the id and value stacks.
 */
package com.solvelix.wordflowers;

interface c_IStoreHandler{
	int p_OnStoreCreateComplete(int t_result);
	int p_OnStoreQueryProductsComplete(int t_result);
	int p_OnPurchaseValidated2(String t_transactionId,String t_productId,int t_status,int t_count,c_IntStack t_ids,c_IntStack t_values,c_IntStack t_values2,String t_data);
}
