/*
 * A string set backed by a c_Map3. Each value is stored as a key with a null entry. Membership
 * tests and enumeration read the map's keys directly.
 */
package com.solvelix.wordflowers;

class c_Set{
    c_Map3 m_map;
    public final c_Set m_Set_new(c_Map3 t_map){
        this.m_map=t_map;
        return this;
    }
    public final boolean p_Contains(String t_value){
        return this.m_map.p_Contains(t_value);
    }
    public final int p_Insert4(String t_value){
        this.m_map.p_Insert5(t_value,null);
        return 0;
    }
    public final c_KeyEnumerator p_ObjectEnumerator(){
        return this.m_map.p_Keys().p_ObjectEnumerator();
    }
    public final c_Set m_Set_new2(){
        return this;
    }
}
