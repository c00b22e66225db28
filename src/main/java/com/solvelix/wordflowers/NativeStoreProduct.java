package com.solvelix.wordflowers;

/**
 * A product as the billing service reports it. valid is true once the service knows the sku;
 * price is its formatted price; type is 1 for a consumable and 2 for a non-consumable.
 */
class NativeStoreProduct{
	boolean valid=false;
	int autoRenewStatus=0;
	int expirationIntent=0;
	String price="";
	String sku="";
	int type=0;
}
