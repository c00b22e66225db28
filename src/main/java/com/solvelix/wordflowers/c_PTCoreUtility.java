package com.solvelix.wordflowers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Storage for the PT install id, device id and player token (JWT), kept in the app's preferences,
 * and reading of the token's claims: "sub" is the PT player id, "userId" the game user id, "exp"
 * the expiry in UTC seconds.
 */
class c_PTCoreUtility{
	static SharedPreferences m_Prefs(){
		return BBAndroidGame.Activity().getApplicationContext().getSharedPreferences("PTCore",Context.MODE_PRIVATE);
	}
	static String m_Get(String t_key){
		return m_Prefs().getString(t_key,"");
	}
	static void m_Put(String t_key,String t_value){
		m_Prefs().edit().putString(t_key,t_value).apply();
	}
	public static String m_GetInstallId(){
		return m_Get("installId");
	}
	public static String m_GetDeviceId(){
		return m_Get("deviceId");
	}
	public static String m_GetJWT(){
		return m_Get("jwt");
	}
	public static void m_SetJWT(String t_token){
		m_Put("jwt",t_token);
	}
	public static String m_CreateInstallId(){
		String t_id=c_UUID.m_GenerateUUID().toLowerCase();
		m_Put("installId",t_id);
		return t_id;
	}
	public static String m_CreateDeviceId(){
		String t_id=c_UUID.m_GenerateUUID().toLowerCase();
		m_Put("deviceId",t_id);
		return t_id;
	}
	public static void m_Reset(){
		m_Prefs().edit().remove("installId").remove("deviceId").remove("jwt").apply();
	}
	/**
	 * The claims of the token; an empty object when the token cannot be read.
	 */
	public static c_EnJsonObject m_DecodeJWTObject(String t_token){
		String[] t_parts=t_token.split("\\.");
		if(t_parts.length>=2){
			try{
				byte[] t_bytes=Base64.decode(t_parts[1],Base64.URL_SAFE|Base64.NO_PADDING|Base64.NO_WRAP);
				String t_json=new String(t_bytes,StandardCharsets.UTF_8);
				if(t_json.startsWith("{")){
					return (new c_EnJsonObject()).m_EnJsonObject_new4(t_json);
				}
			}catch(IllegalArgumentException t_e){
				// android.util.Base64 reports bad input only by throwing: no claims
			}
		}
		return (new c_EnJsonObject()).m_EnJsonObject_new();
	}
	public static int m_GetJWTExpiration(String t_token){
		if(t_token.length()==0){
			return 0;
		}
		return m_DecodeJWTObject(t_token).p_GetInt("exp",0);
	}
	public static String m_GetJWTUserId(String t_token){
		if(t_token.length()==0){
			return "";
		}
		return m_DecodeJWTObject(t_token).p_GetString("userId","");
	}
}
