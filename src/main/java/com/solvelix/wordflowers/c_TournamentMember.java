/*
 * Holds one tournament participant's identity, score, posted and awarded values and five crown
 * counters. The values round-trip through a JSON-like record with short keys: p_LocalSave writes
 * them and p_LocalLoad reads them back, while p_Update4 merges a server record. For the local
 * player, the identity getters prefer the account's non-empty Facebook id and non-zero picture.
 * p_Image2 builds a display image from those getters.
 */
package com.solvelix.wordflowers;

class c_TournamentMember {
    String m_UserId = "";
    String m_name = "";
    int m_pic = 0;
    String m_facebookId = "";
    int m_Score = 0;
    int m_Posted = 0;
    int m_Awarded = 0;
    int m_crown1 = 0;
    int m_crown2 = 0;
    int m_crown3 = 0;
    int m_crown4 = 0;
    int m_crown5 = 0;

    c_TournamentMember() {
    }

    /**
     * Fills only the identity fields. Score, posted, awarded and crowns stay 0 until p_LocalLoad
     * or p_Update4 runs. Returns this so creation chains with the constructor.
     */
    public final c_TournamentMember m_TournamentMember_new2(String r_userId, String r_name, int r_pic, String r_facebookId) {
        this.m_UserId = r_userId;
        this.m_name = r_name;
        this.m_pic = r_pic;
        this.m_facebookId = r_facebookId;
        return this;
    }

    /**
     * For the local player, the account's Facebook id wins when non-empty. Otherwise, and for
     * everyone else, the stored id is returned, which may be "".
     */
    public final String p_FacebookId() {
        if (p_LocalPlayer()) {
            String l_id = c_Account.m_GetFacebookId();
            if (l_id.length() != 0) {
                return l_id;
            }
        }
        return this.m_facebookId;
    }

    public final String p_Image2(boolean r_prefer) {
        String id = p_FacebookId();
        if (id.length() != 0) {
            if (r_prefer) {
                // This URL is returned only when an id exists and r_prefer is true. Otherwise the
                // code falls back to the numbered portrait, even if an id exists.
                return "https://graph.facebook.com/" + id + "/picture?width=128&height=128";
            }
        }
        int p = p_Pic();
        if (p == 0) {
            return "";
        }
        // Pads the number to three digits: 7 gives "portrait007", 42 gives "portrait042" and 123
        // gives "portrait123". A picture of 0 means none and yields "".
        if (p < 10) {
            return "portrait00" + String.valueOf(p);
        }
        if (p < 100) {
            return "portrait0" + String.valueOf(p);
        }
        return "portrait" + String.valueOf(p);
    }

    /**
     * A null record leaves every field unchanged. Any missing key resets its field to "" or 0, so
     * a present record overwrites all twelve fields. The name is decoded because p_LocalSave
     * encodes it. Always returns 0.
     */
    public final int p_LocalLoad(c_EnJsonObject r_record) {
        if (r_record != null) {
            this.m_UserId = r_record.p_Get2("us", "");
            this.m_Score = r_record.p_Get5("sc", 0);
            this.m_Posted = r_record.p_Get5("po", 0);
            this.m_Awarded = r_record.p_Get5("aw", 0);
            this.m_name = c_Util.m_DecodeString(r_record.p_Get2("nm", ""));
            this.m_pic = r_record.p_Get5("pc", 0);
            this.m_facebookId = r_record.p_Get2("fb", "");
            this.m_crown1 = r_record.p_Get5("c1", 0);
            this.m_crown2 = r_record.p_Get5("c2", 0);
            this.m_crown3 = r_record.p_Get5("c3", 0);
            this.m_crown4 = r_record.p_Get5("c4", 0);
            this.m_crown5 = r_record.p_Get5("c5", 0);
        }
        return 0;
    }

    public final boolean p_LocalPlayer() {
        return this.m_UserId.compareTo(c_Account.m_GetUserId()) == 0;
    }

    /**
     * Writes the same keys that p_LocalLoad reads, so a save followed by a load restores every
     * field.
     */
    public final c_EnJsonObject p_LocalSave() {
        c_EnJsonObject l_record = new c_EnJsonObject().m_EnJsonObject_new();
        l_record.p_Set2("us", this.m_UserId);
        l_record.p_Set5("sc", this.m_Score);
        l_record.p_Set5("po", this.m_Posted);
        l_record.p_Set5("aw", this.m_Awarded);
        l_record.p_Set2("nm", c_Util.m_EncodeString(this.m_name));
        l_record.p_Set5("pc", this.m_pic);
        l_record.p_Set2("fb", this.m_facebookId);
        l_record.p_Set5("c1", this.m_crown1);
        l_record.p_Set5("c2", this.m_crown2);
        l_record.p_Set5("c3", this.m_crown3);
        l_record.p_Set5("c4", this.m_crown4);
        l_record.p_Set5("c5", this.m_crown5);
        return l_record;
    }

    /**
     * The account picture overrides the stored one only for the local player, and only when it is
     * non-zero.
     */
    public final int p_Pic() {
        if (p_LocalPlayer()) {
            int x = c_Account.m_GetUserPic();
            if (x != 0) {
                return x;
            }
        }
        return this.m_pic;
    }

    public final int p_Update4(c_EnJsonObject r_record) {
        if (r_record != null) {
            int sc = r_record.p_Get5("sc", 0);
            int po = r_record.p_Get5("po", 0);
            int aw = r_record.p_Get5("aw", 0);
            // For the local player only higher values from the server are taken
            if (this.m_UserId.compareTo(c_Account.m_GetUserId()) == 0) {
                // m_Posted moves only with a higher score, so the two stay a pair. For example, a
                // local score of 500 against a server 450 keeps 500 and the old posted value.
                // Awarded is raised on its own.
                if (sc > this.m_Score) {
                    this.m_Score = sc;
                    this.m_Posted = po;
                }
                if (aw > this.m_Awarded) {
                    this.m_Awarded = aw;
                }
            } else {
                // Other players take the server values as they are, even when lower.
                this.m_Score = sc;
                this.m_Posted = po;
                this.m_Awarded = aw;
            }
            // Name, picture, Facebook id and crowns are overwritten for every player, and missing
            // keys become "" or 0.
            String nm = c_Util.m_DecodeString(r_record.p_Get2("nm", ""));
            if (this.m_name.compareTo(nm) != 0) {
                this.m_name = nm;
            }
            int pc = r_record.p_Get5("pc", 0);
            if (this.m_pic != pc) {
                this.m_pic = pc;
            }
            String fb = r_record.p_Get2("fb", "");
            if (this.m_facebookId.compareTo(fb) != 0) {
                this.m_facebookId = fb;
            }
            int t_crown1 = r_record.p_Get5("c1", 0);
            if (this.m_crown1 != t_crown1) {
                this.m_crown1 = t_crown1;
            }
            int t_crown2 = r_record.p_Get5("c2", 0);
            if (this.m_crown2 != t_crown2) {
                this.m_crown2 = t_crown2;
            }
            int t_crown3 = r_record.p_Get5("c3", 0);
            if (this.m_crown3 != t_crown3) {
                this.m_crown3 = t_crown3;
            }
            int t_crown4 = r_record.p_Get5("c4", 0);
            if (this.m_crown4 != t_crown4) {
                this.m_crown4 = t_crown4;
            }
            int t_crown5 = r_record.p_Get5("c5", 0);
            if (this.m_crown5 != t_crown5) {
                this.m_crown5 = t_crown5;
            }
        }
        return 0;
    }

    public final c_TournamentMember m_TournamentMember_new() {
        return this;
    }
}
