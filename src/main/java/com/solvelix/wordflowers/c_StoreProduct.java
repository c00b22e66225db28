/*
 * Read-only accessors over NativeStoreProduct fields: SKU, price, type, auto-renew status and
 * expiration intent.
 */
package com.solvelix.wordflowers;

class c_StoreProduct extends NativeStoreProduct{
	public final int p_AutoRenewStatus() {
		return autoRenewStatus;
	}
	public final int p_ExpirationIntent() {
		return expirationIntent;
	}
	public final String p_Price() {
		return price;
	}
	public final String p_Sku() {
		return sku;
	}
	public final int p_Type() {
		return type;
	}
	public final c_StoreProduct m_StoreProduct_new(){
		return this;
	}
}
