package com.solvelix.wordflowers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asynchronous HTTP request. The transfer runs on a worker thread; the completion is handed to the
 * handler on the game thread, from the async event poll. A transport failure gives status -1.
 */
class c_HttpRequest implements c_IAsyncEventSource{
	String m_method="";
	String m_url="";
	c_IOnHttpRequestComplete m_handler=null;
	volatile boolean m_done=false;
	int m_status=0;
	String m_responseText="";
	// Name, value, name, value ...
	c_StringStack m_headers=(new c_StringStack()).m_StringStack_new2();
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_handler){
		this.m_method=t_method;
		this.m_url=t_url;
		this.m_handler=t_handler;
		return this;
	}
	/**
	 * The system property "wordflowers.server" (for example "http://127.0.0.1:8080/"), when set,
	 * replaces the scheme, host and port of every server URL; path and query are kept. It is read
	 * per request, so a server restarted on another port is followed.
	 */
	public static String m_ServerUrl(String t_url){
		String t_server=System.getProperty("wordflowers.server","");
		if(t_server.length()==0){
			return t_url;
		}
		int t_scheme=t_url.indexOf("://");
		if(t_scheme==-1){
			return t_url;
		}
		int t_path=t_url.indexOf("/",t_scheme+3);
		String t_rest="/";
		if(t_path!=-1){
			t_rest=t_url.substring(t_path);
		}
		String t_base=t_server;
		if(t_base.endsWith("/")){
			t_base=t_base.substring(0,t_base.length()-1);
		}
		return t_base+t_rest;
	}
	public final int p_SetHeader(String t_name,String t_value){
		this.m_headers.p_Push(t_name);
		this.m_headers.p_Push(t_value);
		return 0;
	}
	public final int p_Send(){
		return p_Start(null,"","");
	}
	public final int p_Send2(String t_data,String t_mimeType,String t_encoding){
		return p_Start(t_data,t_mimeType,t_encoding);
	}
	public final int p_Start(final String t_data,final String t_mimeType,final String t_encoding){
		this.m_done=false;
		this.m_status=0;
		this.m_responseText="";
		bb_asyncevent.g_AddAsyncEventSource(this,"HttpRequest");
		final String t_url=m_ServerUrl(this.m_url);
		final String t_method=this.m_method;
		final String[] t_headers=this.m_headers.p_ToArray();
		Thread t_thread=new Thread(new Runnable(){
			public void run(){
				p_Transfer(t_method,t_url,t_headers,t_data,t_mimeType,t_encoding);
			}
		},"HttpRequest");
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	/**
	 * Worker thread: fills status and text, then raises m_done last so the game thread only sees
	 * finished values.
	 */
	final void p_Transfer(String t_method,String t_url,String[] t_headers,String t_data,String t_mimeType,String t_encoding){
		int t_status=-1;
		String t_text="";
		HttpURLConnection t_conn=null;
		try{
			t_conn=(HttpURLConnection)new URL(t_url).openConnection();
			t_conn.setConnectTimeout(30000);
			t_conn.setReadTimeout(30000);
			t_conn.setRequestMethod(t_method);
			for(int t_i=0;t_i+1<t_headers.length;t_i=t_i+2){
				t_conn.setRequestProperty(t_headers[t_i],t_headers[t_i+1]);
			}
			if(t_data!=null){
				byte[] t_body=t_data.getBytes(m_Charset(t_encoding));
				t_conn.setDoOutput(true);
				if(t_mimeType.length()!=0){
					t_conn.setRequestProperty("Content-Type",t_mimeType);
				}
				t_conn.setFixedLengthStreamingMode(t_body.length);
				OutputStream t_out=t_conn.getOutputStream();
				t_out.write(t_body);
				t_out.close();
			}
			t_status=t_conn.getResponseCode();
			InputStream t_in=t_status>=400 ? t_conn.getErrorStream() : t_conn.getInputStream();
			t_text=m_ReadAll(t_in,"utf8");
		}catch(Exception t_e){
			t_status=-1;
			t_text="";
		}finally{
			if(t_conn!=null){
				t_conn.disconnect();
			}
		}
		this.m_status=t_status;
		this.m_responseText=t_text;
		this.m_done=true;
	}
	static String m_Charset(String t_encoding){
		if(t_encoding.compareTo("ascii")==0){
			return "US-ASCII";
		}
		return "UTF-8";
	}
	static String m_ReadAll(InputStream t_in,String t_encoding) throws java.io.IOException{
		if(t_in==null){
			return "";
		}
		ByteArrayOutputStream t_buf=new ByteArrayOutputStream();
		byte[] t_chunk=new byte[4096];
		int t_n=t_in.read(t_chunk);
		while(t_n!=-1){
			t_buf.write(t_chunk,0,t_n);
			t_n=t_in.read(t_chunk);
		}
		t_in.close();
		return new String(t_buf.toByteArray(),m_Charset(t_encoding));
	}
	public final void p_UpdateAsyncEvents(){
		if(!this.m_done){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this,"HttpRequest");
		if(this.m_handler!=null){
			this.m_handler.p_OnHttpRequestComplete(this);
		}
	}
	public final int p_Status(){
		return this.m_status;
	}
	public final String p_ResponseText(){
		return this.m_responseText;
	}
}
