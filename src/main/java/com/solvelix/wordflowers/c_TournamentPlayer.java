/*
 * A ranking entry inside a c_TournamentData, refreshed by p_UpdateFromServer2, which reports
 * whether score or posted changed. The display getters hide Facebook id, picture and image in team
 * events. For the local player, the name comes from the team or account name, with fixed
 * fallbacks. Most getters dereference m_tournament, so the entry must be built with
 * m_TournamentPlayer_new or m_TournamentPlayer_new2, not m_TournamentPlayer_new3.
 */
package com.solvelix.wordflowers;

class c_TournamentPlayer {
    int m_score = 0;
    int m_posted = 0;
    c_TournamentData m_tournament = null;
    String m_playerId = "";
    String m_name = "";
    int m_pic = 0;
    String m_facebookId = "";
    int m_rank = 0;
    /**
     * m_badge keeps the encoded badge string as received so a later update can be compared against
     * it. m_badgeObj holds the decoded, parsed form.
     */
    String m_badge = "";
    c_EnJsonObject m_badgeObj = new c_EnJsonObject().m_EnJsonObject_new();

    c_TournamentPlayer() {
    }

    public final c_TournamentPlayer m_TournamentPlayer_new(c_TournamentData r_tournament) {
        this.m_tournament = r_tournament;
        return this;
    }

    public final c_TournamentPlayer m_TournamentPlayer_new2(c_TournamentData r_tournament, String r_playerId) {
        this.m_tournament = r_tournament;
        this.m_playerId = r_playerId;
        return this;
    }

    public final String p_CrownImage() {
        return "";
    }

    public final String p_CrownOverlay() {
        return "";
    }

    public final String p_FacebookId() {
        // In team events no Facebook id is given, and p_Pic and p_Image2 likewise return nothing.
        if (this.m_tournament.p_TeamEvent()) {
            return "";
        }
        if (this.m_playerId.compareTo(c_Account.m_GetUserId()) == 0) {
            String f = c_Account.m_GetFacebookId();
            if (f.length() != 0) {
                return f;
            }
        }
        return this.m_facebookId;
    }

    public final String p_Image2(boolean r_prefer) {
        if (this.m_tournament.p_TeamEvent()) {
            return "";
        }
        String id = p_FacebookId();
        if (id.length() != 0) {
            if (r_prefer) {
                return "https://graph.facebook.com/" + id + "/picture?width=128&height=128";
            }
        }
        int p = p_Pic();
        if (p == 0) {
            return "";
        }
        if (p < 10) {
            return "portrait00" + String.valueOf(p);
        }
        if (p < 100) {
            return "portrait0" + String.valueOf(p);
        }
        return "portrait" + String.valueOf(p);
    }

    public final boolean p_LocalPlayer() {
        // Compares against the event's player id, whereas p_FacebookId and p_Pic compare against
        // the account user id.
        return this.m_playerId.compareTo(this.m_tournament.m_event.p_GetPlayerId()) == 0;
    }

    /**
     * The local player falls back to the fixed "Your Team" or "You" when the team name or username
     * is empty. Everyone else gets the name from the last server update.
     */
    public final String p_Name() {
        if (p_LocalPlayer()) {
            if (this.m_tournament.p_TeamEvent()) {
                String l_name = c_AccountTeam.m_MyTeamName();
                if (l_name.length() != 0) {
                    return l_name;
                }
                return "Your Team";
            }
            String l_name2 = c_Account.m_GetUsername();
            if (l_name2.length() != 0) {
                return l_name2;
            }
            return "You";
        }
        return this.m_name;
    }

    public final int p_Pic() {
        if (this.m_tournament.p_TeamEvent()) {
            return 0;
        }
        if (this.m_playerId.compareTo(c_Account.m_GetUserId()) == 0) {
            int x = c_Account.m_GetUserPic();
            if (x != 0) {
                return x;
            }
        }
        return this.m_pic;
    }

    public final String p_PlayerId() {
        return this.m_playerId;
    }

    public final int p_Posted() {
        return this.m_posted;
    }

    public final int p_Rank() {
        return this.m_rank;
    }

    public final int p_Score() {
        return this.m_score;
    }

    // Returns 1 when the score or the posted value changed
    public final int p_UpdateFromServer2(c_EnJsonObject r_ranking) {
        boolean changed = false;
        String nm = c_Util.m_DecodeString(r_ranking.p_Get2("nm", ""));
        if (this.m_name.compareTo(nm) != 0) {
            this.m_name = nm;
        }
        int pc = r_ranking.p_Get5("pc", 0);
        if (this.m_pic != pc) {
            this.m_pic = pc;
        }
        String fb = r_ranking.p_Get2("fb", "");
        if (this.m_facebookId.compareTo(fb) != 0) {
            this.m_facebookId = fb;
        }
        // The badge is replaced only when "ba" is present, non-empty and different, so an absent
        // or empty badge keeps the previous one.
        if (r_ranking.p_Contains("ba")) {
            String badge = r_ranking.p_Get2("ba", "");
            if (badge.length() != 0) {
                if (badge.compareTo(this.m_badge) != 0) {
                    this.m_badge = badge;
                    this.m_badgeObj.p_FromString(c_Util.m_DecodeString(badge));
                }
            }
        }
        int sc = r_ranking.p_Get5("sc", 0);
        if (this.m_score != sc) {
            this.m_score = sc;
            changed = true;
        }
        int po = r_ranking.p_Get5("po", 0);
        // This early return comes after the score was already stored, so both values are applied.
        // For example, score 10 to 12 with posted unchanged sets changed and returns 1.
        if (this.m_posted != po) {
            this.m_posted = po;
            return 1;
        }
        if (changed) {
            return 1;
        }
        return 0;
    }

    public final c_TournamentPlayer m_TournamentPlayer_new3() {
        return this;
    }
}
