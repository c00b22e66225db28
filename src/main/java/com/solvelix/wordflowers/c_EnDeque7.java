/*
 * Holds c_GameLevel references in a growable circular array. p_PushFirst3 adds at the front,
 * p_PushLast8 adds at the back, and p_PopFirst removes from the front. m__first and m__last wrap
 * at m__capacity, and p_Grow unrolls the ring into a larger array starting at index zero.
 */
package com.solvelix.wordflowers;

class c_EnDeque7 {
    int m__last = 0;
    int m__first = 0;
    c_GameLevel[] m__data = new c_GameLevel[4];
    int m__capacity = 0;
    public final c_EnDeque7 m_EnDeque_new() {
        return this;
    }
    /**
     * The copied array counts as full, with m__last equal to m__capacity.
     */
    public final c_EnDeque7 m_EnDeque_new2(c_GameLevel[] t_data) {
        c_GameLevel[] t_copy=null;
        t_copy=(c_GameLevel[])bb_std_lang.sliceArray(t_data,0);
        this.m__data=t_copy;
        this.m__capacity=bb_std_lang.length(t_copy);
        this.m__last=this.m__capacity;
        return this;
    }
    public final void p_Grow() {
        // Capacity goes to twice plus ten; with capacity 10, first 8 and last 3, slots 8 and 9
        // move to 0 and 1 and slots 0 to 2 move to 2 to 4.
        int t_capacity=this.m__capacity*2+10;
        c_GameLevel[] t_tmp=new c_GameLevel[t_capacity];
        if(this.m__first<=this.m__last){
            int t_i=this.m__first;
            while(t_i<this.m__last){
                t_tmp[t_i-this.m__first]=this.m__data[t_i];
                t_i+=1;
            }
            this.m__last-=this.m__first;
        }else{
            int t_n=this.m__capacity-this.m__first;
            int t_i2=0;
            while(t_i2<t_n){
                t_tmp[t_i2]=this.m__data[this.m__first+t_i2];
                t_i2+=1;
            }
            int t_i3=0;
            while(t_i3<this.m__last){
                t_tmp[t_n+t_i3]=this.m__data[t_i3];
                t_i3+=1;
            }
            this.m__last+=t_n;
        }
        this.m__first=0;
        this.m__capacity=bb_std_lang.length(t_tmp);
        this.m__data=t_tmp;
    }
    public final int p_Length() {
        if(this.m__last>=this.m__first){
            return this.m__last-this.m__first;
        }
        return this.m__capacity-this.m__first+this.m__last;
    }
    public final c_GameLevel p_PopFirst() {
        // Returns null when empty, and writes m_NIL into the vacated slot.
        if(p_Length()>0){
            c_GameLevel t_v=this.m__data[this.m__first];
            this.m__data[this.m__first]=c_EnDeque7.m_NIL;
            this.m__first+=1;
            // Wraps the front to zero, and m__last with it when it also sat at m__capacity.
            if(this.m__first==this.m__capacity){
                if(this.m__last==this.m__capacity){
                    this.m__last=0;
                }
                this.m__first=0;
            }
            return t_v;
        }
        return null;
    }
    public final void p_PushFirst3(c_GameLevel t_value) {
        // Growing before decrementing keeps the new front slot free; when m__first is 0 it wraps
        // to m__capacity - 1.
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        this.m__first+=-1;
        if(this.m__first<0){
            this.m__first=this.m__capacity-1;
        }
        this.m__data[this.m__first]=t_value;
    }
    public final void p_PushLast8(c_GameLevel t_value) {
        // Keeps one slot free, so m__first equal to m__last only means empty.
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        if(this.m__last==this.m__capacity){
            this.m__last=0;
        }
        this.m__data[this.m__last]=t_value;
        this.m__last+=1;
        if(this.m__last==this.m__capacity){
            this.m__last=0;
        }
    }
    static c_GameLevel m_NIL;
}
