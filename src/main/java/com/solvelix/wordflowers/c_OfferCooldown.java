/*
 * Records a cooldown for a store SKU and group, saved as JSON under sk, gr and ex; an expiration
 * of zero or less means indefinite.
 */
package com.solvelix.wordflowers;

class c_OfferCooldown extends Object{
	String m_Sku="";
	int m_Group=0;
	int m_Expiration=0;
	public final c_OfferCooldown m_OfferCooldown_new(c_EnJsonObject t_data){
		this.m_Sku=t_data.p_GetString("sk","null");
		this.m_Group=t_data.p_GetInt("gr",0);
		this.m_Expiration=t_data.p_GetInt("ex",0);
		// A missing or nonpositive ex is derived from the product cooldown: now 1000 with cooldown
		// 60 gives 1060. An unknown product or a zero cooldown keeps it as it is.
		if(this.m_Expiration<=0){
			c_AppStoreProduct t_p=c_AppStore.m_GetProduct2(this.m_Sku);
			if(t_p!=null && t_p.m_Cooldown>0){
				this.m_Expiration=c_Util.m_UTCTime()+t_p.m_Cooldown;
			}
		}
		return this;
	}
	public final c_OfferCooldown m_OfferCooldown_new2(c_AppStoreProduct t_product){
		p_Update5(t_product);
		return this;
	}
	public final c_OfferCooldown m_OfferCooldown_new3(){
		return this;
	}
	public final c_EnJsonObject p_CreateJson(){
		c_EnJsonObject t_data=new c_EnJsonObject().m_EnJsonObject_new();
		t_data.p_Set2("sk",m_Sku);
		t_data.p_Set5("gr",m_Group);
		t_data.p_Set5("ex",m_Expiration);
		return t_data;
	}
	public final boolean p_Expired(){
		int t_now=c_Util.m_UTCTime();
		return t_now>m_Expiration;
	}
	public final boolean p_Indefinite(){
		return m_Expiration<=0;
	}
	public final int p_Update5(c_AppStoreProduct t_product){
		// A null product leaves every field as it was.
		if(t_product!=null){
			m_Sku=t_product.m_Sku;
			m_Group=t_product.m_Group;
			if(t_product.m_Cooldown>0){
				m_Expiration=c_Util.m_UTCTime()+t_product.m_Cooldown;
			}else{
				// No cooldown sets 0, which p_Indefinite reports.
				m_Expiration=0;
			}
		}
		return 0;
	}
}
