/*
 * Connects the game to the Facebook SDK: login, friends, app requests and invites. Create sets the
 * app id and registers the login callback. Login either reports a stored token or opens the SDK's
 * login screen, which answers through that callback. Graph requests run asynchronously, and their
 * results reach the game as JSON text. The invite dialog is built once and reports back through
 * its own callback. Resume reports a stored login again when the game is still connected.
 */
package com.solvelix.wordflowers;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.widget.GameRequestDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native bridge to the Facebook SDK for c_Facebook. Results are reported through bb_facebook.
 */
class NativeFacebook{
	/**
	 * Set only by Create, so Loaded stays false until the login callback exists.
	 */
	static boolean loaded;
	static boolean active=true;
	/**
	 * Built on the first invite and then reused, so its callback is registered only once.
	 */
	static GameRequestDialog requestDialog;
	public static void Create(String appId,String appSecret,int type,boolean localization,boolean debugging){
		FacebookSdk.setApplicationId(appId);
		// Receives the outcome of the login screen opened by Login.
		LoginManager.getInstance().registerCallback(new FacebookCallback<LoginResult>(){
			public void onSuccess(LoginResult result){
				ReportUser(result.getAccessToken());
			}
			public void onCancel(){
				// An empty id tells the game that the login ended without a user.
				bb_facebook.g_FacebookSetUserId("",true);
			}
			public void onError(FacebookException error){
				// The error goes before the empty id, so the game has it when the login ends;
				// String.valueOf turns a null message into "null".
				bb_facebook.g_FacebookSetLoginError(-1,0,0,String.valueOf(error.getMessage()),true);
				bb_facebook.g_FacebookSetUserId("",true);
			}
		});
		loaded=true;
	}
	static void ReportUser(AccessToken token){
		// The profile may not be loaded yet; then only the token and the id are sent.
		Profile profile=Profile.getCurrentProfile();
		bb_facebook.g_FacebookSetAccessToken(token.getToken(),true);
		if(profile!=null){
			bb_facebook.g_FacebookSetField("name",profile.getName(),true);
			bb_facebook.g_FacebookSetField("first_name",profile.getFirstName(),true);
		}
		// The user id goes last: it marks the login as done.
		bb_facebook.g_FacebookSetUserId(token.getUserId(),true);
	}
	public static void Init(){
		FacebookSdk.sdkInitialize(BBAndroidGame.Activity().getApplicationContext());
	}
	public static boolean Inited(){
		return FacebookSdk.isInitialized();
	}
	public static boolean Loaded(){
		return loaded;
	}
	/**
	 * A login kept from an earlier session.
	 */
	public static boolean Cached(){
		return AccessToken.getCurrentAccessToken()!=null;
	}
	/**
	 * A kept login is reused unless force asks for a fresh one.
	 */
	public static void Login(boolean force){
		AccessToken token=AccessToken.getCurrentAccessToken();
		if(token!=null && !force){
			ReportUser(token);
			return;
		}
		// Opens the SDK's login screen; the result comes back later through the callback
		// registered in Create.
		LoginManager.getInstance().logInWithReadPermissions(BBAndroidGame.Activity(),Arrays.asList("public_profile","email","user_friends"));
	}
	public static void Logout(){
		LoginManager.getInstance().logOut();
	}
	public static void GetFriends(int count){
		GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(),new GraphRequest.GraphJSONArrayCallback(){
			public void onCompleted(JSONArray friends,GraphResponse response){
				JSONArray list=new JSONArray();
				// At most count entries are kept: with 12 friends and count 5, the first 5 are
				// sent; null friends give "[]".
				for(int i=0;friends!=null && i<friends.length() && i<count;i++){
					list.put(friends.opt(i));
				}
				bb_facebook.g_FacebookSetFriends(list.toString(),true);
			}
		}).executeAsync();
	}
	public static void GetRequests(){
		GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),"me/apprequests",new GraphRequest.Callback(){
			public void onCompleted(GraphResponse response){
				JSONObject object=response.getJSONObject();
				JSONArray data=object==null ? null : object.optJSONArray("data");
				// Gives "" when the response has no JSON body or no data array.
				bb_facebook.g_FacebookSetRequests(data==null ? "" : data.toString(),true);
			}
		}).executeAsync();
	}
	public static void DeleteRequest(String requestId){
		// No callback is passed, so the game hears nothing about the outcome.
		GraphRequest.newDeleteObjectRequest(AccessToken.getCurrentAccessToken(),requestId,null).executeAsync();
	}
	/**
	 * recipientIds is a comma separated list of user ids.
	 */
	public static void ShowInviteDialog(String message,String recipientIds){
		if(requestDialog==null){
			requestDialog=new GameRequestDialog(BBAndroidGame.Activity());
			requestDialog.registerCallback(new FacebookCallback<GameRequestDialog.Result>(){
				public void onSuccess(GameRequestDialog.Result result){
					List<String> ids=result.getRequestRecipients();
					// Success comes with code 0 and an empty message.
					bb_facebook.g_FacebookSetSendResponse(result.getRequestId(),ids.toArray(new String[0]),0,"",true);
				}
				public void onCancel(){
					// Cancelling is told apart from an error by code 0 and the text "cancelled".
					bb_facebook.g_FacebookSetSendResponse("",new String[0],0,"cancelled",true);
				}
				public void onError(FacebookException error){
					bb_facebook.g_FacebookSetSendResponse("",new String[0],-1,String.valueOf(error.getMessage()),true);
				}
			});
		}
		List<String> recipients=new ArrayList<String>();
		// Blank entries are dropped and the rest trimmed: " 12, ,34" gives 12 and 34.
		for(String id : recipientIds.split(",")){
			if(id.trim().length()!=0){
				recipients.add(id.trim());
			}
		}
		requestDialog.show(new GameRequestDialog.Content(message,recipients));
	}
	public static void Suspend(){
		active=false;
	}
	/**
	 * Back in the foreground, a login kept by the SDK is reported again, as the token may have
	 * changed meanwhile.
	 */
	public static void Resume(){
		active=true;
		AccessToken token=AccessToken.getCurrentAccessToken();
		// Skipped when the game side no longer counts itself connected, so a logout there is not
		// undone.
		if(token!=null && c_Facebook.m_GetConnected()){
			ReportUser(token);
		}
	}
}
