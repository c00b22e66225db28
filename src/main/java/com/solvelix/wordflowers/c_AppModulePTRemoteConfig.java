/*
 * Fetches remote config for the current account and exposes its feature flags, experiments and
 * per-experiment variant data. OnUpdate2 starts a fetch only when no response is held, none is in
 * flight, the retry timer has run out, the account has a user id or is auth-locked, has a secret,
 * and the device is online. The PTCore token is sent when there is one. Success stores the
 * response and raises PT_REMOTE_CONFIG_DOWNLOADED, which PTCore listens for. Failure waits 10
 * seconds before trying again. Reset drops the response so the next update fetches again.
 */
package com.solvelix.wordflowers;

class c_AppModulePTRemoteConfig extends c_EnAppModule implements c_IPTRemoteConfigServiceDelegate{
    static int m_PT_REMOTE_CONFIG_DOWNLOADED;
    static int m_PT_REMOTE_CONFIG_FAILED;
    static c_AppModulePTRemoteConfig m_Shared;
    c_IPTRemoteConfigService m_service = null;
    c_EnJsonObject m_response = null;
    float m_requestTimer = 0.0f;
    /**
     * Account user id at the time of the last fetch; OnEvent compares the current id against it.
     */
    String m_requestUserId = "";
    /**
     * This and the app version below decide whether ResetIfFetchedWithoutToken keeps the response.
     */
    boolean m_fetchedWithToken = false;
    String m_fetchedAppVersion = "";
    public static int m_Create(){
        if(m_Shared==null){
            m_Shared=(new c_AppModulePTRemoteConfig()).m_AppModulePTRemoteConfig_new();
        }
        return 0;
    }
    public final c_AppModulePTRemoteConfig m_AppModulePTRemoteConfig_new(){
        super.m_EnAppModule_new("PTRemoteConfig",1);
        this.m_service=(new c_PTRemoteConfigService()).m_PTRemoteConfigService_new(c_ServerEnvironment.m_Current(),this);
        p_WatchEvent(10050);
        return this;
    }
    public final void p_DidReceiveConfig(c_EnJsonObject t_response){
        this.m_response=t_response;
        p_GetExperimentData("wss_xpromo");
        c_EventManager.m_CallEvent(m_PT_REMOTE_CONFIG_DOWNLOADED,null,null,null);
    }
    public final void p_FetchConfigFailed(){
        this.m_requestTimer=10.0f;
        c_EventManager.m_CallEvent(m_PT_REMOTE_CONFIG_FAILED,null,null,null);
    }
    /**
     * Follows configs, then the named experiment, then variants, then the first enumerated
     * variant, and parses that variant's data string as JSON. Returns null if any level is missing
     * or the data string is empty.
     */
    public final c_EnJsonObject p_GetExperimentData(String t_name){
        if(this.m_response==null){
            return null;
        }
        c_EnJsonObject t_configs=this.m_response.p_GetObject("configs");
        if(t_configs==null){
            return null;
        }
        c_EnJsonObject t_exp=t_configs.p_GetObject(t_name);
        if(t_exp==null){
            return null;
        }
        c_EnJsonObject t_variants=t_exp.p_GetObject("variants");
        if(t_variants==null){
            return null;
        }
        c_KeyEnumerator2 t_enumerator=t_variants.p_Keys().p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            String t_key=t_enumerator.p_NextObject();
            c_EnJsonObject t_variant=t_variants.p_GetObject(t_key);
            if(t_variant==null){
                return null;
            }
            String t_data=t_variant.p_GetString("data","");
            if(t_data.length()!=0){
                return (new c_EnJsonObject()).m_EnJsonObject_new4(t_data);
            }
            return null;
        }
        return null;
    }
    public final c_EnJsonObject p_GetExperimentsForAnalytics(){
        if(this.m_response==null){
            return null;
        }
        c_EnJsonObject t_experiments=this.m_response.p_GetObject("experiments");
        if(t_experiments==null){
            return null;
        }
        return t_experiments;
    }
    /**
     * A missing response or featureFlag object yields false, which looks the same as a false flag;
     * HasFeatureFlag tells the two apart.
     */
    public final boolean p_GetFeatureFlag(String t_name){
        if(this.m_response!=null){
            c_EnJsonObject t_features=this.m_response.p_GetObject("featureFlag");
            if(t_features!=null){
                return t_features.p_GetBool(t_name,false);
            }
        }
        return false;
    }
    /**
     * Returns the app_version claim from the token, or "" when the token is empty, cannot be
     * decoded or lacks the claim.
     */
    public final String p_GetTokenAppVersion(String t_token){
        if(t_token.length()==0){
            return "";
        }
        c_EnJsonObject t_jwt=c_PTCoreUtility.m_DecodeJWTObject(t_token);
        if(t_jwt==null){
            return "";
        }
        return t_jwt.p_GetString("app_version","");
    }
    public final boolean p_HasFeatureFlag(String t_name){
        if(this.m_response==null){
            return false;
        }
        c_EnJsonObject t_features=this.m_response.p_GetObject("featureFlag");
        if(t_features==null){
            return false;
        }
        return t_features.p_Contains(t_name);
    }
    public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
        // Resets only when the user id differs from the one the held response was fetched for.
        if(t_event==10050 && c_Account.m_GetUserId().compareTo(this.m_requestUserId)!=0){
            p_Reset();
        }
        return 0;
    }
    public final int p_OnUpdate2(float t_deltaTime){
        // No fetch is attempted while the retry timer is positive.
        if(this.m_requestTimer>0.0f){
            this.m_requestTimer-=t_deltaTime;
        }else{
            if(this.m_response==null && !this.m_service.p_IsFetchingConfig() && c_Account.m_instance!=null && (c_Account.m_GetUserId().length()!=0 || c_Account.m_ptCoreAuthLocked) && c_Account.m_GetSecret(false).length()!=0 && c_AppData.m_IsOnline()){
                this.m_requestUserId=c_Account.m_GetUserId();
                String t_token=c_AppModulePTCore.m_instance.p_Token();
                this.m_fetchedWithToken=t_token.compareTo("")!=0;
                if(t_token.length()!=0){
                    this.m_fetchedAppVersion=p_GetTokenAppVersion(t_token);
                    // Only the first 30 characters of the token are logged.
                    bb_engineapp.g_ScreenLog("Fetch with Token: "+bb_std_lang.slice(t_token,0,30)+" jwtAppVersion="+this.m_fetchedAppVersion+" build=1.12.2",20);
                    this.m_service.p_FetchRemoteConfig(t_token);
                }else{
                    // A tokenless fetch records the build string, but m_fetchedWithToken stays
                    // false, so a later token always triggers a reset.
                    this.m_fetchedAppVersion="1.12.2";
                    bb_engineapp.g_ScreenLog("Fetch with no Token build=1.12.2",20);
                    this.m_service.p_FetchRemoteConfig("");
                }
            }
        }
        return 0;
    }
    public final void p_Reset(){
        // The in-flight request is cancelled along with the stored response.
        this.m_service.p_CancelRequest();
        this.m_response=null;
        this.m_fetchedWithToken=false;
        this.m_fetchedAppVersion="";
    }
    public final void p_ResetIfFetchedWithoutToken(){
        // Example: a fetch made with a token whose app_version is 1.12.2 is kept; a fetch without
        // a token, or with a token carrying another version, is reset.
        if(this.m_fetchedWithToken && this.m_fetchedAppVersion.compareTo("1.12.2")==0){
            return;
        }
        // Nothing is reset when there is neither a response nor a fetch in flight.
        if(this.m_response!=null || this.m_service.p_IsFetchingConfig()){
            p_Reset();
        }
    }
}
