/*
 * Keeps c_PuzzleWord references in a growable circular array. m__first indexes the front element
 * and m__last the slot after the back one, and both wrap at m__capacity. p_PushLast3 appends,
 * p_PopFirst and p_GetFirst work at the front, and p_Get8 and p_Set78 address positions counted
 * from m__first. p_Grow unrolls the ring into a larger array that starts at index zero. Vacated
 * slots are overwritten with the shared m_NIL value.
 */
package com.solvelix.wordflowers;

class c_EnDeque2 {
    int m__first = 0;
    int m__last = 0;
    c_PuzzleWord[] m__data = new c_PuzzleWord[4];
    int m__capacity = 0;
    public final c_EnDeque2 m_EnDeque_new() {
        return this;
    }
    /**
     * Copies the array and treats it as completely full, with m__first 0 and m__last equal to
     * m__capacity, so p_Length reports every slot and the next push grows first.
     */
    public final c_EnDeque2 m_EnDeque_new2(c_PuzzleWord[] t_data) {
        c_PuzzleWord[] t_copy=null;
        t_copy=(c_PuzzleWord[])bb_std_lang.sliceArray(t_data,0);
        this.m__data=t_copy;
        this.m__capacity=bb_std_lang.length(t_copy);
        this.m__last=this.m__capacity;
        return this;
    }
    public final void p_Clear() {
        // Occupied slots form one run when m__first <= m__last; otherwise they form two runs, from
        // zero to m__last and from m__first to the end.
        if(this.m__first<=this.m__last){
            int t_i=this.m__first;
            while(t_i<this.m__last){
                this.m__data[t_i]=c_EnDeque2.m_NIL;
                t_i+=1;
            }
        }else{
            int t_i2=0;
            while(t_i2<this.m__last){
                this.m__data[t_i2]=c_EnDeque2.m_NIL;
                t_i2+=1;
            }
            int t_i3=this.m__first;
            while(t_i3<this.m__capacity){
                this.m__data[t_i3]=c_EnDeque2.m_NIL;
                t_i3+=1;
            }
        }
        this.m__first=0;
        this.m__last=0;
    }
    public final c_PuzzleWord p_Get8(int t_index) {
        // Returns null for an index at or past the length; otherwise it offsets from m__first and
        // wraps at m__capacity.
        if(p_Length()>0 && t_index<p_Length()){
            return this.m__data[(t_index+this.m__first)%this.m__capacity];
        }
        return null;
    }
    public final c_PuzzleWord p_GetFirst() {
        if(p_Length()>0){
            return this.m__data[this.m__first%this.m__capacity];
        }
        return null;
    }
    public final void p_Grow() {
        // The new capacity is twice the old plus ten, so 0 becomes 10 and 10 becomes 30. A wrapped
        // ring with capacity 10, first 7 and last 3 copies slots 7 to 9 into 0 to 2 and slots 0 to
        // 2 into 3 to 5, ending with first 0 and last 6.
        int t_capacity=this.m__capacity*2+10;
        c_PuzzleWord[] t_tmp=new c_PuzzleWord[t_capacity];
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
    public final boolean p_IsEmpty() {
        return this.m__first==this.m__last;
    }
    public final int p_Length() {
        if(this.m__last>=this.m__first){
            return this.m__last-this.m__first;
        }
        return this.m__capacity-this.m__first+this.m__last;
    }
    public final c_PuzzleWord p_PopFirst() {
        // Returns null when empty. Once m__first runs off the end it wraps to zero, and m__last
        // wraps with it if it was left at m__capacity, so a full deque from m_EnDeque_new2 that is
        // popped empty ends at 0 and 0.
        if(p_Length()>0){
            c_PuzzleWord t_v=this.m__data[this.m__first];
            this.m__data[this.m__first]=c_EnDeque2.m_NIL;
            this.m__first+=1;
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
    public final void p_PushLast3(c_PuzzleWord t_value) {
        // Growing when p_Length()+1 reaches the capacity always leaves one slot free, so m__first
        // equals m__last only when empty, which is what p_IsEmpty tests.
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
    public final void p_Randomize() {
        // Does nothing when empty; otherwise it fills a new array of the same length at the
        // occupied ring positions, picking each source slot with bb_random.g_Rnd3, and then swaps
        // it in.
        int t_length=p_Length();
        if(t_length==0){
            return;
        }
        c_PuzzleWord[] t_newArray=new c_PuzzleWord[bb_std_lang.length(this.m__data)];
        int t_end=this.m__first+t_length;
        for(int t_i=this.m__first;t_i<t_end;++t_i){
            int t_j=(int)(t_i+bb_random.g_Rnd3(t_length));
            t_length-=1;
            t_newArray[t_i%this.m__capacity]=this.m__data[t_j%this.m__capacity];
            this.m__data[t_j%this.m__capacity]=this.m__data[t_i%this.m__capacity];
        }
        this.m__data=t_newArray;
    }
    public final void p_Set78(int t_index, c_PuzzleWord t_value) {
        // Pads the back with m_NIL until the index exists, then writes it; with length 2 and index
        // 4, three entries are pushed first.
        do{
            if(p_Length()>t_index){
                break;
            }
            p_PushLast3(c_EnDeque2.m_NIL);
        }while(!(false));
        this.m__data[(t_index+this.m__first)%this.m__capacity]=t_value;
    }
    static c_PuzzleWord m_NIL;
}
