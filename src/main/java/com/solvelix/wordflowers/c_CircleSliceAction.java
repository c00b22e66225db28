/*
 * Animates a circle slice node's slice percent toward a target over a time, as a pooled action
 * (pool 130) placed in the node's action list. p_OnStart makes the target relative to the current
 * value unless flag 131072 is set, and finishes at once when the time is zero or negative. Each
 * update sets m_slice+m_delta*p_CalcProgress(remaining fraction). With flag 65536 set, the
 * animation starts a new period instead of finishing, and flag 262144 reverses the direction each
 * period.
 */
package com.solvelix.wordflowers;

class c_CircleSliceAction extends c_NodeAction{
    c_CircleSliceNode m_circleSliceNode=null;
    float m_slice=.0f;
    float m_time=.0f;
    float m_timeRemaining=.0f;
    float m_delta=.0f;
    public static c_CircleSliceAction m_CreateCircleSliceAction(c_CircleSliceNode t_node,float t_slice,float t_time,int t_flagBitmap){
        // Returns null for a missing or destroyed node, so callers must check the result.
        if(t_node==null || t_node.p_Destroyed()){
            return null;
        }
        c_CircleSliceAction t_action=(c_CircleSliceAction)bb_std_lang.as(c_CircleSliceAction.class,m_GetFromPool());
        t_action.p_OnNewAction9(t_node,t_slice,t_time,t_flagBitmap);
        return t_action;
    }
    public static Object m_GetFromPool(){
        c_Stack8 t_pool=c_ObjectPool.m_GetPool(130);
        if(t_pool.p_Length()>0){
            return t_pool.p_Pop();
        }
        return new c_CircleSliceAction().m_CircleSliceAction_new(130);
    }
    public final c_CircleSliceAction m_CircleSliceAction_new(int t_actionType){
        super.m_NodeAction_new(t_actionType);
        return this;
    }
    @Override
    public final int p_CleanUp(){
        if(p_Done()){
            return 0;
        }
        super.p_CleanUp();
        // When cleanup happens before the action is done and flag 1 is set, the node jumps to the
        // target value.
        if(p_HasFlagSet(1)){
            m_circleSliceNode.p_SlicePercent2(m_slice);
        }
        return 0;
    }
    @Override
    public final int p_OnDestroy(){
        m_time=0.0f;
        m_timeRemaining=0.0f;
        m_slice=0.0f;
        m_delta=0.0f;
        m_circleSliceNode=null;
        return 0;
    }
    public final int p_OnNewAction9(c_CircleSliceNode t_node,float t_slice,float t_time,int t_flagBitmap){
        m_circleSliceNode=t_node;
        p_Init4(t_node.p_Actions(),512,t_flagBitmap,0);
        if(p_Done()){
            return 0;
        }
        m_slice=t_slice;
        m_time=t_time;
        return 0;
    }
    @Override
    public final int p_OnStart(){
        if(p_HasFlagSet(131072)==false){
            m_slice+=m_circleSliceNode.p_SlicePercent();
        }
        if(m_time<=0.0f){
            m_circleSliceNode.p_SlicePercent2(m_slice);
            p_Done2(true);
        }else{
            // Start minus target; for example, a start of 20 with a target of 50 gives -30, so the
            // value set is the start at progress 1 and the target at progress 0.
            m_delta=m_circleSliceNode.p_SlicePercent()-m_slice;
            m_timeRemaining=m_time;
        }
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float t_elapsed){
        m_timeRemaining-=t_elapsed;
        float t_amount;
        if(m_timeRemaining<=0.0f){
            if(p_HasFlagSet(65536)==false){
                m_circleSliceNode.p_SlicePercent2(m_slice);
                p_Done2(true);
                return 0;
            }else{
                if(p_HasFlagSet(262144)){
                    m_delta=-m_delta;
                }
                // Repeat step: with target 50 and delta -30, the target moves on to 80; when
                // reversed, delta becomes 30 and the target goes back to 20.
                m_slice-=m_delta;
                m_timeRemaining+=m_time;
                t_amount=p_CalcProgress(m_timeRemaining/m_time);
            }
        }else{
            t_amount=p_CalcProgress(m_timeRemaining/m_time);
        }
        m_circleSliceNode.p_SlicePercent2(m_slice+m_delta*t_amount);
        return 0;
    }
}
