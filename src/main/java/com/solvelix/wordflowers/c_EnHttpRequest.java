package com.solvelix.wordflowers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Signed HTTP request that the caller polls (p_GetDone) instead of being called back. The URL is
 * signed with the hash key; with a time base the current time goes into the signed query. The
 * response code is 0 on an HTTP 2xx reply, otherwise the HTTP status, or -1 when no reply came.
 */
class c_EnHttpRequest{
	int m_method=0;
	String m_url="";
	int m_baseTime=0;
	String m_hashKey="";
	boolean m_post=false;
	volatile boolean m_done=false;
	int m_responseCode=-1;
	String m_responseText="";
	c_EnJsonArray m_responseArray=null;
	public final c_EnHttpRequest m_EnHttpRequest_new(int t_method,String t_url,int t_baseTime,String t_hashKey,boolean t_post){
		this.m_method=t_method;
		this.m_url=t_url;
		this.m_baseTime=t_baseTime;
		this.m_hashKey=t_hashKey;
		this.m_post=t_post;
		return this;
	}
	/**
	 * Method 0 sends the URL as it is; any other method appends "ts" (with a time base) and the
	 * signature "hs" = Hash(query + hash key).
	 */
	public final String p_SignedUrl(){
		String t_url=this.m_url;
		if(this.m_method!=0){
			if(this.m_baseTime!=0){
				t_url=t_url+"&ts="+String.valueOf(c_Util.m_UTCTime());
			}
			int t_q=t_url.indexOf("?");
			String t_query="";
			if(t_q!=-1){
				t_query=t_url.substring(t_q+1);
			}
			t_url=t_url+"&hs="+c_Util.m_Hash(t_query+this.m_hashKey);
		}
		return c_HttpRequest.m_ServerUrl(t_url);
	}
	public final void p_Start(){
		this.m_done=false;
		this.m_responseArray=null;
		final String t_url=p_SignedUrl();
		final boolean t_post=this.m_post;
		Thread t_thread=new Thread(new Runnable(){
			public void run(){
				p_Transfer(t_url,t_post);
			}
		},"EnHttpRequest");
		t_thread.setDaemon(true);
		t_thread.start();
	}
	/**
	 * Worker thread. A POST carries the query string as its body.
	 */
	final void p_Transfer(String t_url,boolean t_post){
		int t_code=-1;
		String t_text="";
		HttpURLConnection t_conn=null;
		try{
			String t_target=t_url;
			String t_body=null;
			if(t_post){
				int t_q=t_url.indexOf("?");
				if(t_q!=-1){
					t_target=t_url.substring(0,t_q);
					t_body=t_url.substring(t_q+1);
				}else{
					t_body="";
				}
			}
			t_conn=(HttpURLConnection)new URL(t_target).openConnection();
			t_conn.setConnectTimeout(30000);
			t_conn.setReadTimeout(30000);
			if(t_body!=null){
				byte[] t_bytes=t_body.getBytes("UTF-8");
				t_conn.setRequestMethod("POST");
				t_conn.setDoOutput(true);
				t_conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
				t_conn.setFixedLengthStreamingMode(t_bytes.length);
				OutputStream t_out=t_conn.getOutputStream();
				t_out.write(t_bytes);
				t_out.close();
			}else{
				t_conn.setRequestMethod("GET");
			}
			int t_status=t_conn.getResponseCode();
			InputStream t_in=t_status>=400 ? t_conn.getErrorStream() : t_conn.getInputStream();
			t_text=c_HttpRequest.m_ReadAll(t_in,"utf8");
			if(t_status>=200 && t_status<300){
				t_code=0;
			}else{
				t_code=t_status;
			}
		}catch(Exception t_e){
			t_code=-1;
			t_text="";
		}finally{
			if(t_conn!=null){
				t_conn.disconnect();
			}
		}
		this.m_responseCode=t_code;
		this.m_responseText=t_text;
		this.m_done=true;
	}
	public final boolean p_GetDone(){
		return this.m_done;
	}
	public final int p_GetResponseCode(){
		return this.m_responseCode;
	}
	/**
	 * The reply parsed as a JSON array; anything else gives an empty array.
	 */
	public final c_EnJsonArray p_GetResponseArray(){
		if(this.m_responseArray==null){
			String t_text=this.m_responseText.trim();
			if(t_text.startsWith("[")){
				this.m_responseArray=(new c_EnJsonArray()).m_EnJsonArray_new2(t_text);
			}else{
				this.m_responseArray=(new c_EnJsonArray()).m_EnJsonArray_new();
			}
		}
		return this.m_responseArray;
	}
}
