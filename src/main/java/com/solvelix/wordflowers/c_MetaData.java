/*
 * Builds the editor's field schema as a tree of c_MetaData nodes, each made recursively from its
 * JSON by m_MetaData_new, and keeps a static undo and redo history of database writes. m_Create
 * loads the root once, either at once from the bundled file or later through a one-shot database
 * query, and m_SetRoot publishes it along with m_loaded. Editing code calls one of the m_Track
 * methods before it changes a value, because the undo side is read from the c_EditGameData at that
 * moment. m_UndoAction and m_RedoAction then pop an action, replay it through m_Write with
 * m_applying set, and push it onto the other stack.
 */
package com.solvelix.wordflowers;

/**
 * The level editor's schema of the game-data tree, one node per field, plus the editor's undo and
 * redo of the changes it writes to the database.
 * <p>
 * Types: 0 string, 1 bool, 2 int, 3 float, 4 colour (int shown as hex), 5 named object (keyed by
 * its name), 6 object, 7 array of named objects (its first child is the element schema), 8
 * command. The schema is read from data/meta_data.json (or the database at app/metaData):
 * {"name":..,"type":..,"path":..,"protoPath":..,"link":..,"help":..,"default":..,"min":..,
 * "max":..,"precision":..,"forceSave":..,"hidden":..,"hide":..,"subData":..,"displayable":..,
 * "sloped":..,"enum":[{"name","value"}],"flags":[{"name","value"}],"hideOthers":[{"value",
 * "notEqual","hide":[..]}],"children":[..]}, the root being an object.
 */
class c_MetaData implements c_IFirebaseQueryOnData{
	/**
	 * The schema root, set only through m_SetRoot; it stays null until the file has been read or
	 * the query has answered.
	 */
	static c_MetaData m_instance;
	/**
	 * Set together with m_instance. On a query error neither is set, so m_Loaded2 stays false and
	 * a later m_Create sends the query again.
	 */
	static boolean m_loaded;
	static final int m_MAX_ACTIONS=100;
	/**
	 * Static, so one history serves the whole editor; the top of each stack is the next action to
	 * undo or redo.
	 */
	static c_Stack300 m_undoActions=new c_Stack300().m_Stack_new();
	static c_Stack300 m_redoActions=new c_Stack300().m_Stack_new();
	/**
	 * True only while m_UndoAction or m_RedoAction is writing; m_Track ignores calls made in that
	 * window, so a replay is not recorded a second time.
	 */
	static boolean m_applying;

	int m_type=6;
	String m_name="";
	String m_path="";
	String m_protoPath="";
	String m_linkString="";
	String m_helpText="";
	int m_defaultInt=0;
	float m_defaultFloat=0.0f;
	boolean m_defaultBool=false;
	String m_defaultString="";
	int m_minInt=0;
	int m_maxInt=0;
	float m_minFloat=0.0f;
	float m_maxFloat=0.0f;
	int m_floatPrecision=2;
	boolean m_forceSave=false;
	boolean m_hidden=false;
	boolean m_hide=false;
	boolean m_subData=false;
	boolean m_displayableObject=false;
	boolean m_slopedSlider=false;
	c_EnStack151 m_enumData=null;
	c_EnStack151 m_flagData=null;
	c_Stack92 m_hideOthers=null;
	/**
	 * Null when the JSON had no "children" key, and an empty stack when it had an empty array.
	 */
	c_EnStack152 m_children=null;
	// display name of the child last selected under this field, kept across reloads
	String m_selectedData=null;

