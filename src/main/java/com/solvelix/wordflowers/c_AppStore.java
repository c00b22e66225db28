/*
 * Builds the purchasable product catalogue from the current store variant's JSON, registers each
 * entry with c_Store, and reacts to store callbacks to grant purchases. m_Create must run first,
 * because every static query and reset returns 0 or null while m_instance is unset. Products live
 * both in the ordered m_products stack and in m_productMap keyed by id. m_UpdateProducts runs
 * after store creation or a product query completes; it rebinds each product to its live
 * c_StoreProduct and recomputes the coin list. Validated purchases are filtered by transaction id
 * and then applied to c_AppData items and flags.
 */
package com.solvelix.wordflowers;

class c_AppStore implements c_IStoreHandler,c_IAsyncEventSource,c_IStoreProvisionHandler,c_EventParser
{
	static c_AppStore m_instance;
	static c_EventWatcher m_eventWatcher;
	static c_Stack40 m_products;
	static c_Stack40 m_coinProducts;
	static c_EnStringMap4 m_productMap;
	/**
	 * Maps each handled transaction id to its product id, so p_OnPurchaseValidated2 can ignore a
	 * repeat validation.
	 */
	static c_EnStringMap5 m_transactionMap;
	/**
	 * Cheapest regular coin pack, recomputed by m_UpdateProducts; null when no product qualifies.
	 */
	static c_AppStoreProduct m_baseCoinProduct;
	public final c_AppStore m_AppStore_new(){
		return this;
	}
	/**
	 * Keeps the stack, the id map and the c_Store registration in step. The cost text sent here is
	 * always the cents-based fallback, because a new product's m_Product is still null.
	 */
	public static int m_AddProduct(String id,c_EnJsonObject data){
		c_AppStoreProduct product=(new c_AppStoreProduct().m_AppStoreProduct_new(id,data));
		m_products.p_Push367(product);
		m_productMap.p_Set52(id,product);
		c_Store.m_AddProduct(product.m_Sku,product.m_Identifier,product.m_Consumable,product.m_Description,product.p_CostText(false),-1);
		return 0;
	}
	public static int m_Create(){
		// Only the first call does any work; later calls return 0 without registering the event
		// source again or adding products twice.
		if((m_instance)==null){
			m_instance=new c_AppStore().m_AppStore_new();
			bb_asyncevent.g_AddAsyncEventSource(m_instance,"AppStore");
			c_EnJsonObject variant=c_StoreVariants.m_Get(c_AppData.m_GetStoreVariantId());
			// With no variant found, the store is still created, but with an empty catalogue.
			if((variant)!=null){
				c_EnJsonObject products=variant.p_GetObject("products");
				c_KeyEnumerator2 i=products.p_Keys().p_ObjectEnumerator();
				while(i.p_HasNext()){
					String id=i.p_NextObject();
					m_AddProduct(id,products.p_GetObject(id));
				}
			}
			// Runs after every variant product has been passed to c_Store.m_AddProduct. The secret
			// argument is the user id followed by a fixed suffix, and p_HandleEvent rebuilds it
			// the same way.
			c_Store.m_Create(m_instance,"YOUR_APP_ID",c_Account.m_GetUserId()+"YOUR_STORE_SECRET",c_Account.m_GetUserId(),"","");
			c_Store.m_SetProvisionHandler(m_instance);
			m_eventWatcher=c_EventWatcher.m_Create(m_instance);
			// Event 10050 is the one p_HandleEvent acts on, pushing the current account user id
			// and the derived secret into c_Store.
			m_eventWatcher.p_WatchEvent(10050);
		}
		return 0;
	}
	/**
	 * Counts active products of the given type; offsets 0 to count-1 passed to m_GetProduct
	 * address the same filtered sequence, in stack order.
	 */
	public static int m_GetNumProducts(int type){
		if((m_instance)==null){
			return 0;
		}
		int n=0;
		c_Enumerator7 i=m_products.p_ObjectEnumerator();
		while(i.p_HasNext()){
			c_AppStoreProduct product=i.p_NextObject();
			if(product.m_Type==type && product.m_Active){
				n+=1;
			}
		}
		return n;
	}
	/**
	 * Returns the entry at position offset in the active, type-filtered sequence. For example,
	 * with active type-0 entries A, B and C, offset 1 returns B; an offset that is too large or
	 * negative returns null.
	 */
	public static c_AppStoreProduct m_GetProduct(int type,int offset){
		if((m_instance)==null){
			return null;
		}
		c_Enumerator7 i=m_products.p_ObjectEnumerator();
		while(i.p_HasNext()){
			c_AppStoreProduct product=i.p_NextObject();
			if(product.m_Type==type && product.m_Active){
				if(offset==0){
					return product;
				}
				offset-=1;
			}
		}
		return null;
	}
	public static c_AppStoreProduct m_GetProduct2(String id){
		if((m_instance)==null){
			return null;
		}
		if(id.length()==0){
			return null;
		}
		return m_productMap.p_Get7(id);
	}
	public static int m_ResetProducts(){
		if((m_instance)==null){
			return 0;
		}
		// Both collections are cleared before the variant is read again, so a product dropped from
		// the variant disappears; c_Store is then reset and asked to query products again.
		m_products.p_Clear();
		m_productMap.p_Clear();
		c_EnJsonObject variant=c_StoreVariants.m_Get(c_AppData.m_GetStoreVariantId());
		if((variant)!=null){
			c_EnJsonObject products=variant.p_GetObject("products");
			c_KeyEnumerator2 i=products.p_Keys().p_ObjectEnumerator();
			while(i.p_HasNext()){
				String id=i.p_NextObject();
				m_AddProduct(id,products.p_GetObject(id));
			}
		}
		c_Store.m_ResetProducts();
		c_Store.m_QueryProducts();
		return 0;
	}
	public static int m_Resume(){
		if((m_instance)==null){
			return 0;
		}
		c_Store.m_Resume();
		return 0;
	}
	/**
	 * Reached through the async event source registered under "AppStore" in m_Create, and gives
	 * c_Store its regular update.
	 */
	public final void p_UpdateAsyncEvents(){
		c_Store.m_Update();
	}
	/**
	 * A product that is inactive, or that removes ads while no-ads is already set, is skipped and
	 * keeps its previous m_Product. Any other product with a missing or invalid store entry has
	 * m_Product cleared and stays out of the coin list.
	 */
	public static int m_UpdateProducts(){
		if((m_instance)==null){
			return 0;
		}
		// Reset first, so a pack that is no longer valid in the store cannot remain the base coin
		// product.
		m_baseCoinProduct=null;
		m_coinProducts.p_Clear();
		int i=0;
		int end=m_products.p_Length();
		for(i=0;i<end;i=i+1){
			c_AppStoreProduct product=m_products.p_Get8(i);
			if(product.m_Active && (!product.m_RemovesAds || !c_AppData.m_GetNoAds())){
				c_StoreProduct p=c_Store.m_GetProduct(product.m_Sku);
				if((p)!=null && p.valid){
					product.m_Product=p;
					if(product.m_Type==0){
						m_coinProducts.p_Push367(product);
					}
				}else{
					product.m_Product=null;
				}
			}
		}
		end=m_coinProducts.p_Length();
		for(i=0;i<end;i=i+1){
			c_AppStoreProduct product2=m_coinProducts.p_Get8(i);
			// Picks the non-special coin pack with the smallest nonzero coin count; for example,
			// packs of 500, 100 and 1200 coins pick the 100 pack. On a tie the earlier pack stays,
			// because the comparison is strict.
			if(product2.p_Count()!=0 && !product2.m_Special){
				if(m_baseCoinProduct==null || product2.p_Count()<m_baseCoinProduct.p_Count()){
					m_baseCoinProduct=product2;
				}
			}
		}
		return 0;
	}
	public final int p_OnStoreCreateComplete(int result){
		m_UpdateProducts();
		return 0;
	}
	public final int p_OnStoreQueryProductsComplete(int result){
		m_UpdateProducts();
		return 0;
	}
	/**
	 * Applies a validated purchase once per transaction id: it grants the product's contents to
	 * c_AppData, updates purchase statistics, notifies analytics and app modules, and requests a
	 * save.
	 */
	public final int p_OnPurchaseValidated2(String transactionid,String productId,int status,int count,c_IntStack ids,c_IntStack values,c_IntStack values2,String data){
		// A transaction id already mapped to a non-empty product id is a repeat and grants
		// nothing.
		if(m_transactionMap.p_Get7(transactionid).length()!=0){
			return 0;
		}
		// Recorded before the checks below, so a transaction that is dropped for an unknown
		// product or an already-set item 1 still counts as handled.
		m_transactionMap.p_Set2(transactionid,productId);
		if(productId.indexOf("removeads")!=-1){
			if(c_AppData.m_GetItem(1)!=0){
				return 0;
			}
		}
		c_AppStoreProduct product=m_GetProduct2(productId);
		if((product)!=null){
			c_EventManager.m_CallEvent(10014,c_EventData.m_Create9(product.p_Count(),0.0f,productId),c_EventData.m_Create2(product.m_Cost),c_EventData.m_Create4(transactionid));
			c_AppData.m_AddProductToPurchases(product);
			// Item 1 is also set when a non-special product costs at least the nonzero threshold
			// held in item 62; for example, a threshold of 499 and a cost of 999.
			if(productId.indexOf("removeads")!=-1 || (!product.m_Special && c_AppData.m_GetItem(62)!=0 && product.m_Cost>=c_AppData.m_GetItem(62))){
				c_AppData.m_SetItem(1,1);
			}
			// Captured before any item changes below and passed to analytics at the end.
			int bankcoins=c_PiggyBank.m_GetNumCoins();
			if(productId.indexOf("bank")!=-1){
				// For a bank sku, the amount held in item 153 moves into item 0, item 153 is
				// zeroed, and item 159 is incremented.
				c_AppData.m_AdjustItem(0,c_AppData.m_GetItem(153));
				c_AppData.m_SetItem(153,0);
				c_AppData.m_AdjustItem(159,1);
			}
			if(product.m_MultiHints>0){
				c_AppData.m_SetFlag(6,true);
			}
			if(product.m_DirectedHints>0){
				c_AppData.m_SetFlag(7,true);
			}
			if(product.m_Bees>0){
				c_AppData.m_SetFlag(9,true);
			}
			c_AppData.m_AdjustItem(0,product.m_Coins);
			c_AppData.m_AdjustItem(100,product.m_Bees);
			c_AppData.m_AdjustItem(92,product.m_Hints);
			c_AppData.m_AdjustItem(94,product.m_DirectedHints);
			c_AppData.m_AdjustItem(93,product.m_MultiHints);
			c_AppData.m_AdjustItem(52,1);
			c_AppData.m_AdjustItem(53,product.m_Cost);
			if(product.m_TournamentBundle){
				c_AppData.m_SetItem(127,(c_TournamentManager.m_GetActiveTournament(-1)).p_TournamentId());
				if(product.m_TournamentBonusStars){
					// Takes the id of whichever tournament has the larger timer, preferring the
					// solo one on a tie, and stores it only when it is positive.
					int i=bb_tournament.g_Tournament.p_GetTournamentId();
					if(bb_tournament.g_TeamTournament.p_GetTimer()>bb_tournament.g_Tournament.p_GetTimer()){
						i=bb_tournament.g_TeamTournament.p_GetTournamentId();
					}
					if(i>0){
						c_AppData.m_SetItem(131,i);
					}
				}
			}
			if(product.m_Cost>c_AppData.m_GetItem(54)){
				c_AppData.m_SetItem(54,product.m_Cost);
			}
			c_AppData.m_SetItem(55,c_Util.m_UTCTime());
			// Server-supplied item values; values is read with the same index as ids, so it must
			// be at least as long.
			if(ids!=null){
				int i2=0;
				int end=ids.p_Length();
				for(i2=0;i2<end;i2=i2+1){
					int item=ids.p_Get8(i2);
					int value=values.p_Get8(i2);
					c_Account.m_SetItemFromServer(item,value);
				}
			}
			c_AppData.m_SetOfferAccepted(productId);
			c_AppAnalytics.m_OnPurchase(productId,product.p_Count(),product.m_Cost,transactionid,data,bankcoins);
			c_AppData.m_RequestSave(true);
			c_EnAppModule.m_HandleAppModulesPurchaseValidated(transactionid,productId);
		}
		return 0;
	}
	/**
	 * Provisioning is refused only for a remove-ads sku while no-ads is already active.
	 */
	public final boolean p_StoreProvisionProduct(String sku){
		if(sku.indexOf("removeads")==-1 || !c_AppData.m_GetNoAds()){
			return true;
		}else{
			return false;
		}
	}
	public final int p_HandleEvent(int event,c_EventData sender,c_EventData data3,c_EventData data4){
		if(event==10050){
			// An empty user id leaves the store's user id and secret unchanged.
			if(c_Account.m_GetUserId().length()!=0){
				c_Store.m_SetUserId(c_Account.m_GetUserId());
				c_Store.m_SetSecret(c_Account.m_GetUserId()+"YOUR_STORE_SECRET");
			}
		}
		return 0;
	}
}
