/*
 * Runs player authentication for the app. Once saved data has loaded, it uses the local overrides
 * and the remote feature flag to decide whether auth should run. If it should, it seeds a state
 * machine from stored identifiers and a stored JWT, and the auth states call back into this object
 * through its data-source and delegate interfaces to query status and start logins. A completed
 * login stores the token and player id, pushes that id to the ads, attribution, crash and
 * analytics services, and may reset remote config. A single shared instance holds all of this
 * state, and each frame update ticks both a retry cooldown and the state machine.
 */
package com.solvelix.wordflowers;

class c_AppModulePTCore extends c_EnAppModule implements c_PTAuthBaseStateDataSource, c_PTAuthBaseStateDelegate, c_IPTCoreAuthServiceDelegate{
    /**
     * Shared instance built once by m_Create; the remote-config module reads its token through it.
     */
    static c_AppModulePTCore m_instance;
    c_IPTCoreAuthService m_authService = null;
    String m_playerId = "";
    String m_syntheticDeviceId = "";
    String m_installId = "";
    String m_token = "";
    /**
     * Seconds left before another login may be tried; OnUpdate2 counts it down, a failed login
     * sets it to 300 and a user-id change sets it to 0.
     */
    float m_coolDownTime = 0.0f;
    c_IStateMachine m_stateMachine = (new c_StateMachine()).m_StateMachine_new();
    /**
     * Set after the first download so later downloads do not re-read the flag.
     */
    boolean m_hasRemoteConfig = false;
    /**
     * Defaults to true, so auth stays on when remote config has no PTIdentityAuth flag.
     */
    boolean m_isAuthEnabled = true;
    boolean m_loadDidComplete = false;
    boolean m_overrideRemoteConfig = false;
    boolean m_fakeAuthEnabled = false;
    String m_deviceId = "";
    /**
     * Token expiry compared against c_Util.m_UTCTime() in ShouldLogin; setting it to 0 makes the
     * current token count as expired.
     */
    int m_expiration = 0;
    boolean m_userIdChanged = false;
    public static void m_Create(){
        if(m_instance==null){
            m_instance=(new c_AppModulePTCore()).m_AppModulePTCore_new();
        }
    }
    public final c_AppModulePTCore m_AppModulePTCore_new(){
        super.m_EnAppModule_new("PTCore",1);
        this.m_authService=(new c_PTCoreAuthService()).m_PTCoreAuthService_new(c_ServerEnvironment.m_Current(),this);
        // Watched events are delivered to OnEvent.
        p_WatchEvent(c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED);
        p_WatchEvent(10050);
        p_WatchEvent(10150);
        return this;
    }
    public final void p_ApplyConfig(){
        if(this.m_loadDidComplete){
            // The state machine is seeded only while it has no state, so later config changes
            // never restart a running auth flow.
            if(bb_enif.g_EnIf4(this.m_overrideRemoteConfig,this.m_fakeAuthEnabled,this.m_isAuthEnabled)){
                if(this.m_stateMachine.p_GetState()==null){
                    p_SetInitialState();
                }
            }else{
                // When auth is off, the account lock is released so the rest of the app can
                // proceed without a login.
                p_TrackFallbackCustomData();
                p_UnlockAccount();
            }
        }
    }
    public final void p_CreateDeviceId(){
        if(this.m_deviceId.length()==0){
            this.m_deviceId=c_PTCoreUtility.m_CreateDeviceId();
        }
    }
    public final void p_CreateInstallId(){
        if(this.m_installId.length()==0){
            this.m_installId=c_PTCoreUtility.m_CreateInstallId();
        }
        // Removing before adding keeps a single InstallId parameter holding the current value.
        c_Adjust.m_RemoveGlobalCallbackParameter("InstallId");
        c_Adjust.m_AddGlobalCallbackParameter("InstallId",this.m_installId);
    }
    public final void p_GetRemoteConfig(){
        if(this.m_hasRemoteConfig){
            return;
        }
        // The flag overwrites the default only when present, so a missing flag leaves auth
        // enabled.
        if(c_AppModulePTRemoteConfig.m_Shared.p_HasFeatureFlag("PTIdentityAuth")){
            this.m_isAuthEnabled=c_AppModulePTRemoteConfig.m_Shared.p_GetFeatureFlag("PTIdentityAuth");
        }
        // Marked before ApplyConfig so a re-entrant download event returns early.
        this.m_hasRemoteConfig=true;
        p_ApplyConfig();
    }
    public final boolean p_HasIdentifiers(){
        return this.m_installId.length()!=0 && this.m_deviceId.length()!=0;
    }
    public final boolean p_HasUserId(){
        return c_Account.m_GetUserId().compareTo("")!=0;
    }
    public final String p_InstallId(){
        return this.m_installId;
    }
    public final boolean p_IsLoggingIn(){
        return this.m_authService.p_IsLoggingIn();
    }
    public final boolean p_IsOnline(){
        return c_AppData.m_IsOnline();
    }
    public final void p_Login(){
        // Ignores the call while a login is in flight, so two requests never overlap.
        if(this.m_authService.p_IsLoggingIn()){
            return;
        }
        c_PTCoreAuthConfig t_config=(new c_PTCoreAuthConfig().m_PTCoreAuthConfig_new());
        // Custom login is used when the account has a user id that differs from the one in the
        // stored JWT.
        t_config.m_useCustom=p_ShouldUseCustomLogin();
        t_config.m_installId=this.m_installId;
        t_config.m_deviceId=this.m_deviceId;
        t_config.m_lastPlayerToken=this.m_token;
        t_config.m_customId=c_Account.m_GetUserId();
        this.m_authService.p_Login2(t_config);
    }
    /**
     * Reads the account object of the login response; if it is missing, the previous token, player
     * id and expiry stay as they were.
     */
    public final void p_LoginCompleted(c_EnJsonObject t_json){
        c_EnJsonObject t_account=t_json.p_GetObject("account");
        if(t_account!=null){
            this.m_token=t_account.p_GetString("token","");
            if(this.m_token.length()!=0){
                c_PTCoreUtility.m_SetJWT(this.m_token);
                this.m_expiration=c_PTCoreUtility.m_GetJWTExpiration(this.m_token);
            }
            this.m_playerId=t_account.p_GetString("playerId","");
            c_MaxAds.m_SetUserId(this.m_playerId);
            c_Adjust.m_RemoveGlobalCallbackParameter("UserId");
            c_Adjust.m_AddGlobalCallbackParameter("UserId",this.m_playerId);
            c_Crashlytics.m_SetString("pt_player_id",this.m_playerId);
            c_AnalyticsService.m_PTPlayerId = this.m_playerId;
            c_AppAnalytics.m_TrackDeviceInfo();
            this.m_syntheticDeviceId=t_account.p_GetString("syntheticDeviceId","");
            p_TrackCustomData();
        }
        // Checked against the new token; with an empty token this is always false.
        this.m_userIdChanged=this.m_token.length()!=0 && p_UserIdChanged();
        // Once a token exists, remote config fetched without one is dropped so it can be fetched
        // again with the token.
        if(this.m_token.length()!=0 && c_AppModulePTRemoteConfig.m_Shared!=null){
            c_AppModulePTRemoteConfig.m_Shared.p_ResetIfFetchedWithoutToken();
        }
    }
    public final void p_LoginFailed(){
        // Blocks ShouldLogin for 300 seconds of update time.
        this.m_coolDownTime=300.0f;
    }
    public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
        if(t_event==c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED){
            p_GetRemoteConfig();
        }else{
            if(t_event==10050){
                // For example, if the JWT names user A and the account now holds user B, the flag
                // becomes true and the cooldown is cleared, so ShouldLogin can pass on the next
                // check.
                this.m_userIdChanged=this.m_token.length()!=0 && p_UserIdChanged();
                if(this.m_userIdChanged){
                    this.m_coolDownTime=0.0f;
                }
            }else{
                if(t_event==10150){
                    this.m_expiration=0;
                }
            }
        }
        return 0;
    }
    public final int p_OnLoadData(c_EnJsonObject t_data){
        // Null or empty data leaves both overrides false.
        if(t_data!=null && !t_data.p_IsEmpty()){
            this.m_overrideRemoteConfig=t_data.p_GetBool("overrideRemoteConfig",false);
            this.m_fakeAuthEnabled=t_data.p_GetBool("fakeAuthEnabled",false);
        }
        return 0;
    }
    public final int p_OnLoadFinished(int t_result){
        this.m_loadDidComplete=true;
        p_ApplyConfig();
        return 0;
    }
    public final int p_OnSaveData(c_EnJsonObject t_data){
        t_data.p_Set6("overrideRemoteConfig",this.m_overrideRemoteConfig);
        t_data.p_Set6("fakeAuthEnabled",this.m_fakeAuthEnabled);
        return 0;
    }
    public final int p_OnUpdate2(float t_deltaTime){
        // The value may drop below zero; ShouldLogin only tests for <= 0.
        if(this.m_coolDownTime>0.0f){
            this.m_coolDownTime-=t_deltaTime;
        }
        this.m_stateMachine.p_Update(t_deltaTime);
        return 0;
    }
    public final String p_PlayerId(){
        return this.m_playerId;
    }
    /**
     * Clears identifiers, token and expiry, but leaves the player id, synthetic device id and
     * state machine untouched.
     */
    public final void p_Reset(){
        this.m_installId="";
        this.m_deviceId="";
        this.m_token="";
        this.m_userIdChanged=false;
        this.m_expiration=0;
        c_PTCoreUtility.m_Reset();
    }
    /**
     * Makes the account user id match the id in the token, which makes UserIdChanged false, and
     * clears the remote-dirty flags.
     */
    public final void p_RestoreUserId(){
        if(this.m_token.length()!=0){
            String t_userId=c_PTCoreUtility.m_GetJWTUserId(this.m_token);
            if(t_userId.length()!=0){
                c_Account.m_userId = t_userId;
                c_Account.m_SetRemoteDirty(false, false);
                this.m_userIdChanged=false;
            }
        }
    }
    public final void p_SetInitialState(){
        this.m_installId=c_PTCoreUtility.m_GetInstallId();
        this.m_deviceId=c_PTCoreUtility.m_GetDeviceId();
        this.m_token=c_PTCoreUtility.m_GetJWT();
        // The player id is decoded from the JWT sub claim only when no login has set one yet in
        // this session.
        if(this.m_token.length()!=0 && this.m_playerId.length()==0){
            c_EnJsonObject t_jwtObj=c_PTCoreUtility.m_DecodeJWTObject(this.m_token);
            this.m_playerId=t_jwtObj.p_GetString("sub","");
            if(this.m_playerId.length()!=0){
                c_Crashlytics.m_SetString("pt_player_id",this.m_playerId);
                c_AnalyticsService.m_PTPlayerId = this.m_playerId;
                c_AppAnalytics.m_TrackDeviceInfo();
                c_MaxAds.m_SetUserId(this.m_playerId);
                c_Adjust.m_RemoveGlobalCallbackParameter("UserId");
                c_Adjust.m_AddGlobalCallbackParameter("UserId",this.m_playerId);
            }
        }
        this.m_expiration=c_PTCoreUtility.m_GetJWTExpiration(this.m_token);
        // Picks the starting state: resume when install id, device id and account user id are all
        // set; new user when both ids are empty; reinstall otherwise. For example, with an install
        // id, a device id and an empty user id, the reinstall state is chosen.
        if(this.m_installId.length()!=0 && this.m_deviceId.length()!=0 && c_Account.m_userId.length()!=0){
            this.m_stateMachine.p_SetState(((new c_PTAuthResumeState().m_PTAuthResumeState_new(this,this))));
        }else{
            if(this.m_installId.length()==0 && this.m_deviceId.length()==0){
                this.m_stateMachine.p_SetState(((new c_PTAuthNewUserState().m_PTAuthNewUserState_new(this,this))));
            }else{
                this.m_stateMachine.p_SetState(((new c_PTAuthReinstallState().m_PTAuthReinstallState_new(this,this))));
            }
        }
    }
    public final void p_SetState(c_IState t_state){
        this.m_stateMachine.p_SetState(t_state);
    }
    public final boolean p_ShouldLogin(){
        // Example: with a non-empty token, an expiry of 1000, a UTC time of 999 and no user
        // change, the token is valid and no login happens; at 1000 it becomes invalid.
        boolean t_tokenInvalid=this.m_token.length()==0 || c_Util.m_UTCTime()>=this.m_expiration || this.m_userIdChanged;
        // A login also needs an elapsed cooldown, no login in flight, a connection, and both
        // install and device ids.
        boolean t_cooldownExpired=this.m_coolDownTime<=0.0f && !p_IsLoggingIn() && p_IsOnline() && p_HasIdentifiers();
        return t_tokenInvalid && t_cooldownExpired;
    }
    public final boolean p_ShouldUseCustomLogin(){
        return c_Account.m_GetUserId().length()!=0 && p_UserIdChanged();
    }
    public final String p_SyntheticDeviceId(){
        return this.m_syntheticDeviceId;
    }
    public final String p_Token(){
        return this.m_token;
    }
    public final void p_TrackCustomData(){
    }
    public final void p_TrackFallbackCustomData(){
    }
    public final void p_UnlockAccount(){
        c_Account.m_ptCoreAuthLocked=false;
    }
    public final boolean p_UserIdChanged(){
        // An empty account user id differs from any non-empty JWT user id, so it counts as a
        // change.
        return c_PTCoreUtility.m_GetJWTUserId(this.m_token).compareTo(c_Account.m_GetUserId())!=0;
    }
}