	public c_MetaData(){
	}
	/**
	 * Loads the schema once: from the bundled file, or from the database when t_useFirebase.
	 */
	public static int m_Create(boolean t_useFirebase){
		// Until the query answers, both checks still pass, so a second call sends a second query.
		if(m_instance!=null || m_loaded){
			return 0;
		}
		if(t_useFirebase){
			// The fresh instance only serves as the callback; p_FirebaseQueryOnData builds the
			// real root in a separate instance.
			c_Firebase.m_Database2().p_Child("app/metaData").p_Query().p_Once("value",new c_MetaData(),null,0);
		}else{
			m_SetRoot(new c_EnJsonObject().m_EnJsonObject_new4(bb_app.g_LoadString("data/meta_data.json")));
		}
		return 0;
	}
	@Override
	public final int p_FirebaseQueryOnData(c_FirebaseQuery t_query,int t_error,String t_eventType,c_FirebaseListener t_listener){
		if(t_error!=0){
			return 0;
		}
		// The latest snapshot is used. A null or null-valued snapshot gives an empty root, an
		// object with no children, rather than leaving the schema unloaded.
		c_FirebaseSnapshot t_snap=t_listener.p_GetSnapshot(t_listener.p_NumSnapshots()-1);
		c_EnJsonObject t_json=null;
		if(t_snap!=null && !t_snap.p_ValNull()){
			t_json=t_snap.p_ValObject();
		}
		m_SetRoot(t_json);
		return 0;
	}
	static void m_SetRoot(c_EnJsonObject t_json){
		m_instance=new c_MetaData().m_MetaData_new(t_json!=null ? t_json : new c_EnJsonObject().m_EnJsonObject_new());
		m_loaded=true;
	}
	public static boolean m_Loaded2(){
		return m_loaded;
	}
	/**
	 * The index in this array is the type code, so "color" is 4, and a name that is not listed
	 * leaves type 6.
	 */
	static final String[] m_TYPE_NAMES={"string","bool","int","float","color","named","object","array","command"};
	public final c_MetaData m_MetaData_new(c_EnJsonObject t_json){
		m_name=t_json.p_Get2("name","");
		String t_typeName=t_json.p_Get2("type","object");
		m_type=6;
		for(int t_i=0;t_i<m_TYPE_NAMES.length;t_i=t_i+1){
			if(m_TYPE_NAMES[t_i].compareTo(t_typeName)==0){
				m_type=t_i;
			}
		}
		// The code found from the name is passed as the fallback of an int read of the same key.
		m_type=t_json.p_Get5("type",m_type);
		m_path=t_json.p_Get2("path","");
		m_protoPath=t_json.p_Get2("protoPath","");
		m_linkString=t_json.p_Get2("link","");
		m_helpText=t_json.p_Get2("help","");
		// Colour defaults are hex strings converted to an int. The float, bool and string defaults
		// are all read from the same key whatever the type, and m_Stored uses the one that matches
		// the class of the boxed value it is given.
		m_defaultInt=m_type==4 ? c_Util.m_HexToInt(t_json.p_Get2("default","0")) : t_json.p_Get5("default",0);
		m_defaultFloat=t_json.p_Get3("default",0.0f);
		m_defaultBool=t_json.p_Get6("default",false);
		m_defaultString=t_json.p_Get2("default","");
		m_minInt=t_json.p_Get5("min",0);
		m_maxInt=t_json.p_Get5("max",0);
		m_minFloat=t_json.p_Get3("min",0.0f);
		m_maxFloat=t_json.p_Get3("max",0.0f);
		m_floatPrecision=t_json.p_Get5("precision",2);
		m_forceSave=t_json.p_Get6("forceSave",false);
		m_hidden=t_json.p_Get6("hidden",false);
		m_hide=t_json.p_Get6("hide",false);
		m_subData=t_json.p_Get6("subData",false);
		m_displayableObject=t_json.p_Get6("displayable",false);
		m_slopedSlider=t_json.p_Get6("sloped",false);
		// Both stay null when the key is absent.
		m_enumData=m_ReadValues(t_json.p_GetArray("enum"));
		m_flagData=m_ReadValues(t_json.p_GetArray("flags"));
		c_EnJsonArray t_hides=t_json.p_GetArray("hideOthers");
		if(t_hides!=null){
			m_hideOthers=new c_Stack92().m_Stack_new();
			for(int t_h=0;t_h<t_hides.p_Length();t_h=t_h+1){
				c_EnJsonObject t_rule=t_hides.p_GetObject2(t_h);
				// Non-object entries in the hideOthers, children, enum and flags arrays are
				// skipped, so stack indices can differ from the JSON indices.
				if(t_rule!=null){
					m_hideOthers.p_Push1188(new c_MetaHideOthers().m_MetaHideOthers_new(t_rule));
				}
			}
		}
		c_EnJsonArray t_kids=t_json.p_GetArray("children");
		if(t_kids!=null){
			m_children=new c_EnStack152().m_EnStack_new();
			for(int t_k=0;t_k<t_kids.p_Length();t_k=t_k+1){
				c_EnJsonObject t_kid=t_kids.p_GetObject2(t_k);
				if(t_kid!=null){
					// Children are built depth first by this same constructor, so a nested schema
					// of any depth loads in one pass.
					m_children.p_Push(new c_MetaData().m_MetaData_new(t_kid));
				}
			}
		}
		return this;
	}
	static c_EnStack151 m_ReadValues(c_EnJsonArray t_array){
		if(t_array==null){
			return null;
		}
		c_EnStack151 t_values=new c_EnStack151().m_EnStack_new();
		for(int t_i=0;t_i<t_array.p_Length();t_i=t_i+1){
			c_EnJsonObject t_v=t_array.p_GetObject2(t_i);
			if(t_v!=null){
				t_values.p_Push(new c_MetaValue().m_MetaValue_new(t_v));
			}
		}
		return t_values;
	}
	public final int p_SetSelected(c_EditGameData t_child){
		// Selection is kept by display name, not by object. It therefore survives a rebuild of the
		// c_EditGameData tree, and any child that shares the name also reads as selected.
		m_selectedData=t_child.p_DisplayName();
		return 0;
	}
	public final boolean p_IsSelected(c_EditGameData t_child){
		return m_selectedData!=null && m_selectedData.compareTo(t_child.p_DisplayName())==0;
	}

