/*
 * Uses a growable circular array of c_NodeGameWord references as a queue. p_PushLast4 adds at the
 * back, and p_PopFirst and p_GetFirst work at the front. m__first marks the front element and
 * m__last the slot after the back one, and both wrap at m__capacity. p_Grow copies the ring into a
 * larger array that starts at index zero. Vacated slots receive the shared m_NIL value.
 */
package com.solvelix.wordflowers;

class c_EnDeque3 {
    int m__last = 0;
    int m__first = 0;
    c_NodeGameWord[] m__data = new c_NodeGameWord[4];
    int m__capacity = 0;
    public final c_EnDeque3 m_EnDeque_new() {
        return this;
    }
    /**
     * The copied array counts as full contents, because m__last is set equal to m__capacity.
     */
    public final c_EnDeque3 m_EnDeque_new2(c_NodeGameWord[] t_data) {
        c_NodeGameWord[] t_copy=null;
        t_copy=(c_NodeGameWord[])bb_std_lang.sliceArray(t_data,0);
        this.m__data=t_copy;
        this.m__capacity=bb_std_lang.length(t_copy);
        this.m__last=this.m__capacity;
        return this;
    }
    public final void p_Clear() {
        // Clears either the single run between m__first and m__last, or, when wrapped, zero to
        // m__last plus m__first to the end.
        if(this.m__first<=this.m__last){
            int t_i=this.m__first;
            while(t_i<this.m__last){
                this.m__data[t_i]=c_EnDeque3.m_NIL;
                t_i+=1;
            }
        }else{
            int t_i2=0;
            while(t_i2<this.m__last){
                this.m__data[t_i2]=c_EnDeque3.m_NIL;
                t_i2+=1;
            }
            int t_i3=this.m__first;
            while(t_i3<this.m__capacity){
                this.m__data[t_i3]=c_EnDeque3.m_NIL;
                t_i3+=1;
            }
        }
        this.m__first=0;
        this.m__last=0;
    }
    public final c_NodeGameWord p_GetFirst() {
        if(p_Length()>0){
            return this.m__data[this.m__first%this.m__capacity];
        }
        return null;
    }
    public final void p_Grow() {
        // The capacity grows as twice plus ten (0 to 10, 10 to 30); m__last is rebased so the
        // elements keep their order from slot zero.
        int t_capacity=this.m__capacity*2+10;
        c_NodeGameWord[] t_tmp=new c_NodeGameWord[t_capacity];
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
        // When wrapped, the count is the tail from m__first plus the head up to m__last: capacity
        // 10, first 8 and last 2 give 4.
        if(this.m__last>=this.m__first){
            return this.m__last-this.m__first;
        }
        return this.m__capacity-this.m__first+this.m__last;
    }
    public final c_NodeGameWord p_PopFirst() {
        if(p_Length()>0){
            c_NodeGameWord t_v=this.m__data[this.m__first];
            this.m__data[this.m__first]=c_EnDeque3.m_NIL;
            this.m__first+=1;
            // A front index that reaches m__capacity wraps to zero, and m__last follows if it also
            // sat at m__capacity.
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
    public final void p_PushLast4(c_NodeGameWord t_value) {
        // Growing at p_Length()+1 >= capacity keeps one slot unused, so equal indices always mean
        // empty.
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
    static c_NodeGameWord m_NIL;
}
