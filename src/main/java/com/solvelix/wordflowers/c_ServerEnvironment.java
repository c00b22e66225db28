package com.solvelix.wordflowers;

class c_ServerEnvironment{
    String m_name="";
    String m_baseUrl="";
    String m_devStreamPrefix="";
    String m_legacyUrl="";
    boolean m_isProduction;
    public static String m_Current(){
        return "Prod";
    }
    public final c_ServerEnvironment m_ServerEnvironment_new(String t_name,String t_baseUrl,String t_devStreamPrefix,boolean t_isProduction){
        this.m_name=t_name;
        this.m_baseUrl=t_baseUrl;
        this.m_devStreamPrefix=t_devStreamPrefix;
        this.m_legacyUrl=this.m_legacyUrl;
        this.m_isProduction=t_isProduction;
        return this;
    }
    public final String p_BaseUrl(){
        return this.m_baseUrl;
    }
    public final String p_Protocol(){
        return "https://";
    }
    /**
     * Returns the protocol prepended to m_baseUrl as stored, with no separator added.
     */
    public final String p_Url(){
        return this.p_Protocol()+this.m_baseUrl;
    }
    public final c_ServerEnvironment m_ServerEnvironment_new2(){
        return this;
    }
}