	// ---- undo and redo ----

	/**
	 * One change written to the database: what to write to undo it and to redo it. A null value
	 * removes the path; a copy path copies from there.
	 */
	static final class c_Action{
		String m_undoPath="";
		Object m_undoValue=null;
		String m_redoPath="";
		Object m_redoValue=null;
		String m_redoCopyFrom="";
		// a rename also clears the other path
		String m_undoRemovePath="";
		String m_redoRemovePath="";
	}
	/**
	 * Once 100 actions are held, the 101st push drops index 0, the oldest action. Redo is emptied
	 * because its entries assume the state from before this change.
	 */
	static void m_Track(c_Action t_action){
		if(m_applying){
			return;
		}
		m_undoActions.p_Push(t_action);
		if(m_undoActions.p_Length()>m_MAX_ACTIONS){
			m_undoActions.p_Remove(0);
		}
		m_redoActions.p_Clear();
	}
	/**
	 * A primitive at its default is not stored (see c_EditGameData.p_SaveChanges), so restoring a
	 * default removes the path.
	 */
	static Object m_Stored(c_EditGameData t_data,Object t_value){
		c_MetaData t_meta=t_data.m_data;
		if(t_meta.m_forceSave){
			return t_value;
		}
		if(t_value instanceof Integer && ((Integer)t_value).intValue()==t_meta.m_defaultInt){
			return null;
		}
		if(t_value instanceof Float && ((Float)t_value).floatValue()==t_meta.m_defaultFloat){
			return null;
		}
		if(t_value instanceof Boolean && ((Boolean)t_value).booleanValue()==t_meta.m_defaultBool){
			return null;
		}
		if(t_value instanceof String && ((String)t_value).compareTo(t_meta.m_defaultString)==0){
			return null;
		}
		return t_value;
	}
	static c_Action m_SetAction(c_EditGameData t_data,Object t_old,Object t_new){
		c_Action t_a=new c_Action();
		t_a.m_undoPath=t_data.m_path;
		t_a.m_undoValue=m_Stored(t_data,t_old);
		t_a.m_redoPath=t_data.m_path;
		t_a.m_redoValue=m_Stored(t_data,t_new);
		return t_a;
	}
	/**
	 * Called before an object's data is replaced with t_json.
	 */
	public static int m_TrackSetAction(c_EditGameData t_data,c_EnJsonObject t_json){
		c_Action t_a=new c_Action();
		t_a.m_undoPath=t_data.m_path;
		// The snapshot is taken at the call, so the call must come before the object is replaced.
		t_a.m_undoValue=t_data.p_CreateJson2(null);
		t_a.m_redoPath=t_data.m_path;
		t_a.m_redoValue=t_json;
		m_Track(t_a);
		return 0;
	}
	public static int m_TrackSetAction2(c_EditGameData t_data,int t_value){
		// The old value comes from t_data's current field, so these calls must run before that
		// field is changed.
		m_Track(m_SetAction(t_data,Integer.valueOf(t_data.m_intVal),Integer.valueOf(t_value)));
		return 0;
	}
	public static int m_TrackSetAction3(c_EditGameData t_data,float t_value){
		m_Track(m_SetAction(t_data,Float.valueOf(t_data.m_floatVal),Float.valueOf(t_value)));
		return 0;
	}
	public static int m_TrackSetAction4(c_EditGameData t_data,String t_value){
		m_Track(m_SetAction(t_data,t_data.m_stringVal,t_value));
		return 0;
	}
	public static int m_TrackSetAction5(c_EditGameData t_data,boolean t_value){
		m_Track(m_SetAction(t_data,Boolean.valueOf(t_data.m_boolVal),Boolean.valueOf(t_value)));
		return 0;
	}
	public static int m_TrackAddAction(c_EditGameData t_data,c_EnJsonObject t_json){
		c_Action t_a=new c_Action();
		t_a.m_undoPath=t_data.m_path;
		t_a.m_redoPath=t_data.m_path;
		// The undo value stays null, so undoing an add removes the path; a null t_json redoes as
		// an empty object.
		t_a.m_redoValue=t_json!=null ? t_json : new c_EnJsonObject().m_EnJsonObject_new();
		m_Track(t_a);
		return 0;
	}
	/**
	 * An object added as a copy of a prototype; redo copies it again.
	 */
	public static int m_TrackAddAction2(c_EditGameData t_data,String t_copyFrom){
		c_Action t_a=new c_Action();
		t_a.m_undoPath=t_data.m_path;
		t_a.m_redoPath=t_data.m_path;
		// Undo removes the copy, and redo copies from t_copyFrom again rather than writing a
		// stored value.
		t_a.m_redoCopyFrom=t_copyFrom;
		m_Track(t_a);
		return 0;
	}
	public static int m_TrackRemoveAction(c_EditGameData t_data){
		c_Action t_a=new c_Action();
		t_a.m_undoPath=t_data.m_path;
		// The redo value stays null, so redo removes the path again, while undo writes the
		// snapshot back.
		t_a.m_undoValue=t_data.p_CreateJson2(null);
		t_a.m_redoPath=t_data.m_path;
		m_Track(t_a);
		return 0;
	}
	public static int m_TrackRenameAction(c_EditGameData t_data,String t_newPath){
		// One JSON snapshot serves both directions. Example, renaming path a to b: undo removes b
		// and writes the snapshot to a; redo removes a and writes the snapshot to b.
		c_EnJsonObject t_json=t_data.p_CreateJson2(null);
		c_Action t_a=new c_Action();
		t_a.m_undoPath=t_data.m_path;
		t_a.m_undoValue=t_json;
		t_a.m_undoRemovePath=t_newPath;
		t_a.m_redoPath=t_newPath;
		t_a.m_redoValue=t_json;
		t_a.m_redoRemovePath=t_data.m_path;
		m_Track(t_a);
		return 0;
	}
	public static boolean m_CanUndoAction(){
		return !m_undoActions.p_IsEmpty();
	}
	public static boolean m_CanRedoAction(){
		return !m_redoActions.p_IsEmpty();
	}
	public static int m_ClearActions(){
		m_undoActions.p_Clear();
		m_redoActions.p_Clear();
		return 0;
	}
	public static int m_UndoAction(){
		if(m_undoActions.p_IsEmpty()){
			return 0;
		}
		c_Action t_a=m_undoActions.p_Pop();
		m_applying=true;
		// The other path of a rename is removed first, so the data ends up under one path only.
		if(t_a.m_undoRemovePath.length()!=0){
			m_Write(t_a.m_undoRemovePath,null);
		}
		m_Write(t_a.m_undoPath,t_a.m_undoValue);
		m_applying=false;
		m_redoActions.p_Push(t_a);
		return 0;
	}
	public static int m_RedoAction(){
		if(m_redoActions.p_IsEmpty()){
			return 0;
		}
		c_Action t_a=m_redoActions.p_Pop();
		m_applying=true;
		if(t_a.m_redoRemovePath.length()!=0){
			m_Write(t_a.m_redoRemovePath,null);
		}
		if(t_a.m_redoCopyFrom.length()!=0){
			// With a copy path set, m_redoValue is not written; c_CopyFirebaseData copies from the
			// prototype path instead.
			new c_CopyFirebaseData().m_CopyFirebaseData_new(t_a.m_redoCopyFrom,t_a.m_redoPath,false);
		}else{
			m_Write(t_a.m_redoPath,t_a.m_redoValue);
		}
		m_applying=false;
		m_undoActions.p_Push(t_a);
		return 0;
	}
	/**
	 * Dispatches on the boxed class. Null removes the path, a c_EnJsonObject writes a subtree,
	 * Integer, Float and Boolean write typed values, and anything else is written as its toString
	 * text.
	 */
	static void m_Write(String t_path,Object t_value){
		if(t_value==null){
			c_Firebase.m_Database2().p_Child(t_path).p_Remove4(null,0);
		}else if(t_value instanceof c_EnJsonObject){
			c_Firebase.m_Database2().p_Child(t_path).p_Set57((c_EnJsonObject)t_value,null,0);
		}else if(t_value instanceof Integer){
			c_Firebase.m_Database2().p_Child(t_path).p_Set60(((Integer)t_value).intValue(),null,0);
		}else if(t_value instanceof Float){
			c_Firebase.m_Database2().p_Child(t_path).p_Set62(((Float)t_value).floatValue(),null,0);
		}else if(t_value instanceof Boolean){
			c_Firebase.m_Database2().p_Child(t_path).p_Set63(((Boolean)t_value).booleanValue(),null,0);
		}else{
			c_Firebase.m_Database2().p_Child(t_path).p_Set59(t_value.toString(),null,0);
		}
	}
}
