/*
 * Builds and sends an in-app purchase analytics event whose "state" is the name passed in by one
 * of the static helpers. The constructor reads the purchase parameters and looks up the product
 * through c_AppStore. It then fills the inherited m_data object with the store name, a trimmed
 * transaction id, the product name and type, a payouts array built from the product's type and
 * item counts, and a JSON-encoded receipt payload. Each static helper builds the event and calls
 * p_Track on it at once.
 */
package com.solvelix.wordflowers;

class c_IapPTAnalyticEvent extends c_PTAnalyticEvent{
	/**
	 * Purchase parameters given to the constructor; p_AddIfPresent reads its keys from here.
	 */
	c_EnJsonObject m_additionalParams = null;
	public c_IapPTAnalyticEvent() {
	}
	/**
	 * r_additionalParams is read without a null check, so it must not be null.
	 */
	public final c_IapPTAnalyticEvent m_IapPTAnalyticEvent_new(String r_eventName,c_EnJsonObject r_additionalParams){
		super.m_PTAnalyticEvent_new("iap");
		// This must be set before the p_AddIfPresent calls further down, because they read this
		// field.
		m_additionalParams=r_additionalParams;
		String t_productId=r_additionalParams.p_GetString("productID","");
		// When no product is found, the name and type stay empty strings and the payouts array
		// stays empty.
		c_AppStoreProduct t_product=c_AppStore.m_GetProduct2(t_productId);
		String t_productName="";
		String t_productType="";
		if(t_product!=null){
			t_productName=t_product.m_Description;
			// Only the codes 1, 2 and 3 map to type names; any other value leaves the type empty.
			int t_consumable=t_product.m_Consumable;
			if(t_consumable==1){
				t_productType="Consumable";
			}else{
				if(t_consumable==2){
					t_productType="NonConsumable";
				}else{
					if(t_consumable==3){
						t_productType="Subscription";
					}else{
						t_productType="";
					}
				}
			}
		}
		m_data.p_Set2("appStore",p_GetAppStore());
		m_data.p_Set2("state",r_eventName);
		if(r_additionalParams.p_Contains("ptTransactionID")){
			String t_ptTransactionId=r_additionalParams.p_GetString("ptTransactionID","");
			// Keep only the last 24 characters of the transaction id
			if(t_ptTransactionId.length()>=24){
				// Ids shorter than 24 characters pass through unchanged; a 30-character id loses
				// its first 6.
				t_ptTransactionId=bb_std_lang.slice(t_ptTransactionId,-24);
			}
			m_data.p_Set2("appStoreTransactionId",t_ptTransactionId);
		}
		// The productID value is stored under the key productSku, and only if it is present, so
		// the key may be missing from the event.
		p_AddIfPresent("productID","productSku",m_data);
		m_data.p_Set2("productName",t_productName);
		m_data.p_Set2("productType",t_productType);
		c_EnJsonArray t_payoutsArray=(new c_EnJsonArray()).m_EnJsonArray_new();
		if(t_product!=null){
			// Type 0 gives one transitive coins payout. Types 1 and 2 first add the product itself
			// as one Offer or Bundle, then each nonzero item count; for example, a type 1 product
			// with 100 coins and 2 hints yields three entries. Type 3 gives one ad removal, and
			// type 4 gives a piggybank sized by coinBalance, which defaults to 0. Any other type
			// adds nothing.
			int t_type=t_product.m_Type;
			if(t_type==0){
				p_AddPayoutToArray(t_payoutsArray,"coins","Currency",t_product.m_Coins,true);
			}else{
				if(t_type==1){
					p_AddPayoutToArray(t_payoutsArray,t_productId,"Offer",1,false);
					if(t_product.m_Coins!=0){
						p_AddPayoutToArray(t_payoutsArray,"coins","Currency",t_product.m_Coins,false);
					}
					if(t_product.m_Hints!=0){
						p_AddPayoutToArray(t_payoutsArray,"hints","Consumables",t_product.m_Hints,false);
					}
					if(t_product.m_DirectedHints!=0){
						p_AddPayoutToArray(t_payoutsArray,"directedHints","Consumables",t_product.m_DirectedHints,false);
					}
					if(t_product.m_MultiHints!=0){
						p_AddPayoutToArray(t_payoutsArray,"multiHints","Consumables",t_product.m_MultiHints,false);
					}
					if(t_product.m_Bees!=0){
						p_AddPayoutToArray(t_payoutsArray,"bees","Consumables",t_product.m_Bees,false);
					}
				}else{
					if(t_type==2){
						p_AddPayoutToArray(t_payoutsArray,t_productId,"Bundle",1,false);
						if(t_product.m_Coins!=0){
							p_AddPayoutToArray(t_payoutsArray,"coins","Currency",t_product.m_Coins,false);
						}
						if(t_product.m_Hints!=0){
							p_AddPayoutToArray(t_payoutsArray,"hints","Consumables",t_product.m_Hints,false);
						}
						if(t_product.m_DirectedHints!=0){
							p_AddPayoutToArray(t_payoutsArray,"directedHints","Consumables",t_product.m_DirectedHints,false);
						}
						if(t_product.m_MultiHints!=0){
							p_AddPayoutToArray(t_payoutsArray,"multiHints","Consumables",t_product.m_MultiHints,false);
						}
						if(t_product.m_Bees!=0){
							p_AddPayoutToArray(t_payoutsArray,"bees","Consumables",t_product.m_Bees,false);
						}
					}else{
						if(t_type==3){
							p_AddPayoutToArray(t_payoutsArray,"adRemoval","Ad Remove",1,true);
						}else{
							if(t_type==4){
								int t_coins=r_additionalParams.p_GetInt("coinBalance",0);
								p_AddPayoutToArray(t_payoutsArray,"piggybank","piggybanks",t_coins,false);
							}
						}
					}
				}
			}
		}
		// payouts is always set, even when the array is empty.
		m_data.p_Set("payouts",t_payoutsArray);
		c_EnJsonObject t_payloadObject=(new c_EnJsonObject()).m_EnJsonObject_new();
		if(r_additionalParams.p_Contains("transactionReceipt")){
			t_payloadObject.p_Set2("Payload",r_additionalParams.p_GetString("transactionReceipt",""));
		}
		t_payloadObject.p_Set2("Store",p_GetAppStore());
		// Same 24-character trimming as above, applied to the payload's TransactionID.
		if(r_additionalParams.p_Contains("ptTransactionID")){
			String t_ptTransactionId2=r_additionalParams.p_GetString("ptTransactionID","");
			if(t_ptTransactionId2.length()>=24){
				t_ptTransactionId2=bb_std_lang.slice(t_ptTransactionId2,-24);
			}
			t_payloadObject.p_Set2("TransactionID",t_ptTransactionId2);
		}
		// The payload is stored as a JSON string inside m_data, and its escaped quotes get one
		// more backslash first.
		m_data.p_Set2("stateData",p_FixJsonStringEscaping(t_payloadObject.p_ToJson()));
		p_AddIfPresent("priceUsd","priceUsd",m_data);
		// The local price and currency are fixed values whatever the input holds.
		m_data.p_Set3("priceLocal",0.0f);
		m_data.p_Set2("currencyCodeLocal","USD");
		return this;
	}
	/**
	 * Runs only the base no-argument setup; m_additionalParams stays null and no event data is
	 * filled in.
	 */
	public final c_IapPTAnalyticEvent m_IapPTAnalyticEvent_new2(){
		super.m_PTAnalyticEvent_new2();
		return this;
	}
	/**
	 * Each static helper differs only in the state string it passes to the constructor.
	 */
	public static void m_Cancelled(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Cancelled",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Deferred(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Deferred",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Failed(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Failed",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Initiated(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Initiated",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Pending(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Pending",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Refunded(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Refunded",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Restoring(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Restoring",r_additionalParams);
		t_event.p_Track();
	}
	public static void m_Success(c_EnJsonObject r_additionalParams){
		c_IapPTAnalyticEvent t_event=(new c_IapPTAnalyticEvent()).m_IapPTAnalyticEvent_new("Success",r_additionalParams);
		t_event.p_Track();
	}
	public final String p_GetAppStore(){
		return "GooglePlay";
	}
	/**
	 * Copies r_a from the purchase parameters into r_dest under the key r_b; when r_a is absent,
	 * r_dest is left unchanged.
	 */
	public final void p_AddIfPresent(String r_a,String r_b,c_EnJsonObject r_dest){
		if(m_additionalParams.p_Contains(r_a)){
			r_dest.p_Set(r_b,m_additionalParams.p_Get(r_a,null));
		}
	}
	/**
	 * Appends one payout object with the fields id, group, quantity and transitive to r_array.
	 */
	public final void p_AddPayoutToArray(c_EnJsonArray r_array,String r_id,String r_group,int r_quantity,boolean r_transitive){
		c_EnJsonObject t_newPayoutObject=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_newPayoutObject.p_Set2("id",r_id);
		t_newPayoutObject.p_Set2("group",r_group);
		t_newPayoutObject.p_Set5("quantity",r_quantity);
		t_newPayoutObject.p_Set6("transitive",r_transitive);
		r_array.p_Add(t_newPayoutObject);
	}
	public final String p_FixJsonStringEscaping(String r_payloadString){
		// Each backslash-quote pair becomes two backslashes followed by a quote, so \" turns into
		// \\".
		return bb_std_lang.replace(r_payloadString,"\\\"","\\\\\"");
	}
}
