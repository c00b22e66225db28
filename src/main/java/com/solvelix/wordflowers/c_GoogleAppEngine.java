/*
 * A static client for a key-value server reached by HTTP POST. m_Create stores the base URL, the
 * extra query parameters and the name of the signature parameter. m_GetUrl signs a query by
 * hashing those parameters, the query, optionally the body, and a hash string, and m_Post sends
 * the request. Responses sent to the shared instance are matched against the all-data request,
 * then folder requests, then single-path requests. Values and statuses (3 done, 4 failed) go into
 * static maps and the result goes to the request's own handler.
 */
package com.solvelix.wordflowers;

class c_GoogleAppEngine implements c_IOnHttpRequestComplete{
	static String m_serverUrl;
	static String m_serverParams;
	static String m_hashParamName;
	static c_GoogleAppEngine m_instance;
	static c_StringMap14 m_dataVals;
	static c_StringMap19 m_dataStatus;
	static c_StringMap19 m_folderStatus;
	static c_GoogleAppEngineRequest m_allReq;
	static int m_allStatus;
	static c_StringMap25 m_dataReqs;
	static c_StringMap25 m_folderReqs;
	public static int m_Create(String url,String params,String hashPN){
		m_serverUrl=url;
		// With empty params the earlier m_serverParams value is kept, whereas m_SetServerUrl2
		// clears it.
		if(params.length()!=0){
			m_serverParams="?"+params;
		}
		m_hashParamName=hashPN;
		m_instance=(new c_GoogleAppEngine()).m_GoogleAppEngine_new();
		return 0;
	}
	public static String m_GetUrl(String path,String query,String data,String hash,boolean extHash){
		String hash2="";
		if(hash.length()!=0){
			String hashPre="";
			if(extHash){
				// slice(...,1) drops the leading "?". Example: params "a=1", query "&k=x", data
				// "d" and hash "s" with extHash give "a=1&k=xds" to hash.
				hashPre=bb_std_lang.slice(m_serverParams,1)+query+data+hash;
			}else{
				hashPre=bb_std_lang.slice(m_serverParams,1)+query+hash;
			}
			hash2=c_Util.m_Hash(hashPre);
			// The query is appended right after the server parameters, so it should begin with
			// "&".
			query=query+"&"+m_hashParamName+"="+hash2;
		}
		return m_serverUrl+path+m_serverParams+query;
	}
	public static String m_Path(String folder,String file){
		String path="";
		if(folder.length()==0){
			path=file;
		}else{
			path=folder+"/"+file;
		}
		return path;
	}
	public static c_HttpRequest m_Post(String path,String query,String data,String hash,c_IOnHttpRequestComplete handler,boolean extHash){
		if(data.length()==0){
			// Empty data becomes "x" before the URL is built, so a body is always sent and an
			// extHash signature covers "x".
			data="x";
		}
		String url=m_GetUrl(path,query,data,hash,extHash);
		c_IOnHttpRequestComplete handler2;
		if(handler!=null){
			handler2=handler;
		}else{
			// Without a handler the response goes to the shared instance made by m_Create.
			handler2=m_instance;
		}
		c_HttpRequest req=(new c_HttpRequest()).m_HttpRequest_new2("POST",url,handler2);
		if(data.length()!=0){
			req.p_Send2(data,"text/plain;charset=UTF-8","utf8");
		}else{
			req.p_Send();
		}
		return req;
	}
	public static int m_SetServerUrl(String newUrl){
		m_serverUrl=newUrl;
		return 0;
	}
	public static int m_SetServerUrl2(String newUrl,String newParams){
		m_serverUrl=newUrl;
		if(newParams.length()!=0){
			m_serverParams="?"+newParams;
		}else{
			m_serverParams="";
		}
		return 0;
	}
	public final c_GoogleAppEngine m_GoogleAppEngine_new(){
		return this;
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest req){
		boolean fail;
		// The all-data request is cleared before its handler runs, so the handler can start a new
		// one.
		if(m_allReq!=null && req==m_allReq.m_req){
			c_GoogleAppEngineRequest allReq=m_allReq;
			m_allReq=null;
			fail=false;
			if(req.p_Status()==-1 || req.p_ResponseText().compareTo("error")==0){
				fail=true;
			}
			if(!fail){
				// Response is a "|"-separated list of folder, file, value triples
				String[] a=bb_std_lang.split(req.p_ResponseText(),"|");
				int i=0;
				int n=bb_std_lang.length(a);
				while(i<n){
					if(i+2<n){
						String folder=a[i];
						String file=a[i+1];
						String v=a[i+2];
						String path=m_Path(folder,file);
						m_dataVals.p_Set2(path,v);
						m_dataStatus.p_Set5(path,3);
					}
					i+=3;
				}
				m_allStatus=3;
			}else{
				m_allStatus=4;
			}
			if(allReq.m_handler!=null){
				allReq.m_handler.p_OnGoogleAppEngineRequestComplete(allReq,!fail,"","");
			}
			return;
		}
		c_KeyEnumerator7 k1=m_folderReqs.p_Keys().p_ObjectEnumerator();
		while(k1.p_HasNext()){
			String folder2=k1.p_NextObject();
			c_GoogleAppEngineRequest gar=m_folderReqs.p_Get7(folder2);
			if(req==gar.m_req){
				// The request is removed before its handler is called, and the return just after
				// ends the loop so enumeration does not go on over the changed map.
				m_folderReqs.p_Remove3(folder2);
				fail=false;
				if(req.p_Status()==-1 || req.p_ResponseText().compareTo("error")==0){
					fail=true;
				}
				if(!fail){
					String[] a2=bb_std_lang.split(req.p_ResponseText(),"|");
					int i2=0;
					int n2=bb_std_lang.length(a2);
					while(i2<n2){
						if(i2+2<n2){
							String folder3=a2[i2];
							String file2=a2[i2+1];
							String v2=a2[i2+2];
							String path2=m_Path(folder3,file2);
							m_dataVals.p_Set2(path2,v2);
							m_dataStatus.p_Set5(path2,3);
						}
						i2+=3;
					}
					// On success the folder and every path read from the response are marked 3; on
					// failure only the folder is marked 4.
					m_folderStatus.p_Set5(folder2,3);
				}else{
					m_folderStatus.p_Set5(folder2,4);
				}
				if(gar.m_handler!=null){
					gar.m_handler.p_OnGoogleAppEngineRequestComplete(gar,!fail,folder2,"");
				}
				return;
			}
		}
		c_KeyEnumerator7 k0=m_dataReqs.p_Keys().p_ObjectEnumerator();
		while(k0.p_HasNext()){
			String path3=k0.p_NextObject();
			c_GoogleAppEngineRequest gar2=m_dataReqs.p_Get7(path3);
			if(req==gar2.m_req){
				m_dataReqs.p_Remove3(path3);
				int st=m_dataStatus.p_Get7(path3);
				// Status 1 is a pending read, status 2 a pending write
				if(st==1){
					if(req.p_Status()==-1 || req.p_ResponseText().compareTo("error")==0){
						m_dataStatus.p_Set5(path3,4);
						if(gar2.m_handler!=null){
							gar2.m_handler.p_OnGoogleAppEngineRequestComplete(gar2,false,path3,"");
						}
					}else{
						// A read succeeds on any response except status -1 or the text "error",
						// and the whole response text is stored as the value.
						String v3=req.p_ResponseText();
						m_dataVals.p_Set2(path3,v3);
						m_dataStatus.p_Set5(path3,3);
						if(gar2.m_handler!=null){
							gar2.m_handler.p_OnGoogleAppEngineRequestComplete(gar2,true,path3,v3);
						}
					}
				}else{
					// For any other status the request is removed and no handler is called.
					if(st==2){
						// A write succeeds only when the response is exactly "ok".
						if(req.p_Status()!=-1 && req.p_ResponseText().compareTo("ok")==0){
							fail=false;
						}else{
							fail=true;
						}
						if(!fail){
							m_dataStatus.p_Set5(path3,3);
						}else{
							m_dataStatus.p_Set5(path3,4);
						}
						if(gar2.m_handler!=null){
							gar2.m_handler.p_OnGoogleAppEngineRequestComplete(gar2,!fail,path3,"");
						}
					}
				}
				return;
			}
		}
	}
}
