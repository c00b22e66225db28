/*
 * Keeps an editable tree of nodes that mirrors data at Firebase paths, with each node shaped by a
 * c_MetaData whose m_type code picks which value field it uses and whether it has children.
 * Constructors set the metadata and parent, then p_Init builds the path, loads defaults and, for
 * non-value nodes, registers this object as a query listener. Query results come back through
 * p_FirebaseQueryOnData into p_OnLoad2, which either rebuilds keyed children from the snapshot
 * keys or hands the snapshot object to the value children. Setters record each edit through
 * c_MetaData tracking, set m_changed and rerun hide rules. p_SaveChanges writes edits back,
 * p_CreateJson2 serialises subtrees, and the static copy fields carry one subtree from
 * p_CopyToStorage to a later paste.
 */
package com.solvelix.wordflowers;

class c_EditGameData implements c_IFirebaseQueryOnData {
    /**
     * Set by p_Destroy2; a second p_Destroy2 call returns at once because of it.
     */
    boolean m_destroyed = false;
    /**
     * Set by the value setters and cleared by p_SaveChanges and p_SetAllSaved; p_SaveChanges
     * writes only values whose node has it set.
     */
    boolean m_changed = false;
    /**
     * Stays null for nodes whose metadata lists no children, and every walk over children checks
     * for that; p_Init creates the stack.
     */
    c_EnStack155 m_children = null;
    /**
     * Set after the first data arrives, or straight away for type 8. p_Loaded needs it on the
     * whole subtree, and reload marking is skipped while it is false, so the first load never
     * counts as a reload.
     */
    boolean m_loaded = false;
    c_MetaData m_data = null;
    float m_floatVal = 0.0f;
    int m_intVal = 0;
    boolean m_boolVal = false;
    /**
     * For type 5 nodes this holds the object's key, taken from the constructor's name, and is used
     * as the path segment, the display name and the JSON key.
     */
    String m_stringVal = "";
    /**
     * Full database path built by p_SetupPath from the parent's path, so a parent must have its
     * path before its children are built.
     */
    String m_path = "";
    c_EditGameData m_parent = null;
    c_FirebaseQuery m_fbQuery = null;
    /**
     * Nodes hidden on this node's behalf. Each one is popped and shown once (p_Hidden2(false))
     * when p_UpdateHides2 or p_Destroy2 drains the stack.
     */
    c_Stack95 m_hiddenOthers = null;
    /**
     * A node is hidden while this is above zero, so several sources can hide the same node and
     * each one undoes only its own count.
     */
    int m_hiddenCount = 0;
    /**
     * Raised on the parent when a child's visibility flips or keyed children are added or removed;
     * only p_ObjectAddedOrRemoved clears it.
     */
    boolean m_objectAddedOrRemoved = false;
    /**
     * Inherited from the parent. When set, p_Init uses a one-shot query instead of a lasting
     * listener, and each load calls p_HandleRunCmd.
     */
    boolean m_runCmds = false;
    /**
     * Builds a keyed child named r_name. r_parent must already have a children stack, because
     * m_index is read from its length before the child is placed. Since p_AddSortChild may insert
     * the child elsewhere, m_index can differ from the child's final position.
     */
    public final c_EditGameData m_EditGameData_new(c_MetaData r_data,String r_name,c_EditGameData r_parent) {
        this.m_data = r_data;
        if(r_data.m_hidden) {
            // Starting at 999 means the node stays hidden until 999 separate p_Hidden2(false)
            // calls have each taken one off.
            this.m_hiddenCount = 999;
        }
        this.m_parent = r_parent;
        this.m_stringVal = r_name;
        this.m_index = r_parent.m_children.p_Length();
        this.m_runCmds = r_parent.m_runCmds;
        p_Init();
        return this;
    }
    /**
     * Builds a fixed child from its metadata. Its own children come from p_Init, which creates
     * m_children and, for types 5 and 6, fills it.
     */
    public final c_EditGameData m_EditGameData_new2(c_MetaData r_data,c_EditGameData r_parent) {
        this.m_data = r_data;
        if(r_data.m_hidden) {
            this.m_hiddenCount = 999;
        }
        this.m_parent = r_parent;
        this.m_index = r_parent.m_children.p_Length();
        this.m_runCmds = r_parent.m_runCmds;
        p_SetupChildren();
        p_Init();
        return this;
    }
    /**
     * Builds the root from the global c_MetaData.m_instance with no parent, so p_SetupPath gives a
     * path without any parent prefix.
     */
    public final c_EditGameData m_EditGameData_new3(boolean r_runCmds) {
        this.m_data = c_MetaData.m_instance;
        this.m_runCmds = r_runCmds;
        p_Init();
        return this;
    }
    /**
     * Set by p_SetReloaded when already-loaded data changes on the server; it spreads to ancestors
     * and lasts until p_ClearReloaded.
     */
    boolean m_reloaded = false;
    /**
     * Scans the children in order and inserts the new child before the first one whose display
     * name sorts after it (case-sensitive compareTo), or pushes it at the end. Example: with
     * "apple" and "cherry", "banana" goes in at index 1. An equal name goes after the existing
     * entry. Nothing happens when the node has no children stack.
     */
    public final int p_AddSortChild(c_EditGameData r_child) {
        if(this.m_children != null) {
            int t_inx = -1;
            int t_i = 0;
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(r_child.p_DisplayName().compareTo(t_child.p_DisplayName())<0) {
                    t_inx = t_i;
                    break;
                }
                t_i += 1;
            }
            if(t_inx>=0) {
                this.m_children.p_Insert16(t_inx,r_child);
            } else {
                this.m_children.p_Push1219(r_child);
            }
        }
        return 0;
    }
    /**
     * Acts only on a real change. The tracking call comes before the assignment, so the node it is
     * given still holds the old value. Then the node is marked for saving and hide rules are
     * re-evaluated.
     */
    public final int p_BoolVal(boolean r_val) {
        if(r_val!=this.m_boolVal) {
            c_MetaData.m_TrackSetAction5(this,r_val);
            this.m_boolVal = r_val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }
    public final boolean p_BoolVal2() {
        return this.m_boolVal;
    }
    /**
     * Adds to r_childStack only the children that are visible in both senses: runtime hide count
     * at zero and the metadata m_hide flag off.
     */
    public final int p_CalcListInfo(c_EnStack155 r_childStack) {
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(!t_child.p_Hidden() && !t_child.m_data.m_hide) {
                    r_childStack.p_Push1219(t_child);
                }
            }
        }
        return 0;
    }
    /**
     * True only when something has been copied, this is a type 7 collection, and its element
     * metadata (the first child metadata) is the exact metadata the copy came from.
     */
    public final boolean p_CanAddFromStorage() {
        if(c_EditGameData.m_copyJson==null) {
            return false;
        }
        return this.m_data.m_type==7 && this.m_children!=null && this.m_data.m_children.p_Get8(0)==c_EditGameData.m_copyMeta;
    }
    public final boolean p_CanCopyToStorage() {
        return this.m_data.m_type==5;
    }
    public final int p_ChildNum() {
        if(this.m_children != null) {
            return this.m_children.p_Length();
        }
        return 0;
    }
    public final int p_ClearReloaded() {
        this.m_reloaded = false;
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                t_child.p_ClearReloaded();
            }
        }
        return 0;
    }
    static c_EnJsonObject m_copyJson;
    static c_MetaData m_copyMeta;
    static String m_copyPath;
    /**
     * Serialises this type 5 subtree into the static clipboard, noting its metadata and its key
     * name for display through p_PastePath. A null result clears the metadata and path.
     */
    public final int p_CopyToStorage() {
        if(this.m_data.m_type==5) {
            String t_=this.m_stringVal;
            c_EditGameData.m_copyJson = p_CreateJson2(null);
            if(c_EditGameData.m_copyJson!=null) {
                c_EditGameData.m_copyMeta = this.m_data;
            } else {
                c_EditGameData.m_copyMeta = null;
                t_ = "";
            }
            c_EditGameData.m_copyPath = t_;
        }
        return 0;
    }
    /**
     * Value types add one key, named after the metadata, to r_json, but only when r_json is
     * non-null and the value differs from its default or forceSave is set. Otherwise r_json comes
     * back unchanged. Example: a type 2 node with default 0 and value 3 adds name:3; with value 0
     * it adds nothing. Containers recurse into their children.
     */
    public final c_EnJsonObject p_CreateJson2(c_EnJsonObject r_json) {
        if(this.m_data.m_type==3) {
            // The empty branch falls through to the final return, so a default value is simply
            // left out of the JSON.
            if(r_json==null || (this.m_floatVal==this.m_data.m_defaultFloat && !this.m_data.m_forceSave)) {
            } else {
                r_json.p_Set3(this.m_data.m_name,this.m_floatVal);
                return r_json;
            }
        } else {
            if(this.m_data.m_type==1) {
                if(r_json==null || (this.m_boolVal==this.m_data.m_defaultBool && !this.m_data.m_forceSave)) {
                } else {
                    r_json.p_Set6(this.m_data.m_name,this.m_boolVal);
                    return r_json;
                }
            } else {
                if(this.m_data.m_type==2) {
                    if(r_json==null || (this.m_intVal==this.m_data.m_defaultInt && !this.m_data.m_forceSave)) {
                    } else {
                        r_json.p_Set5(this.m_data.m_name,this.m_intVal);
                        return r_json;
                    }
                } else {
                    if(this.m_data.m_type==4) {
                        if(r_json==null || (this.m_intVal==this.m_data.m_defaultInt && !this.m_data.m_forceSave)) {
                        } else {
                            r_json.p_Set5(this.m_data.m_name,this.m_intVal);
                            return r_json;
                        }
                    } else {
                        if(this.m_data.m_type==0) {
                            if(r_json==null || (this.m_stringVal.compareTo(this.m_data.m_defaultString)==0 && !this.m_data.m_forceSave)) {
                            } else {
                                r_json.p_Set2(this.m_data.m_name,this.m_stringVal);
                                return r_json;
                            }
                        } else {
                            // With subData the children write straight into the caller's object.
                            // With no caller object there is nothing to merge into, so null is
                            // returned.
                            if(this.m_data.m_type==6 || this.m_data.m_type==7) {
                                c_EnJsonObject t_childJson = null;
                                if(this.m_data.m_subData) {
                                    if(r_json==null) {
                                        return null;
                                    }
                                    t_childJson = r_json;
                                } else {
                                    // Without subData the children get their own nested object,
                                    // stored under the metadata name when a parent object exists.
                                    t_childJson = new c_EnJsonObject().m_EnJsonObject_new();
                                    if(r_json!=null) {
                                        r_json.p_Set(this.m_data.m_name,t_childJson);
                                    }
                                }
                                if(this.m_children != null) {
                                    c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
                                    while(t_.p_HasNext()) {
                                        c_EditGameData t_child = t_.p_NextObject();
                                        t_child.p_CreateJson2(t_childJson);
                                    }
                                }
                                // Return the parent object when one was given, otherwise the new one
                                if(r_json!=null) {
                                    return r_json;
                                }
                                return t_childJson;
                            } else {
                                // A keyed object nests under its own key when a parent object is
                                // given. With no parent, its content object is returned without
                                // the key, which is the form p_Rename, p_CopyToStorage and
                                // p_SaveChanges write to the node's own path.
                                if(this.m_data.m_type==5) {
                                    c_EnJsonObject t_childJson2 = new c_EnJsonObject().m_EnJsonObject_new();
                                    if(r_json!=null) {
                                        r_json.p_Set(this.m_stringVal,t_childJson2);
                                    } else {
                                        r_json = t_childJson2;
                                    }
                                    if(this.m_children != null) {
                                        c_EnStackEnumerator35 t_2=this.m_children.p_ObjectEnumerator();
                                        while(t_2.p_HasNext()) {
                                            c_EditGameData t_child2 = t_2.p_NextObject();
                                            t_child2.p_CreateJson2(t_childJson2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by skipped values, by type 5, and by any type code not handled above, which all
        // return the caller's object as it came in.
        return r_json;
    }
    /**
     * Records the removal, deletes the remote path, then tears down the local node without saving,
     * since its data has just been removed.
     */
    public final int p_Delete() {
        c_MetaData.m_TrackRemoveAction(this);
        c_Firebase.m_Database2().p_Child(this.m_path).p_Remove4(null,0);
        p_Destroy2(false);
        return 0;
    }
    /**
     * Order matters. Pending edits are saved while the node is still attached. The query is turned
     * off so no more callbacks arrive. Hidden nodes are shown again. The node leaves its parent
     * before its children are destroyed.
     */
    public final int p_Destroy2(boolean r_saveChanges) {
        if(this.m_destroyed) {
            return 0;
        }
        if(r_saveChanges && this.m_changed) {
            p_SaveChanges();
        }
        if(this.m_fbQuery != null) {
            this.m_fbQuery.p_Off("",null);
            this.m_fbQuery = null;
        }
        if(this.m_hiddenOthers != null) {
            while(!this.m_hiddenOthers.p_IsEmpty()) {
                c_EditGameData t_other = this.m_hiddenOthers.p_Pop();
                t_other.p_Hidden2(false);
            }
        }
        if(this.m_parent != null) {
            this.m_parent.m_children.p_RemoveEach13(this);
            this.m_parent = null;
        }
        if(this.m_children != null) {
            // Each child's p_Destroy2 removes it from this stack through its m_parent link, so
            // taking index 0 every time empties the stack and ends the loop.
            while(!this.m_children.p_IsEmpty()) {
                c_EditGameData t_child = this.m_children.p_Get8(0);
                t_child.p_Destroy2(r_saveChanges);
            }
        }
        this.m_destroyed = true;
        return 0;
    }
    public final int p_Destroyed() {
        return ((this.m_destroyed)?1:0);
    }
    /**
     * Keyed objects show their key; every other node shows its metadata name.
     */
    public final String p_DisplayName() {
        if(this.m_data.m_type==5) {
            return this.m_stringVal;
        }
        return this.m_data.m_name;
    }
    public final boolean p_DisplayableObject() {
        return this.m_data.m_displayableObject;
    }
    public final c_EnStack151 p_EnumData() {
        return this.m_data.m_enumData;
    }
    /**
     * Returns the enum label whose stored value equals the current value, falling back to the
     * value as text. Example: with entries Low=1 and High=2, intVal 2 gives "High" and intVal 5
     * gives "5". For types 0 to 3 it reads m_enumData without a null check, so it should only be
     * called when p_Enumerated is true. Float entries must match exactly.
     */
    public final String p_EnumVal() {
        if(this.m_data.m_type==3) {
            c_EnStackEnumerator36 t_=this.m_data.m_enumData.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_MetaValue t_val = t_.p_NextObject();
                if(t_val.m_floatVal==this.m_floatVal) {
                    return t_val.m_name;
                }
            }
            return String.valueOf(p_FloatVal2());
        }
        if(this.m_data.m_type==2) {
            c_EnStackEnumerator36 t_2=this.m_data.m_enumData.p_ObjectEnumerator();
            while(t_2.p_HasNext()) {
                c_MetaValue t_val2 = t_2.p_NextObject();
                if(t_val2.m_intVal==this.m_intVal) {
                    return t_val2.m_name;
                }
            }
            return String.valueOf(this.m_intVal);
        }
        if(this.m_data.m_type==1) {
            c_EnStackEnumerator36 t_3=this.m_data.m_enumData.p_ObjectEnumerator();
            while(t_3.p_HasNext()) {
                c_MetaValue t_val3 = t_3.p_NextObject();
                if(t_val3.m_boolVal==this.m_boolVal) {
                    return t_val3.m_name;
                }
            }
            return bb_enif.g_EnIf(this.m_boolVal,"True","False");
        }
        if(this.m_data.m_type==0) {
            c_EnStackEnumerator36 t_4=this.m_data.m_enumData.p_ObjectEnumerator();
            while(t_4.p_HasNext()) {
                c_MetaValue t_val4 = t_4.p_NextObject();
                if(t_val4.m_stringVal.compareTo(this.m_stringVal)==0) {
                    return t_val4.m_name;
                }
            }
            return this.m_stringVal;
        }
        // Types other than 0 to 3, including type 4, have no enum text.
        return "";
    }
    /**
     * Sets the value of the first enum entry whose label equals r_name, going through the normal
     * setters so tracking, rounding, clamping and hide updates all apply. An unknown label, or a
     * type 4 node, changes nothing.
     */
    public final int p_EnumVal2(String r_name) {
        c_MetaValue t_val = null;
        c_EnStackEnumerator36 t_=this.m_data.m_enumData.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_MetaValue t_val2 = t_.p_NextObject();
            if(t_val2.m_name.compareTo(r_name)==0) {
                t_val = t_val2;
                break;
            }
        }
        if(t_val!=null) {
            if(this.m_data.m_type==3) {
                p_FloatVal(t_val.m_floatVal);
            } else {
                if(this.m_data.m_type==2) {
                    p_IntVal(t_val.m_intVal);
                } else {
                    if(this.m_data.m_type==1) {
                        p_BoolVal(t_val.m_boolVal);
                    } else {
                        if(this.m_data.m_type==0) {
                            p_StringVal(t_val.m_stringVal);
                        }
                    }
                }
            }
        }
        return 0;
    }
    public final boolean p_Enumerated() {
        return this.m_data.m_enumData != null;
    }
    int m_index = 0;
    @Override
    public final int p_FirebaseQueryOnData(c_FirebaseQuery r_query,int r_error,String r_eventType,c_FirebaseListener r_listener) {
        if(r_error!=0) {
            return 0;
        }
        c_FirebaseSnapshot t_snap = r_listener.p_GetSnapshot(r_listener.p_NumSnapshots()-1);
        if(t_snap!=null && t_snap.p_ValNull()) {
            t_snap = null;
        }
        p_OnLoad2(t_snap);
        this.m_loaded = true;
        if(this.m_runCmds) {
            // A one-shot query does not fire again, so the reference is dropped before the
            // ancestors are told.
            this.m_fbQuery = null;
            p_HandleRunCmd();
        }
        return 0;
    }
    public final c_EnStack151 p_FlagData() {
        return this.m_data.m_flagData;
    }
    public final boolean p_FlagDataType() {
        return this.m_data.m_flagData != null;
    }
    /**
     * Lists the 1-based positions of the set bits. Example: intVal 5 (binary 101) gives "1,3".
     * Zero or a negative value gives "". Doubling past bit 30 overflows t_bit to a negative
     * number, which ends the loop, so bit 31 is never listed.
     */
    public final String p_FlagVal() {
        String t_val = "";
        boolean t_prev = false;
        int t_bit = 1;
        int t_index = 1;
        while(t_bit>0 && t_bit<=this.m_intVal) {
            if((this.m_intVal&t_bit)!=0) {
                if(t_prev) {
                    t_val = t_val+",";
                }
                t_val = t_val+String.valueOf(t_index);
                t_prev = true;
            }
            t_index += 1;
            t_bit *= 2;
        }
        return t_val;
    }
    public final int p_FloatPrecision() {
        return this.m_data.m_floatPrecision;
    }
    /**
     * r_val!=r_val is true only for NaN, which is ignored. Precisions 0 to 4 round half away from
     * zero by adding plus or minus 0.5 before the int cast truncates. Example at precision 1: 2.36
     * becomes 23.6+0.5=24.1, then 24, then 2.4, and -2.36 becomes -2.4. Any other precision leaves
     * the value unrounded.
     */
    public final int p_FloatVal(float r_val) {
        if(r_val!=r_val) {
            return 0;
        }
        if(this.m_data.m_floatPrecision == 0) {
            r_val = (float)((int)(r_val+bb_enif.g_EnIf3(r_val<0.0f,-0.5f,0.5f)));
        } else {
            if(this.m_data.m_floatPrecision == 1) {
                r_val = (float)((int)(r_val*10.0f+bb_enif.g_EnIf3(r_val<0.0f,-0.5f,0.5f)))*0.1f;
            } else {
                if(this.m_data.m_floatPrecision == 2) {
                    r_val = (float)((int)(r_val*100.0f+bb_enif.g_EnIf3(r_val<0.0f,-0.5f,0.5f)))*0.01f;
                } else {
                    if(this.m_data.m_floatPrecision == 3) {
                        r_val = (float)((int)(r_val*1000.0f+bb_enif.g_EnIf3(r_val<0.0f,-0.5f,0.5f)))*0.001f;
                    } else {
                        if(this.m_data.m_floatPrecision == 4) {
                            r_val = (float)((int)(r_val*10000.0f+bb_enif.g_EnIf3(r_val<0.0f,-0.5f,0.5f)))*0.0001f;
                        }
                    }
                }
            }
        }
        // Bounds apply only when the maximum is above zero, so a maximum of zero or less turns off
        // both ends.
        if(this.m_data.m_maxFloat>0.0f) {
            if(r_val<this.m_data.m_minFloat) {
                r_val = this.m_data.m_minFloat;
            }
            if(r_val>this.m_data.m_maxFloat) {
                r_val = this.m_data.m_maxFloat;
            }
        }
        if(r_val!=this.m_floatVal) {
            c_MetaData.m_TrackSetAction3(this,r_val);
            this.m_floatVal = r_val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }
    public final float p_FloatVal2() {
        return this.m_floatVal;
    }
    /**
     * Matches a child by metadata identity, not by name, and returns the first match or null.
     */
    public final c_EditGameData p_Get34(c_MetaData r_meta) {
        c_EditGameData t_item = null;
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(t_child.m_data==r_meta) {
                    t_item = t_child;
                    break;
                }
            }
        }
        return t_item;
    }
    /**
     * Matches either a keyed child's key or a fixed child's metadata name, whichever comes first
     * in child order; null when nothing matches.
     */
    public final c_EditGameData p_Get7(String r_name) {
        c_EditGameData t_item = null;
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if((t_child.m_data.m_type==5 && t_child.m_stringVal.compareTo(r_name)==0) || t_child.m_data.m_name.compareTo(r_name)==0) {
                    t_item = t_child;
                    break;
                }
            }
        }
        return t_item;
    }
    /**
     * Index is bounds-checked: out of range, or no children, gives null instead of an error.
     */
    public final c_EditGameData p_Get8(int r_inx) {
        c_EditGameData t_data = null;
        if(this.m_children != null && r_inx>=0 && r_inx<this.m_children.p_Length()) {
            t_data = this.m_children.p_Get8(r_inx);
        }
        return t_data;
    }
    public final c_EditGameData p_GetChild2(String r_path) {
        c_EditGameData t_child = null;
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child2 = t_.p_NextObject();
                if(t_child2.p_Name().compareTo(r_path)==0) {
                    t_child = t_child2;
                    break;
                }
            }
        }
        return t_child;
    }
    /**
     * Follows the metadata link string as a relative path: each "/"-separated segment either moves
     * to the parent ("..") or to the named child through p_Get7. Example: "../colors/red" goes up
     * one level, then to "colors", then "red". The first failed step gives null, and an empty link
     * string gives null.
     */
    public final c_EditGameData p_GetLink() {
        if(this.m_data.m_linkString.length()!=0) {
            String[] t_parts = bb_std_lang.split(this.m_data.m_linkString,"/");
            c_EditGameData t_cur = this;
            String[] t_2 = t_parts;
            int t_3 = 0;
            while(t_3<bb_std_lang.length(t_2)) {
                String t_part = t_2[t_3];
                t_3 += 1;
                if(t_part.compareTo("..")==0) {
                    t_cur = t_cur.m_parent;
                } else {
                    t_cur = t_cur.p_Get7(t_part);
                }
                if(t_cur==null) {
                    break;
                }
            }
            return t_cur;
        }
        return null;
    }
    /**
     * Display names of a type 7 collection's children in stack order, with an optional empty
     * string first. Other node types give only that optional entry.
     */
    public final String[] p_GetObjectNames(boolean r_addEmpty) {
        c_EnStack45 t_strings = new c_StringEnStack().m_StringEnStack_new3();
        if(r_addEmpty) {
            t_strings.p_Push("");
        }
        if(this.m_children != null && this.m_data.m_type==7) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                t_strings.p_Push(t_child.p_DisplayName());
            }
        }
        return t_strings.p_ToArray2(0);
    }
    /**
     * Climbs toward the root one ancestor per call while each level's subtree is fully loaded; at
     * the root the climb ends with no further work here.
     */
    public final int p_HandleRunCmd() {
        if(p_Loaded() && this.m_parent!=null) {
            this.m_parent.p_HandleRunCmd();
        }
        return 0;
    }
    /**
     * Uses the same "maximum above zero" rule that p_FloatVal and p_IntVal use to decide whether
     * to clamp.
     */
    public final boolean p_HasMinMax() {
        if(this.m_data.m_type==3 && this.m_data.m_maxFloat>0.0f) {
            return true;
        }
        if(this.m_data.m_type==2 && this.m_data.m_maxInt>0) {
            return true;
        }
        return false;
    }
    public final String p_HelpText() {
        return this.m_data.m_helpText;
    }
    public final boolean p_Hidden() {
        return this.m_hiddenCount > 0;
    }
    /**
     * The parent is flagged only when visibility actually flips. Example: two hides give count 2;
     * one unhide gives count 1, which is still hidden, and the parent is not flagged. The count
     * never drops below zero.
     */
    public final int p_Hidden2(boolean r_hidden) {
        if(r_hidden) {
            if(this.m_hiddenCount==0 && this.m_parent != null) {
                this.m_parent.m_objectAddedOrRemoved = true;
            }
            this.m_hiddenCount = this.m_hiddenCount+1;
        } else {
            if(this.m_hiddenCount>0) {
                this.m_hiddenCount = this.m_hiddenCount-1;
            }
            if(this.m_hiddenCount==0 && this.m_parent != null) {
                this.m_parent.m_objectAddedOrRemoved = true;
            }
        }
        return 0;
    }
    /**
     * Set by p_UpdateHides2; p_OnLoadChild keeps rerunning hide rules until it has been set.
     */
    boolean m_hidesUpdated = false;
    /**
     * Sets the path first, because the query and every child path are built from it. Defaults go
     * in next so unset keys read as defaults.
     */
    public final int p_Init() {
        p_SetupPath();
        if(this.m_data.m_type==2 || this.m_data.m_type==4) {
            this.m_intVal = this.m_data.m_defaultInt;
        } else {
            if(this.m_data.m_type==3) {
                this.m_floatVal = this.m_data.m_defaultFloat;
            } else {
                if(this.m_data.m_type==1) {
                    this.m_boolVal = this.m_data.m_defaultBool;
                } else {
                    if(this.m_data.m_type==0) {
                        this.m_stringVal = this.m_data.m_defaultString;
                    }
                }
            }
        }
        // Type 8 counts as loaded at once and gets no query. Value types get no query of their
        // own; their parent's snapshot fills them through p_OnLoadChild.
        if(this.m_data.m_type==8) {
            this.m_loaded = true;
        } else {
            if(!p_IsDataValue()) {
                this.m_fbQuery = c_Firebase.m_Database2().p_Child(this.m_path).p_Query();
                if(this.m_runCmds) {
                    this.m_fbQuery.p_Once("value",(this),null,0);
                } else {
                    this.m_fbQuery.p_On("value",(this),null,0);
                }
            }
        }
        // Only types 5 and 6 build fixed children here. Type 7 collections start empty and get
        // keyed children from p_SetupObjects or p_SetupObject.
        if(this.m_data.m_children != null) {
            this.m_children = new c_EnStack155().m_EnStack_new();
            if(this.m_data.m_type==5 || this.m_data.m_type==6) {
                p_SetupChildren();
            }
        }
        c_Stack92 t_others = this.m_data.m_hideOthers;
        if(t_others != null && !t_others.p_IsEmpty()) {
            this.m_hiddenOthers = new c_Stack95().m_Stack_new();
        }
        return 0;
    }
    /**
     * Clamps only when the maximum is above zero. Example: with min 1 and max 10, 15 becomes 10
     * and -3 becomes 1. Then it goes through the same track, mark and rehide steps as the other
     * setters.
     */
    public final int p_IntVal(int r_val) {
        if(this.m_data.m_maxInt>0) {
            if(r_val<this.m_data.m_minInt) {
                r_val = this.m_data.m_minInt;
            }
            if(r_val>this.m_data.m_maxInt) {
                r_val = this.m_data.m_maxInt;
            }
        }
        if(r_val!=this.m_intVal) {
            c_MetaData.m_TrackSetAction2(this,r_val);
            this.m_intVal = r_val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }
    public final int p_IntVal2() {
        return this.m_intVal;
    }
    public final boolean p_IsArray() {
        return this.m_data.m_type==7;
    }
    /**
     * Types 0 to 4 each hold a single value and are filled from their parent's snapshot instead of
     * their own query.
     */
    public final boolean p_IsDataValue() {
        return this.m_data.m_type==3 || this.m_data.m_type==2 || this.m_data.m_type==1 || this.m_data.m_type==0 || this.m_data.m_type==4;
    }
    /**
     * Container types always give false, so p_SaveChanges sends them down its per-type branch
     * instead of the remove branch.
     */
    public final boolean p_IsDefaultValue() {
        if(this.m_data.m_type==3) {
            return this.m_floatVal==this.m_data.m_defaultFloat;
        } else {
            if(this.m_data.m_type==2) {
                return this.m_intVal==this.m_data.m_defaultInt;
            } else {
                if(this.m_data.m_type==1) {
                    return this.m_boolVal==this.m_data.m_defaultBool;
                } else {
                    if(this.m_data.m_type==0) {
                        return this.m_stringVal.compareTo(this.m_data.m_defaultString)==0;
                    } else {
                        if(this.m_data.m_type==4) {
                            return this.m_intVal==this.m_data.m_defaultInt;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * True only when every bit of the named flag's mask is set. Example: mask 6 with intVal 2
     * gives false. An unknown name gives false. It needs m_flagData to be non-null.
     */
    public final boolean p_IsFlagSet(String r_name) {
        c_MetaValue t_val = null;
        c_EnStackEnumerator36 t_=this.m_data.m_flagData.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_MetaValue t_val2 = t_.p_NextObject();
            if(t_val2.m_name.compareTo(r_name)==0) {
                t_val = t_val2;
                break;
            }
        }
        boolean t_set = false;
        if(t_val!=null) {
            if((this.m_intVal&t_val.m_intVal)==t_val.m_intVal) {
                t_set = true;
            }
        }
        return t_set;
    }
    public final boolean p_Linked() {
        return this.m_data.m_linkString.compareTo("") != 0;
    }
    /**
     * A node counts as loaded only when it and every descendant have received data.
     */
    public final boolean p_Loaded() {
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(!t_child.p_Loaded()) {
                    return false;
                }
            }
        }
        return this.m_loaded;
    }
    public final float p_MaxFloat() {
        return this.m_data.m_maxFloat;
    }
    public final int p_MaxInt() {
        return this.m_data.m_maxInt;
    }
    public final float p_MinFloat() {
        return this.m_data.m_minFloat;
    }
    public final int p_MinInt() {
        return this.m_data.m_minInt;
    }
    public final String p_Name() {
        if(this.m_data.m_type==5) {
            return this.m_stringVal;
        }
        return this.m_data.m_name;
    }
    public final int p_ObjectAddedOrRemoved(boolean r_val) {
        this.m_objectAddedOrRemoved = r_val;
        return 0;
    }
    public final boolean p_ObjectAddedOrRemoved2() {
        return this.m_objectAddedOrRemoved;
    }
    /**
     * A type 7 collection rebuilds its keyed children from the snapshot keys. Other nodes pass the
     * same object to every child, and only value children read from it. With no data, value
     * children reset to defaults and collections destroy all their children.
     */
    public final int p_OnLoad2(c_FirebaseSnapshot r_snap) {
        if(r_snap!=null) {
            int t_type = this.m_data.m_type;
            c_EnJsonObject t_json = r_snap.p_ValObject();
            if(t_type==7) {
                p_SetupObjects(t_json);
            } else {
                if(this.m_children != null) {
                    c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
                    while(t_.p_HasNext()) {
                        c_EditGameData t_child = t_.p_NextObject();
                        t_child.p_OnLoadChild(t_json);
                    }
                }
            }
        } else {
            if(this.m_data.m_type==7) {
                p_SetupObjects(null);
            } else {
                if(this.m_children != null) {
                    c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
                    while(t_.p_HasNext()) {
                        c_EditGameData t_child = t_.p_NextObject();
                        t_child.p_OnLoadChild(null);
                    }
                }
            }
            // With a snapshot, each child flags its own reload. With no data, this node flags
            // itself, but only if it had already loaded.
            if(this.m_loaded) {
                p_SetReloaded();
            }
        }
        return 0;
    }
    /**
     * Reads this node's key from its parent's object, falling back to the default when the key is
     * missing. Example: a type 2 node named count with default 0 and object {count:4} becomes 4.
     * Fields are assigned directly, not through setters, so server data is neither tracked nor
     * marked for saving.
     */
    public final int p_OnLoadChild(c_EnJsonObject r_json) {
        if(!p_IsDataValue()) {
            return 0;
        }
        if(r_json==null) {
            if(!p_IsDefaultValue()) {
                if(this.m_data.m_type==3) {
                    this.m_floatVal = this.m_data.m_defaultFloat;
                } else {
                    if(this.m_data.m_type==2) {
                        this.m_intVal = this.m_data.m_defaultInt;
                    } else {
                        if(this.m_data.m_type==1) {
                            this.m_boolVal = this.m_data.m_defaultBool;
                        } else {
                            if(this.m_data.m_type==0) {
                                this.m_stringVal = this.m_data.m_defaultString;
                            } else {
                                if(this.m_data.m_type==4) {
                                    this.m_intVal = this.m_data.m_defaultInt;
                                }
                            }
                        }
                    }
                }
                if(this.m_loaded) {
                    p_SetReloaded();
                }
            }
        } else {
            if(this.m_data.m_type==3) {
                float t_val = r_json.p_Get3(this.m_data.m_name,this.m_data.m_defaultFloat);
                if(this.m_floatVal!=t_val) {
                    this.m_floatVal = t_val;
                    if(this.m_loaded) {
                        p_SetReloaded();
                    }
                }
            } else {
                if(this.m_data.m_type==1) {
                    boolean t_val2 = r_json.p_Get6(this.m_data.m_name,this.m_data.m_defaultBool);
                    if(this.m_boolVal!=t_val2) {
                        this.m_boolVal = t_val2;
                        if(this.m_loaded) {
                            p_SetReloaded();
                        }
                    }
                } else {
                    if(this.m_data.m_type==2 || this.m_data.m_type==4) {
                        int t_val3 = r_json.p_Get5(this.m_data.m_name,this.m_data.m_defaultInt);
                        if(this.m_intVal!=t_val3) {
                            this.m_intVal = t_val3;
                            if(this.m_loaded) {
                                p_SetReloaded();
                            }
                        }
                    } else {
                        if(this.m_data.m_type==0) {
                            String t_val4 = r_json.p_Get2(this.m_data.m_name,this.m_data.m_defaultString);
                            if(this.m_stringVal.compareTo(t_val4)!=0) {
                                this.m_stringVal = t_val4;
                                if(this.m_loaded) {
                                    p_SetReloaded();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Hide rules rerun after a reload, on the first load, or until they have run once.
        // m_reloaded stays set until cleared, so later loads rerun them as well.
        if(this.m_reloaded || !this.m_loaded || !this.m_hidesUpdated) {
            p_UpdateHides2();
        }
        if(!this.m_loaded) {
            this.m_loaded = true;
        }
        return 0;
    }
    public final c_EditGameData p_Parent() {
        return this.m_parent;
    }
    /**
     * Writes the clipboard JSON to this node's path only when it was copied from the same
     * metadata. Local fields are not changed here.
     */
    public final int p_PasteFromStorage() {
        if(c_EditGameData.m_copyJson==null || c_EditGameData.m_copyMeta!=this.m_data) {
        } else {
            c_Firebase.m_Database2().p_Child(this.m_path).p_Set57(c_EditGameData.m_copyJson,null,0);
        }
        return 0;
    }
    public final String p_PastePath() {
        return c_EditGameData.m_copyPath;
    }
    public final String p_ProtoPath() {
        return this.m_data.m_protoPath;
    }
    public final boolean p_Reloaded() {
        return this.m_reloaded;
    }
    public final int p_Reloaded2(boolean r_val) {
        this.m_reloaded = r_val;
        return 0;
    }
    /**
     * Only a keyed object with a parent can be renamed. A sibling is built under the new key using
     * the collection's element metadata, and this subtree's JSON is written there before the old
     * path is removed. The JSON is created before p_Destroy2 tears down the children it reads
     * from.
     */
    public final int p_Rename(String r_newName) {
        if(this.m_data.m_type==5 && this.m_parent!=null) {
            c_EditGameData t_newData = (new c_EditGameData().m_EditGameData_new(this.m_parent.m_data.m_children.p_Get8(0),r_newName,this.m_parent));
            this.m_parent.p_AddSortChild(t_newData);
            c_Firebase.m_Database2().p_Child(t_newData.m_path).p_Set57(p_CreateJson2(null),null,0);
            c_MetaData.m_TrackRenameAction(this,t_newData.m_path);
            c_Firebase.m_Database2().p_Child(this.m_path).p_Remove4(null,0);
            p_Destroy2(false);
        }
        return 0;
    }
    /**
     * A subtree still waiting for data is left alone, so defaults set by p_Init are not written in
     * place of stored values that have not been read yet.
     */
    public final int p_SaveChanges() {
        if(!p_Loaded()) {
            return 0;
        } else {
            // A changed value that is back at its default is removed from the database instead of
            // stored, matching how p_CreateJson2 leaves defaults out.
            if(!this.m_data.m_forceSave && p_IsDefaultValue()) {
                if(this.m_changed) {
                    c_Firebase.m_Database2().p_Child(this.m_path).p_Remove4(null,0);
                }
            } else {
                if(this.m_data.m_type==3) {
                    if(this.m_changed) {
                        c_Firebase.m_Database2().p_Child(this.m_path).p_Set62(this.m_floatVal,null,0);
                    }
                } else {
                    if(this.m_data.m_type==2) {
                        if(this.m_changed) {
                            c_Firebase.m_Database2().p_Child(this.m_path).p_Set60(this.m_intVal,null,0);
                        }
                    } else {
                        if(this.m_data.m_type==1) {
                            if(this.m_changed) {
                                c_Firebase.m_Database2().p_Child(this.m_path).p_Set63(this.m_boolVal,null,0);
                            }
                        } else {
                            if(this.m_data.m_type==0) {
                                if(this.m_changed) {
                                    c_Firebase.m_Database2().p_Child(this.m_path).p_Set59(this.m_stringVal,null,0);
                                }
                            } else {
                                if(this.m_data.m_type==4) {
                                    if(this.m_changed) {
                                        c_Firebase.m_Database2().p_Child(this.m_path).p_Set60(this.m_intVal,null,0);
                                    }
                                } else {
                                    if(this.m_data.m_type==6 || this.m_data.m_type==7) {
                                        if(this.m_children != null) {
                                            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
                                            while(t_.p_HasNext()) {
                                                c_EditGameData t_child = t_.p_NextObject();
                                                t_child.p_SaveChanges();
                                            }
                                        }
                                    } else {
                                        // A changed keyed object is rewritten as one whole object
                                        // at a freshly computed path, and the old path is deleted
                                        // if it moved. Its whole subtree is then marked saved, and
                                        // the early return skips the per-child saves below.
                                        if(this.m_data.m_type==5) {
                                            if(this.m_changed) {
                                                String t_oldPath = this.m_path;
                                                p_SetupPath();
                                                c_EnJsonObject t_json = p_CreateJson2(null);
                                                // An empty old path means no path had been set yet,
                                                // so there is nothing to delete.
                                                if(t_oldPath.compareTo("")!=0 && this.m_path.compareTo(t_oldPath)!=0) {
                                                    c_Firebase.m_Database2().p_Child(t_oldPath).p_Remove4(null,0);
                                                }
                                                c_Firebase.m_Database2().p_Child(this.m_path).p_Set57(t_json,null,0);
                                                p_SetAllSaved();
                                                this.m_changed = false;
                                                return 0;
                                            }
                                            if(this.m_children != null) {
                                                c_EnStackEnumerator35 t_2=this.m_children.p_ObjectEnumerator();
                                                while(t_2.p_HasNext()) {
                                                    c_EditGameData t_child2 = t_2.p_NextObject();
                                                    t_child2.p_SaveChanges();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        this.m_changed = false;
        return 0;
    }
    /**
     * Selection is stored on the shared c_MetaData, not on this node, and only one of this node's
     * own children can be selected.
     */
    public final int p_SelectChild(c_EditGameData r_child) {
        if(this.m_children != null && this.m_children.p_Contains8(r_child)) {
            this.m_data.p_SetSelected(r_child);
        }
        return 0;
    }
    /**
     * A collection can always be opened; any other node only when at least one child is visible.
     */
    public final boolean p_Selectable() {
        if(this.m_data.m_type==7) {
            return true;
        }
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(!t_child.p_Hidden() && !t_child.m_data.m_hide) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns the first child that the metadata reports as selected, or null when nothing is.
     */
    public final c_EditGameData p_SelectedChild() {
        if(this.m_children != null && this.m_data.m_selectedData!=null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(this.m_data.p_IsSelected(t_child)) {
                    return t_child;
                }
            }
        }
        return null;
    }
    /**
     * Used on newly created objects so p_Loaded and p_SaveChanges do not wait for a query result.
     */
    public final int p_SetAllLoaded() {
        this.m_loaded = true;
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                t_child.p_SetAllLoaded();
            }
        }
        return 0;
    }
    public final int p_SetAllSaved() {
        this.m_changed = false;
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                t_child.p_SetAllSaved();
            }
        }
        return 0;
    }
    public final int p_SetDefaultValue() {
        if(this.m_data.m_type==3) {
            p_FloatVal(this.m_data.m_defaultFloat);
        } else {
            if(this.m_data.m_type==2 || this.m_data.m_type==4) {
                p_IntVal(this.m_data.m_defaultInt);
            } else {
                if(this.m_data.m_type==1) {
                    p_BoolVal(this.m_data.m_defaultBool);
                } else {
                    if(this.m_data.m_type==0) {
                        p_StringVal(this.m_data.m_defaultString);
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Climbing stops at the first node that is already flagged, so repeated reloads under one
     * subtree do not walk the whole chain again.
     */
    public final int p_SetReloaded() {
        if(!this.m_reloaded) {
            this.m_reloaded = true;
            if(this.m_parent != null) {
                this.m_parent.p_SetReloaded();
            }
        }
        return 0;
    }
    /**
     * Type 5 child metadata is skipped because those children are created per key by
     * p_SetupObjects and p_SetupObject.
     */
    public final int p_SetupChildren() {
        if(this.m_children != null) {
            c_EnStackEnumerator27 t_=this.m_data.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_MetaData t_childData = t_.p_NextObject();
                if(t_childData.m_type!=5) {
                    this.m_children.p_Push1219(new c_EditGameData().m_EditGameData_new2(t_childData,this));
                }
            }
        }
        return 0;
    }
    /**
     * Adds a keyed object to a type 7 collection unless a child with that key already exists. The
     * new node is marked loaded first so saving is not blocked. It is then filled one of three
     * ways: from the clipboard, by copying the prototype path plus r_linkPath, or by saving its
     * defaults.
     */
    public final int p_SetupObject(String r_name,String r_linkPath,boolean r_paste) {
        if(this.m_children != null && this.m_data.m_type==7) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                if(t_child.m_stringVal.compareTo(r_name)==0) {
                    return 0;
                }
            }
            c_EditGameData t_newData = (new c_EditGameData().m_EditGameData_new(this.m_data.m_children.p_Get8(0),r_name,this));
            p_AddSortChild(t_newData);
            t_newData.p_SetAllLoaded();
            if(r_paste) {
                t_newData.p_PasteFromStorage();
                c_MetaData.m_TrackAddAction(t_newData,c_EditGameData.m_copyJson);
            } else {
                if(this.m_data.m_protoPath.length()!=0 && r_linkPath.length()!=0) {
                    new c_CopyFirebaseData().m_CopyFirebaseData_new(this.m_data.m_protoPath+"/"+r_linkPath,t_newData.m_path,false);
                    c_MetaData.m_TrackAddAction2(t_newData,this.m_data.m_protoPath+"/"+r_linkPath);
                } else {
                    // Forcing changed and loaded sends the new object down the type 5 branch of
                    // p_SaveChanges, which writes its JSON in one set.
                    t_newData.m_changed = true;
                    t_newData.m_loaded = true;
                    t_newData.p_SaveChanges();
                    c_MetaData.m_TrackAddAction(t_newData,t_newData.p_CreateJson2(null));
                }
            }
        }
        return 0;
    }
    /**
     * Reconciles children with the snapshot keys. All current children start in an excess list;
     * each key claims its matching child or creates one; whatever is left is destroyed. Example:
     * children a and b with keys b and c keep b, create c and destroy a. Before the first load,
     * new children are pushed in key order; after it, they are inserted in sorted order and
     * flagged.
     */
    public final int p_SetupObjects(c_EnJsonObject r_json) {
        if(this.m_children != null) {
            if(r_json!=null) {
                c_MetaData t_childData = this.m_data.m_children.p_Get8(0);
                c_EnStack155 t_excess = (new c_EnStack155().m_EnStack_new());
                t_excess.p_Push1225(this.m_children);
                t_excess.p_FastAddRemove(true);
                c_KeyEnumerator2 t_=r_json.p_Keys().p_ObjectEnumerator();
                while(t_.p_HasNext()) {
                    String t_key = t_.p_NextObject();
                    c_EditGameData t_child = null;
                    int t_len=t_excess.p_Length();
                    int t_2=0;
                    while(t_2<t_len) {
                        c_EditGameData t_child2 = t_excess.p_Get8(t_2);
                        if(t_child2.m_stringVal.compareTo(t_key)==0) {
                            t_child = t_child2;
                            t_excess.p_Remove(t_2);
                            break;
                        }
                        t_2 += 1;
                    }
                    if(t_child==null) {
                        t_child = new c_EditGameData().m_EditGameData_new(t_childData,t_key,this);
                        if(this.m_loaded) {
                            p_AddSortChild(t_child);
                            this.m_objectAddedOrRemoved = true;
                            p_SetReloaded();
                        } else {
                            this.m_children.p_Push1219(t_child);
                        }
                    }
                }
                c_EnStackEnumerator35 t_3=t_excess.p_ObjectEnumerator();
                while(t_3.p_HasNext()) {
                    c_EditGameData t_old = t_3.p_NextObject();
                    t_old.p_Destroy2(false);
                    if(this.m_loaded) {
                        this.m_objectAddedOrRemoved = true;
                        p_SetReloaded();
                    }
                }
            } else {
                // p_Destroy2 removes each child from this stack, so index 0 is always the next
                // one.
                while(this.m_children.p_IsNotEmpty()) {
                    c_EditGameData t_old2 = this.m_children.p_Get8(0);
                    t_old2.p_Destroy2(false);
                }
            }
        }
        return 0;
    }
    /**
     * The own segment is empty for subData, the key for type 5, and the metadata name otherwise. A
     * metadata path is put in front of it, then the parent's path. Example: parent "levels" with
     * key "L1" gives "levels/L1", or "levels/items/L1" when the metadata path is "items". SubData
     * with no metadata path takes the parent's path.
     */
    public final int p_SetupPath() {
        if(this.m_data.m_subData) {
            this.m_path = "";
        } else {
            if(this.m_data.m_type==5) {
                this.m_path = this.m_stringVal;
            } else {
                this.m_path = this.m_data.m_name;
            }
        }
        if(this.m_path.length()==0) {
            if(this.m_data.m_path.length()==0) {
                if(this.m_parent==null) {
                    return 0;
                }
                this.m_path = this.m_parent.m_path;
            } else {
                this.m_path = this.m_data.m_path;
                if(this.m_parent==null) {
                    return 0;
                }
                this.m_path = this.m_parent.m_path+"/"+this.m_path;
            }
        } else {
            if(this.m_data.m_path.length()!=0) {
                this.m_path = this.m_data.m_path+"/"+this.m_path;
            }
            if(this.m_parent==null) {
                return 0;
            }
            this.m_path = this.m_parent.m_path+"/"+this.m_path;
        }
        return 0;
    }
    public final boolean p_SlopedSlider() {
        return this.m_data.m_slopedSlider;
    }
    public final int p_StringVal(String r_val) {
        // Replace backslashes with slashes and double quotes with single quotes
        int[] t_chars = bb_std_lang.toChars(r_val);
        int t_=bb_std_lang.length(t_chars);
        int t_2=0;
        while(t_2<t_) {
            if(t_chars[t_2]==92) {
                t_chars[t_2] = 47;
            }
            if(t_chars[t_2]==34) {
                t_chars[t_2] = 39;
            }
            t_2 += 1;
        }
        r_val = bb_std_lang.fromChars(t_chars);
        // Comparison uses the cleaned string, so input that differs only in replaced characters is
        // no edit.
        if(r_val.compareTo(this.m_stringVal)!=0) {
            c_MetaData.m_TrackSetAction4(this,r_val);
            this.m_stringVal = r_val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }
    public final String p_StringVal2() {
        return this.m_stringVal;
    }
    /**
     * Clears all of the flag's bits if every one is set, otherwise sets them all. Example: intVal
     * 5 with mask 6 becomes 7 (5&6=4, not 6), and toggling again gives 1. Because it goes through
     * p_IntVal, clamping applies when the maximum is above zero.
     */
    public final int p_ToggleFlag(String r_name) {
        c_MetaValue t_val = null;
        c_EnStackEnumerator36 t_=this.m_data.m_flagData.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_MetaValue t_val2 = t_.p_NextObject();
            if(t_val2.m_name.compareTo(r_name)==0) {
                t_val = t_val2;
                break;
            }
        }
        if(t_val!=null) {
            if((this.m_intVal&t_val.m_intVal)==t_val.m_intVal) {
                p_IntVal(this.m_intVal&~t_val.m_intVal);
            } else {
                p_IntVal(this.m_intVal|t_val.m_intVal);
            }
        }
        return 0;
    }
    public final int p_Type() {
        return this.m_data.m_type;
    }
    /**
     * Every hide this node made is undone first, then each rule in the metadata hideOthers list is
     * re-evaluated with this node. Counted hiding keeps hides from other nodes in place.
     */
    public final int p_UpdateHides2() {
        this.m_hidesUpdated = true;
        if(this.m_hiddenOthers == null) {
            return 0;
        }
        while(!this.m_hiddenOthers.p_IsEmpty()) {
            c_EditGameData t_other = this.m_hiddenOthers.p_Pop();
            t_other.p_Hidden2(false);
        }
        c_Enumerator26 t_=this.m_data.m_hideOthers.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            t_.p_NextObject().p_UpdateHides(this);
        }
        return 0;
    }
    /**
     * Rejects an empty name, ASCII control characters, DEL, and the characters '.', '$', '#', '[',
     * ']' and '/'. A '/' would split the key into extra levels of the "/"-joined path from
     * p_SetupPath.
     */
    public final boolean p_ValidChildName(String r_name) {
        if(r_name.compareTo("")==0) {
            return false;
        }
        for(int t_i=0;t_i<r_name.length();t_i=t_i+1) {
            int t_chr = (int)r_name.charAt(t_i);
            if(t_chr==127 || t_chr<=31) {
                return false;
            }
            if(t_chr==46) {
                return false;
            }
            if(t_chr==36) {
                return false;
            }
            if(t_chr==35) {
                return false;
            }
            if(t_chr==91) {
                return false;
            }
            if(t_chr==93) {
                return false;
            }
            if(t_chr==47) {
                return false;
            }
        }
        if(this.m_children != null) {
            c_EnStackEnumerator35 t_=this.m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                c_EditGameData t_child = t_.p_NextObject();
                // Checking keys and fixed metadata names together keeps a new key from shadowing a
                // fixed child, since p_Get7 returns the first match of either kind.
                if(t_child.m_data.m_type==5 && t_child.m_stringVal.compareTo(r_name)==0) {
                    return false;
                }
                if(t_child.m_data.m_name.compareTo(r_name)==0) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Checks the name against the parent's children, this node included, so keeping the current
     * name is rejected. A root node has no parent, so every name is rejected.
     */
    public final boolean p_ValidName(String r_name) {
        if(this.m_parent != null) {
            return this.m_parent.p_ValidChildName(r_name);
        }
        return false;
    }
}
