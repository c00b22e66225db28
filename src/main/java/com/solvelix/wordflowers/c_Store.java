package com.solvelix.wordflowers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

// Billing's listeners hand over java.util lists.
import java.util.List;

/**
 * Static store over Google Play Billing. Billing answers on its own thread; each answer is queued
 * and handled on the game thread in m_Update, which c_AppStore calls from the async event poll.
 * Purchase lifecycle events 603-610 carry the sku.
 */
class c_Store{
	static c_IStoreHandler m_handler;
	static c_IStoreProvisionHandler m_provisionHandler;
	static String m_appId="";
	static String m_secret="";
	static String m_userId="";
	// In the order added, which is the order the skus are queried in.
	static c_Stack52 m_products=(new c_Stack52()).m_Stack_new();
	static BillingClient m_client;
	static boolean m_connected;
	static boolean m_queried;
	static int m_busy;
	static String m_buySku="";
	static c_IOnStoreBuyProductComplete m_buyHandler;
	// Runnables posted from billing's thread.
	static c_Stack350 m_results=(new c_Stack350()).m_Stack_new();
	/**
	 * consumable is 1 for a consumable and 2 for a non-consumable. A sku added again keeps its
	 * product; the service fills price and valid on the next query.
	 */
	public static int m_AddProduct(String t_sku,String t_identifier,int t_consumable,String t_description,String t_price,int t_unused){
		c_StoreProduct t_product=m_GetProduct(t_sku);
		if(t_product==null){
			t_product=(new c_StoreProduct()).m_StoreProduct_new();
			t_product.sku=t_sku;
			m_products.p_Push(t_product);
		}
		t_product.type=t_consumable;
		if(t_product.price.length()==0){
			t_product.price=t_price;
		}
		return 0;
	}
	/**
	 * c_AppStore adds the new variant's products before it resets, so the products stay and only
	 * wait for the next query to be priced and validated again.
	 */
	public static int m_ResetProducts(){
		m_queried=false;
		return 0;
	}
	public static int m_Create(c_IStoreHandler t_handler,String t_appId,String t_secret,String t_userId,String t_extra1,String t_extra2){
		m_handler=t_handler;
		m_appId=t_appId;
		m_secret=t_secret;
		m_userId=t_userId;
		m_client=BillingClient.newBuilder(BBAndroidGame.Activity()).setListener(new BillingClient.PurchasesUpdatedListener(){
			public void onPurchasesUpdated(final BillingResult t_result,final List<Purchase> t_purchases){
				m_results.p_Post(new Runnable(){
					public void run(){
						m_OnPurchasesUpdated(t_result.getResponseCode(),t_purchases);
					}
				});
			}
		}).build();
		m_busy+=1;
		m_client.startConnection(new BillingClient.BillingClientStateListener(){
			public void onBillingSetupFinished(final BillingResult t_result){
				m_results.p_Post(new Runnable(){
					public void run(){
						m_connected=t_result.getResponseCode()==0;
						m_QueryProducts2(true);
					}
				});
			}
			public void onBillingServiceDisconnected(){
				m_results.p_Post(new Runnable(){
					public void run(){
						m_connected=false;
					}
				});
			}
		});
		return 0;
	}
	public static int m_SetProvisionHandler(c_IStoreProvisionHandler t_handler){
		m_provisionHandler=t_handler;
		return 0;
	}
	public static int m_SetUserId(String t_userId){
		m_userId=t_userId;
		return 0;
	}
	public static int m_SetSecret(String t_secret){
		m_secret=t_secret;
		return 0;
	}
	public static boolean m_IsBusy(){
		return m_busy>0;
	}
	/**
	 * True once the service has answered a query and knows at least one product.
	 */
	public static boolean m_HaveProducts(){
		if(!m_queried){
			return false;
		}
		for(int t_i=0;t_i<m_products.p_Length();t_i=t_i+1){
			if(m_products.p_Get8(t_i).valid){
				return true;
			}
		}
		return false;
	}
	public static c_StoreProduct m_GetProduct(String t_sku){
		for(int t_i=0;t_i<m_products.p_Length();t_i=t_i+1){
			if(m_products.p_Get8(t_i).sku.compareTo(t_sku)==0){
				return m_products.p_Get8(t_i);
			}
		}
		return null;
	}
	public static int m_QueryProducts(){
		if(m_client==null){
			return 0;
		}
		m_busy+=1;
		m_QueryProducts2(false);
		return 0;
	}
	/**
	 * Runs on the game thread with one busy count already taken, which the answer gives back.
	 */
	static void m_QueryProducts2(final boolean t_create){
		if(!m_connected){
			m_busy-=1;
			m_ReportQuery(t_create,1);
			return;
		}
		String[] t_skus=new String[m_products.p_Length()];
		for(int t_i=0;t_i<t_skus.length;t_i=t_i+1){
			t_skus[t_i]=m_products.p_Get8(t_i).sku;
		}
		m_client.queryProductDetailsAsync(java.util.Arrays.asList(t_skus),new BillingClient.ProductDetailsResponseListener(){
			public void onProductDetailsResponse(final BillingResult t_result,final List<ProductDetails> t_details){
				m_results.p_Post(new Runnable(){
					public void run(){
						m_busy-=1;
						if(t_result.getResponseCode()==0){
							for(int t_i=0;t_i<m_products.p_Length();t_i=t_i+1){
								m_products.p_Get8(t_i).valid=false;
							}
							for(int t_i=0;t_i<t_details.size();t_i=t_i+1){
								ProductDetails t_detail=t_details.get(t_i);
								c_StoreProduct t_product=m_GetProduct(t_detail.getProductId());
								if(t_product!=null){
									t_product.valid=true;
									t_product.price=t_detail.getFormattedPrice();
								}
							}
							m_queried=true;
						}
						m_ReportQuery(t_create,t_result.getResponseCode());
					}
				});
			}
		});
	}
	static void m_ReportQuery(boolean t_create,int t_result){
		if(m_handler==null){
			return;
		}
		if(t_create){
			m_handler.p_OnStoreCreateComplete(t_result);
		}else{
			m_handler.p_OnStoreQueryProductsComplete(t_result);
		}
	}
	/**
	 * One purchase at a time. A sku the provision handler refuses, or an unknown one, is not
	 * started and the store stays idle.
	 */
	public static int m_BuyProduct2(String t_sku,c_IOnStoreBuyProductComplete t_onComplete){
		if(m_client==null || m_buyHandler!=null || m_busy>0){
			return 0;
		}
		c_StoreProduct t_product=m_GetProduct(t_sku);
		if(t_product==null || !t_product.valid){
			return 0;
		}
		if(m_provisionHandler!=null && !m_provisionHandler.p_StoreProvisionProduct(t_sku)){
			return 0;
		}
		c_EventManager.m_CallEvent(603,c_EventData.m_Create4(t_sku),null,null);
		BillingResult t_launch=m_client.launchBillingFlow(BBAndroidGame.Activity(),t_sku);
		if(t_launch.getResponseCode()!=0){
			c_EventManager.m_CallEvent(605,c_EventData.m_Create4(t_sku),null,null);
			return 0;
		}
		m_buySku=t_sku;
		m_buyHandler=t_onComplete;
		m_busy+=1;
		return 0;
	}
	static void m_OnPurchasesUpdated(int t_code,List<Purchase> t_purchases){
		String t_sku=m_buySku;
		c_IOnStoreBuyProductComplete t_onComplete=m_buyHandler;
		if(t_onComplete!=null){
			m_busy-=1;
		}
		m_buySku="";
		m_buyHandler=null;
		if(t_code==0 && t_purchases!=null){
			for(int t_i=0;t_i<t_purchases.size();t_i=t_i+1){
				Purchase t_purchase=t_purchases.get(t_i);
				c_StoreProduct t_product=m_GetProduct(t_purchase.getProductId());
				String t_data=m_ReceiptData(t_purchase);
				c_EventManager.m_CallEvent(604,c_EventData.m_Create4(t_purchase.getProductId()),null,null);
				m_Validated(t_purchase,t_data);
				if(t_product!=null && t_product.type==1){
					m_client.consumeAsync(t_purchase.getPurchaseToken(),new BillingClient.ConsumeResponseListener(){
						public void onConsumeResponse(BillingResult t_result,String t_token){
						}
					});
				}
				if(t_onComplete!=null && t_purchase.getProductId().compareTo(t_sku)==0){
					t_onComplete.p_OnStoreBuyProductComplete(0,t_product,t_data);
					t_onComplete=null;
				}
			}
			return;
		}
		if(t_code==1){
			c_EventManager.m_CallEvent(606,c_EventData.m_Create4(t_sku),null,null);
		}else{
			c_EventManager.m_CallEvent(605,c_EventData.m_Create4(t_sku),null,null);
		}
		if(t_onComplete!=null){
			t_onComplete.p_OnStoreBuyProductComplete(t_code,m_GetProduct(t_sku),"");
		}
	}
	/**
	 * Receipt data as the analytics reads it: two characters, then per field a separator, its
	 * length, ":" and the field; the signature comes first, then the receipt.
	 */
	static String m_ReceiptData(Purchase t_purchase){
		String t_signature=t_purchase.getSignature();
		String t_receipt=t_purchase.getOriginalJson();
		return "GP|"+String.valueOf(t_signature.length())+":"+t_signature+"|"+String.valueOf(t_receipt.length())+":"+t_receipt;
	}
	static void m_Validated(Purchase t_purchase,String t_data){
		if(m_handler!=null){
			m_handler.p_OnPurchaseValidated2(t_purchase.getOrderId(),t_purchase.getProductId(),0,1,null,null,null,t_data);
		}
	}
	/**
	 * Restore: owned products are validated again (the handler skips transactions it has seen) and
	 * then listed to the caller.
	 */
	public static int m_GetOwnedProducts(final c_IOnStoreGetOwnedProductsComplete t_onComplete){
		if(m_client==null){
			return 0;
		}
		m_busy+=1;
		m_client.queryPurchasesAsync(new BillingClient.PurchasesResponseListener(){
			public void onQueryPurchasesResponse(final BillingResult t_result,final List<Purchase> t_purchases){
				m_results.p_Post(new Runnable(){
					public void run(){
						m_busy-=1;
						c_Stack52 t_owned=(new c_Stack52()).m_Stack_new();
						if(t_result.getResponseCode()==0){
							for(int t_i=0;t_i<t_purchases.size();t_i=t_i+1){
								Purchase t_purchase=t_purchases.get(t_i);
								c_EventManager.m_CallEvent(608,c_EventData.m_Create4(t_purchase.getProductId()),null,null);
								m_Validated(t_purchase,m_ReceiptData(t_purchase));
								c_StoreProduct t_product=m_GetProduct(t_purchase.getProductId());
								if(t_product!=null){
									t_owned.p_Push(t_product);
								}
							}
						}
						if(t_onComplete!=null){
							t_onComplete.p_OnStoreGetOwnedProductsComplete(t_result.getResponseCode(),t_owned.p_ToArray());
						}
					}
				});
			}
		});
		return 0;
	}
	/**
	 * Prices may have changed while the app was away, so the product list is queried again.
	 */
	public static int m_Resume(){
		if(m_client!=null && m_connected && m_busy==0){
			m_QueryProducts();
		}
		return 0;
	}
	public static int m_Update(){
		Runnable t_result=(Runnable)m_results.p_Shift();
		while(t_result!=null){
			t_result.run();
			t_result=(Runnable)m_results.p_Shift();
		}
		return 0;
	}
}
