/*
 * Records which sound data last claimed a channel, at what priority and on which engine update
 * number, and stamps that number on the sound data too. p_Verify returns true only for the same
 * non-null sound data with a matching update number.
 */
package com.solvelix.wordflowers;

class c_ChannelInfo{
    int m_priority=0;
    int m_updateNumber=0;
    c_SoundData m_soundData=null;
    public final c_ChannelInfo m_ChannelInfo_new(){
        return this;
    }
    public final int p_Set36(c_SoundData t_soundData,int t_priority){
        m_updateNumber=c_EngineApp.m_GetUpdateNumber();
        m_soundData=t_soundData;
        m_priority=t_priority;
        if(t_soundData!=null){
            t_soundData.m_updateNumber=m_updateNumber;
        }
        return 0;
    }
    public final boolean p_Verify(c_SoundData t_soundData,int t_updateNumber){
        if(t_soundData!=null && t_updateNumber==m_updateNumber && t_soundData==m_soundData){
            return true;
        }
        return false;
    }
}
