/*
 * Builds database paths as strings and writes values to them through the Firebase Realtime
 * Database SDK. m_Database2 gives a shared root with an empty path, p_Child extends a path, and
 * p_Query hands the path to a c_FirebaseQuery for reads. The typed setters box their value and
 * pass it to p_Write, and a JSON object is first turned into maps and lists by m_ToValue.
 */
package com.solvelix.wordflowers;

import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A path in the Firebase Realtime Database. Writes go straight to the database; reads go through
 * c_FirebaseQuery. The completion argument of the writes is not used by any caller and is ignored.
 */
class c_Firebase{
	static c_Firebase m_root;
	String m_path="";
	public final c_Firebase m_Firebase_new(String t_path){
		this.m_path=t_path;
		return this;
	}
	public static c_Firebase m_Database2(){
		if(m_root==null){
			m_root=(new c_Firebase()).m_Firebase_new("");
		}
		return m_root;
	}
	public final c_Firebase p_Child(String t_path){
		// From the root no slash is added: root, then "users", then "42" gives "users/42".
		if(this.m_path.length()==0){
			return (new c_Firebase()).m_Firebase_new(t_path);
		}
		return (new c_Firebase()).m_Firebase_new(this.m_path+"/"+t_path);
	}
	public final c_FirebaseQuery p_Query(){
		return (new c_FirebaseQuery()).m_FirebaseQuery_new(this.m_path);
	}
	final void p_Write(Object t_value){
		FirebaseDatabase.getInstance().getReference(this.m_path).setValue(t_value);
	}
	public final int p_Set57(c_EnJsonObject t_value,Object t_onComplete,int t_tag){
		// A null object removes the value at the path instead of writing.
		if(t_value==null){
			return p_Remove4(t_onComplete,t_tag);
		}
		try{
			// The object goes through its JSON text and org.json; unparsable text is only logged
			// and nothing is written.
			p_Write(m_ToValue(new JSONObject(t_value.p_ToJson())));
		}catch(JSONException t_e){
			bb_std_lang.print("Firebase: unreadable JSON for "+this.m_path);
		}
		return 0;
	}
	public final int p_Set59(String t_value,Object t_onComplete,int t_tag){
		p_Write(t_value);
		return 0;
	}
	public final int p_Set60(int t_value,Object t_onComplete,int t_tag){
		p_Write(Long.valueOf(t_value));
		return 0;
	}
	public final int p_Set62(float t_value,Object t_onComplete,int t_tag){
		// The float is widened to double, so a value such as 0.1f is stored as
		// 0.10000000149011612.
		p_Write(Double.valueOf(t_value));
		return 0;
	}
	public final int p_Set63(boolean t_value,Object t_onComplete,int t_tag){
		p_Write(Boolean.valueOf(t_value));
		return 0;
	}
	public final int p_Remove4(Object t_onComplete,int t_tag){
		FirebaseDatabase.getInstance().getReference(this.m_path).removeValue();
		return 0;
	}
	/**
	 * org.json values as database values: objects become maps, arrays lists.
	 */
	static Object m_ToValue(Object t_json) throws JSONException{
		if(t_json instanceof JSONObject){
			JSONObject t_object=(JSONObject)t_json;
			Map<String,Object> t_map=new LinkedHashMap<String,Object>();
			Iterator<String> t_keys=t_object.keys();
			while(t_keys.hasNext()){
				String t_key=t_keys.next();
				t_map.put(t_key,m_ToValue(t_object.get(t_key)));
			}
			return t_map;
		}
		if(t_json instanceof JSONArray){
			JSONArray t_array=(JSONArray)t_json;
			List<Object> t_list=new ArrayList<Object>();
			for(int t_i=0;t_i<t_array.length();t_i=t_i+1){
				t_list.add(m_ToValue(t_array.get(t_i)));
			}
			return t_list;
		}
		// JSON null becomes Java null; strings, numbers and booleans pass through as they are.
		if(t_json==JSONObject.NULL){
			return null;
		}
		return t_json;
	}
}
