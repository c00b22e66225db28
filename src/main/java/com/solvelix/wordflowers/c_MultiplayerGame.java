/*
 * Holds one league match of five rounds between the opponent (side 1: arrays ending in 1) and the
 * local player (side 2). The opponent's per-round results come from the server JSON, or are
 * simulated by p_RandomizeGame when the game id is "0". p_StartLeagueRound advances m_Round from
 * 0. The player's words, shuffles and round results then fill the side-2 arrays at index
 * m_Round-1. After the fifth round or a quit, p_SetWinner fixes m_Winner: 1 is an opponent win, 2
 * a player win, 3 a tie. p_ToJson serializes the match for the server.
 */
package com.solvelix.wordflowers;

class c_MultiplayerGame{
    /**
     * The five per-side arrays are indexed by round minus one; the recording stacks are created in
     * the constructor, not here.
     */
    c_EnStack93[] m_Recordings1=new c_EnStack93[5];
    c_EnStack93[] m_Recordings2=new c_EnStack93[5];
    String m_GameId="";
    int m_GameMode=0;
    int m_Level=0;
    String m_UserId="";
    String m_UserName="";
    int m_League=0;
    int m_LeagueStars=0;
    int m_RandomSeed=0;
    String m_FacebookId="";
    int m_MatchCount=0;
    int m_MatchTime=0;
    int[] m_PlayTimes1=new int[5];
    int[] m_WordCounts1=new int[5];
    int[] m_Completes1=new int[5];
    int m_Round=0;
    /**
     * The value is 0 while the game is running; every mutating path checks it, so the totals are
     * only summed once.
     */
    int m_Winner=0;
    int[] m_PlayTimes2=new int[5];
    int[] m_WordCounts2=new int[5];
    int[] m_Completes2=new int[5];
    int m_TotalCompletes1=0;
    int m_TotalCompletes2=0;
    int m_TotalPlayTime1=0;
    int m_TotalPlayTime2=0;
    public final c_MultiplayerGame m_MultiplayerGame_new(c_EnJsonObject jo) {
        for(int i=0;i<5;i=i+1){
            this.m_Recordings1[i]=new c_EnStack93().m_EnStack_new();
            this.m_Recordings2[i]=new c_EnStack93().m_EnStack_new();
        }
        this.m_GameId=jo.p_Get2("gi","0");
        if(this.m_GameId.length()==0){
            this.m_GameId="0";
        }
        this.m_GameMode=jo.p_Get5("gm",0);
        this.m_Level=jo.p_Get5("lv",0);
        this.m_UserId=jo.p_Get2("us","");
        this.m_UserName=c_Util.m_DecodeString(jo.p_Get2("un",""));
        this.m_League=jo.p_Get5("lg",0);
        this.m_LeagueStars=jo.p_Get5("ls",0);
        this.m_RandomSeed=jo.p_Get5("rs",0);
        this.m_FacebookId=jo.p_Get2("fbi","");
        this.m_MatchCount=jo.p_Get5("mc",0);
        this.m_MatchTime=jo.p_Get5("mt",0);
        c_EnJsonArray ptr=jo.p_GetArray("pt");
        c_EnJsonArray wcr=jo.p_GetArray("wc");
        c_EnJsonArray cor=jo.p_GetArray("co");
        c_EnJsonArray rer=jo.p_GetArray("re");
        // The opponent arrays are filled only when "pt", "wc" and "co" all exist with the same
        // nonzero length, and "re" is missing or the same length; extra rounds past 5 are dropped.
        if(ptr!=null && wcr!=null && cor!=null){
            int len=ptr.p_Length();
            if(len!=0 && wcr.p_Length()==len && cor.p_Length()==len){
                if(rer==null || rer.p_Length()==len){
                    if(len>5){
                        len=5;
                    }
                    for(int i2=0;i2<len;i2=i2+1){
                        this.m_PlayTimes1[i2]=ptr.p_GetInt2(i2,0);
                        this.m_WordCounts1[i2]=wcr.p_GetInt2(i2,0);
                        this.m_Completes1[i2]=cor.p_GetInt2(i2,0);
                        if(rer!=null){
                            String recs=rer.p_GetString2(i2,"");
                            if(recs.length()!=0){
                                // Each round's recordings form one "|"-joined string, the same
                                // format p_ToJson writes.
                                String[] recsArr= bb_std_lang.split(recs,"|");
                                int len2= bb_std_lang.length(recsArr);
                                for(int j=0;j<len2;j=j+1){
                                    this.m_Recordings1[i2].p_Push799(new c_MultiplayerRecording().m_MultiplayerRecording_new2(recsArr[j]));
                                }
                            }
                        }
                    }
                }
            }
        }
        this.m_Round=0;
        // A real game id with an empty name gets a name derived from the user id; id "0" (also set
        // when "gi" is empty) means no opponent was found, and one is simulated.
        if(this.m_GameId.compareTo("0")!=0){
            if(this.m_UserName.length()==0){
                this.m_UserName=c_NameData.m_CalcName(this.m_UserId);
            }
        }else{
            p_RandomizeGame();
        }
        return this;
    }
    public final c_MultiplayerGame m_MultiplayerGame_new2() {
        return this;
    }
    public final int p_RandomizeGame() {
        // Seeding from m_RandomSeed makes the simulated opponent reproducible for the same seed.
        bb_random.g_Seed=this.m_RandomSeed;
        this.m_UserName=c_NameData.m_CalcName(String.valueOf(this.m_RandomSeed));
        this.m_League=c_Multiplayer.m_GetLeague();
        int maxStars=c_Multiplayer.m_GetMaxLeagueStars(this.m_League);
        this.m_LeagueStars=(int)(bb_random.g_Rnd3(maxStars));
        // In leagues above 9, a random 0 stars is raised to 1.
        if(this.m_League>9 && this.m_LeagueStars==0){
            this.m_LeagueStars=1;
        }
        c_EnStack63 levels=new c_EnStack63().m_EnStack_new();
        c_EnStack2 rounds=new c_EnStack2().m_EnStack_new();
        // Insertion sort of the five round levels by difficulty, then by word count; rounds keeps
        // each sorted slot's original round index in parallel. Equal keys go after existing ones.
        for(int round=0;round<5;round=round+1){
            c_GameLevel level=c_GameLevels.m_GetMultiplayerLevel(this.m_League,this.m_Level+round);
            float diff=level.p_GetDifficulty();
            int words=level.m_Words.p_Length();
            boolean inserted=false;
            for(int i=0;i<levels.p_Length();i=i+1){
                c_GameLevel cmp=levels.p_Get8(i);
                float diff2=cmp.p_GetDifficulty();
                int words2=cmp.m_Words.p_Length();
                if(diff<diff2 || diff==diff2 && words<words2){
                    levels.p_Insert14(i,level);
                    rounds.p_Insert2(i,round);
                    inserted=true;
                    break;
                }
            }
            if(inserted==false){
                levels.p_Push593(level);
                rounds.p_Push11(round);
            }
        }
        float prob=bb_random.g_Rnd();
        int completes;
        // Picks how many rounds the opponent completes; higher league numbers skew lower, and
        // leagues 1 and below always give 5.
        if(this.m_League>4){
            if(prob<0.1f){
                completes=1;
            }else if(prob<0.3f){
                completes=2;
            }else if(prob<0.7f){
                completes=3;
            }else if(prob<0.9f){
                completes=4;
            }else{
                completes=5;
            }
        }else if(this.m_League==4){
            if(prob<0.2f){
                completes=2;
            }else if(prob<0.5f){
                completes=3;
            }else if(prob<0.8f){
                completes=4;
            }else{
                completes=5;
            }
        }else if(this.m_League==3){
            if(prob<0.25f){
                completes=3;
            }else if(prob<0.75f){
                completes=4;
            }else{
                completes=5;
            }
        }else if(this.m_League==2 && prob<0.5f){
            completes=4;
        }else{
            completes=5;
        }
        int totalTime=30;
        if(this.m_GameMode==3){
            totalTime=60;
        }
        for(int r=0;r<5;r=r+1){
            int idx=-1;
            for(int i2=0;i2<rounds.p_Length();i2=i2+1){
                if(rounds.p_Get8(i2)==r){
                    idx=i2;
                    break;
                }
            }
            int computerCompletes=0;
            // The opponent completes the `completes` easiest rounds, e.g. with completes 3 the
            // rounds sorted into slots 0..2.
            if(idx<completes){
                computerCompletes=1;
            }
            this.m_Completes1[r]=computerCompletes;
            if(computerCompletes!=0){
                // For a 30-second round, minTime is 15 and the time is 15 plus
                // bb_random.g_Rnd3(12); a failed round takes the full time.
                int minTime=(int)((float)(totalTime)*0.5f);
                this.m_PlayTimes1[r]=(int)(bb_random.g_Rnd3((float)(totalTime)*0.9f-(float)(minTime)))+minTime;
            }else{
                this.m_PlayTimes1[r]=totalTime;
            }
        }
        return 0;
    }
    public final int p_RoundLevel() {
        // Gives the level of the current round, and relies on m_Round having been advanced to at
        // least 1.
        return this.m_Level+this.m_Round-1;
    }
    public final boolean p_EndLeagueRound(int playTime, int wordCount, int completed) {
        // Results outside rounds 1..5 or after a winner is set are ignored and return false.
        if (this.m_Round >= 1 && this.m_Round <= 5 && this.m_Winner == 0) {
            int r = this.m_Round - 1;
            this.m_PlayTimes2[r] = playTime;
            this.m_WordCounts2[r] = wordCount;
            this.m_Completes2[r] = completed;
            if (this.m_Round == 5) {
                p_SetWinner();
                return true;
            }
        }
        return false;
    }
    public final int p_QuitLeagueGame(int playTime) {
        int r=this.m_Round;
        // Quitting gives the quit time to the current and every later round; their completes stay
        // 0, so they count as failed.
        if(r>=1 && r<=5 && this.m_Winner==0){
            do{
                this.m_PlayTimes2[r-1]=playTime;
                r=r+1;
            }while(!(r>5));
            this.m_Round=5;
            p_SetWinner();
        }
        return 0;
    }
    public final int p_StartLeagueRound() {
        this.m_Round=this.m_Round+1;
        // Reseeding with the same seed each round gives every round the same random sequence.
        bb_random.g_Seed=this.m_RandomSeed;
        return 0;
    }
    public final int p_OnPlayWord(String word,float startTime,float endTime) {
        // m_Round must be at least 1 (p_StartLeagueRound called), otherwise the index is -1 and
        // the array access throws.
        this.m_Recordings2[this.m_Round-1].p_Push799(new c_MultiplayerRecording().m_MultiplayerRecording_new(word,startTime,endTime));
        return 0;
    }
    public final int p_OnShuffle(float time) {
        // A shuffle is stored as a recording with the word "1" and end time 0.
        this.m_Recordings2[this.m_Round-1].p_Push799(new c_MultiplayerRecording().m_MultiplayerRecording_new("1",time,0.0f));
        return 0;
    }
    public final int p_SetWinner() {
        for(int r=0;r<5;r=r+1){
            if(this.m_Completes1[r]!=0){
                this.m_TotalCompletes1+=1;
            }
            if(this.m_Completes2[r]!=0){
                this.m_TotalCompletes2+=1;
            }
            this.m_TotalPlayTime1+=this.m_PlayTimes1[r];
            this.m_TotalPlayTime2+=this.m_PlayTimes2[r];
        }
        // More completed rounds wins, and equal completes fall to lower total play time. For
        // example, 3–3 completes with 100 vs 110 seconds gives winner 1, and equal completes and
        // times give 3.
        if(this.m_TotalCompletes1>this.m_TotalCompletes2 || this.m_TotalCompletes2<=this.m_TotalCompletes1 && this.m_TotalPlayTime1<this.m_TotalPlayTime2){
            this.m_Winner=1;
        }else if(this.m_TotalCompletes2>this.m_TotalCompletes1 || this.m_TotalCompletes2<=this.m_TotalCompletes1 && this.m_TotalPlayTime2<this.m_TotalPlayTime1){
            this.m_Winner=2;
        }else{
            this.m_Winner=3;
        }
        return 0;
    }
    public final String p_ToJson() {
        c_EnJsonObject jo=new c_EnJsonObject().m_EnJsonObject_new();
        // The player's identity and league come from the account and c_Multiplayer, not from the
        // opponent fields of this object.
        jo.p_Set2("un",c_Util.m_EncodeString(c_Multiplayer.m_GetName()));
        jo.p_Set2("us",c_Account.m_GetUserId());
        jo.p_Set2("fbi",c_Account.m_GetFacebookId());
        jo.p_Set5("lm",c_Multiplayer.m_GetLeagueMonth());
        jo.p_Set5("lg",c_Multiplayer.m_GetLeague());
        jo.p_Set5("ls",c_Multiplayer.m_GetLeagueStars());
        jo.p_Set5("lv",this.m_Level);
        c_EnJsonArray ptr=new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray ptr2=new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray wcr=new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray wcr2=new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray cor=new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray cor2=new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray rer=new c_EnJsonArray().m_EnJsonArray_new();
        for(int r=0;r<5;r=r+1){
            // The player's results go under "pt"/"wc"/"co"/"re", and the opponent's under the
            // "v"-prefixed keys.
            ptr.p_Add3(this.m_PlayTimes2[r]);
            wcr.p_Add3(this.m_WordCounts2[r]);
            cor.p_Add3(this.m_Completes2[r]);
            ptr2.p_Add3(this.m_PlayTimes1[r]);
            wcr2.p_Add3(this.m_WordCounts1[r]);
            cor2.p_Add3(this.m_Completes1[r]);
            int i=this.m_Recordings2[r].p_Length();
            String recs="";
            for(int j=0;j<i;j=j+1){
                c_MultiplayerRecording rec=this.m_Recordings2[r].p_Get8(j);
                if(recs.length()!=0){
                    recs+="|";
                }
                recs+=rec.p_ToString();
            }
            rer.p_Add6(recs);
        }
        jo.p_Set("pt",ptr);
        jo.p_Set("wc",wcr);
        jo.p_Set("co",cor);
        jo.p_Set("re",rer);
        jo.p_Set("vpt",ptr2);
        jo.p_Set("vwc",wcr2);
        jo.p_Set("vco",cor2);
        jo.p_Set5("rs",this.m_RandomSeed);
        jo.p_Set5("gm",this.m_GameMode);
        jo.p_Set5("wi",this.m_Winner);
        jo.p_Set2("gi",this.m_GameId);
        jo.p_Set5("mc",this.m_MatchCount);
        jo.p_Set5("mt",this.m_MatchTime);
        return jo.p_ToJson();
    }
}
