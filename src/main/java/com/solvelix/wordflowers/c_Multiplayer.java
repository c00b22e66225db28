/*
 * Runs the league-match flow as one shared instance that receives HTTP callbacks, with all game
 * state held in static fields. m_Create must run first, because m_instance is passed as the
 * listener for every server post. m_StartLeagueGame posts "lgsg", and the JSON reply becomes
 * m_leagueGame. Rounds then go through m_StartLeagueRound, m_OnPlayWord/m_OnShuffle and
 * m_EndLeagueRound, which posts "lgeg" after round 5. m_EndLeagueGame applies the result to
 * account items 21 (league), 22 (stars) and 23 (consecutive wins), where a lower league number
 * ranks higher and 13 is the default bottom league.
 */
package com.solvelix.wordflowers;

class c_Multiplayer implements c_IOnHttpRequestComplete{
    public final c_Multiplayer m_Multiplayer_new() {
        return this;
    }
    /**
     * Pending requests are kept so that callbacks can be matched by identity; nulling them makes a
     * later reply match nothing, and it is then ignored.
     */
    static c_HttpRequest m_startLeagueGameReq;
    static c_HttpRequest m_endLeaguGameReq;
    static c_MultiplayerGame m_leagueGame;
    static c_Multiplayer m_instance;
    public static int m_Create() {
        m_instance = new c_Multiplayer().m_Multiplayer_new();
        return 0;
    }
    c_Multiplayer() {
    }
    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest request) {
        if (request == m_startLeagueGameReq) {
            m_startLeagueGameReq = null;
            // Only a reply that starts with "{" is parsed as a game; an empty reply, the literal
            // "error" or status -1 leaves m_leagueGame null.
            if (request.p_Status() != -1 && request.p_ResponseText().length() != 0 && request.p_ResponseText().compareTo("error") != 0 && bb_std_lang.slice(request.p_ResponseText(), 0, 1).compareTo("{") == 0) {
                c_EnJsonObject jo = new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText());
                if (!jo.p_Contains("gi")) {
                    return;
                }
                // The pending month is forced in only when the account has no month yet (item 20
                // is 0).
                if (c_Account.m_GetItem(20) == 0 && c_Account.m_GetPendingLeagueMonth() != 0) {
                    m_ApplyPendingLeagueMonth(true);
                }
                m_leagueGame = new c_MultiplayerGame().m_MultiplayerGame_new(jo);
            }
        } else if (request == m_endLeaguGameReq) {
            m_endLeaguGameReq = null;
            if (request.p_Status() != -1 && request.p_ResponseText().length() != 0 && request.p_ResponseText().compareTo("error") != 0) {
                bb_std_lang.slice(request.p_ResponseText(), 0, 1).compareTo("{");
            }
        }
    }
    public static int m_StartLeagueGame(int gameMode) {
        // Clears any earlier game and its pending requests first, so a stale reply to a previous
        // start is dropped.
        m_ClearLeagueGame();
        int leagueMonth = m_GetLeagueMonth();
        if (leagueMonth == 0) {
            return 0;
        }
        int league = m_GetLeague();
        // Example: league 13 maps to level item 25, and that item's value is sent as "lv".
        int levelItem = m_GetLevelItem(league);
        if (levelItem == -1) {
            return 0;
        }
        int level = c_Account.m_GetItem(levelItem);
        String data = "&lm=" + String.valueOf(leagueMonth) + "&gm=" + String.valueOf(gameMode) + "&lg=" + String.valueOf(league) + "&lv=" + String.valueOf(level);
        m_startLeagueGameReq = c_Account.m_ServerPost("lgsg", data, "", m_instance, true, true);
        return 0;
    }
    public static int m_GetLevelItem(int league) {
        // Leagues 0..13 map to account items 38 down to 25; anything outside that range gives -1,
        // which makes callers bail out.
        if (league < 0 || league > 13) {
            return -1;
        }
        return 38 - league;
    }
    public static int m_ClearLeagueGame() {
        m_leagueGame = null;
        m_startLeagueGameReq = null;
        m_endLeaguGameReq = null;
        return 0;
    }
    public static int m_OnLeagueGameStarted() {
        if (m_leagueGame == null) {
            return 0;
        }
        int levelItem = m_GetLevelItem(m_leagueGame.m_League);
        if (levelItem == -1) {
            return 0;
        }
        // Advances the stored level by 5, one for each round the game plays through levels
        // m_Level..m_Level+4.
        c_Account.m_SetItem(levelItem, m_leagueGame.m_Level + 5, true, false);
        return 0;
    }
    public static int m_StartLeagueRound() {
        if (m_leagueGame == null) {
            return 0;
        }
        m_leagueGame.p_StartLeagueRound();
        return 0;
    }
    public static int m_OnPlayWord(String word, float start, float end) {
        // Once a winner is set, further input is ignored, so the play recordings and totals stay
        // fixed.
        if (m_leagueGame != null && m_leagueGame.m_Winner == 0) {
            m_leagueGame.p_OnPlayWord(word, start, end);
        }
        return 0;
    }
    public static int m_OnShuffle(float start) {
        if (m_leagueGame != null && m_leagueGame.m_Winner == 0) {
            m_leagueGame.p_OnShuffle(start);
        }
        return 0;
    }
    public static int m_QuitLeagueGame(int playTime) {
        if (m_leagueGame != null && m_leagueGame.m_Winner == 0) {
            m_leagueGame.p_QuitLeagueGame(playTime);
        }
        return 0;
    }
    public static int m_EndLeagueRound(int playTime, int wordCount, int completed) {
        if (m_leagueGame == null) {
            return 0;
        }
        // Returns true only when round 5 has ended, so the result is posted exactly once for each
        // game.
        if (m_leagueGame.p_EndLeagueRound(playTime, wordCount, completed)) {
            String data = m_leagueGame.p_ToJson();
            m_endLeaguGameReq = c_Account.m_ServerPost("lgeg", "", data, m_instance, true, true);
        }
        return 0;
    }
    public static int m_EndLeagueGame() {
        if (m_leagueGame != null) {
            // A game with winner 0 is still running and is kept; ties (3) are cleared without
            // changing stars or the win count.
            if (m_leagueGame.m_Winner != 0) {
                if (m_leagueGame.m_Winner == 2) {
                    int totalWins = c_Account.m_GetItem(23) + 1;
                    c_Account.m_SetItem(23, totalWins, true, false);
                    // A win gives one star, and a second one from the third consecutive win
                    // onward, e.g. win count 2→3 gives two stars.
                    m_AddLeagueStar();
                    if (totalWins >= 3) {
                        m_AddLeagueStar();
                    }
                } else if (m_leagueGame.m_Winner == 1) {
                    c_Account.m_SetItem(23, 0, true, false);
                    // A loss resets the win count and takes a star only in leagues 0..9; it never
                    // demotes a league, because fullDemote is false.
                    if (c_Account.m_GetItem(21) <= 9) {
                        m_RemoveLeagueStar(false);
                    }
                }
                m_leagueGame = null;
            }
        }
        return 0;
    }
    public static boolean m_GetStartingLeagueGame() {
        return m_startLeagueGameReq != null;
    }
    public static int m_GetMaxLeagueStars(int league) {
        // Example: leagues up to 9 hold 5 stars, 10 holds 4, 11 holds 3, 12 holds 2, and 13 or
        // above holds 1.
        if (league <= 9) {
            return 5;
        }
        if (league <= 10) {
            return 4;
        }
        if (league <= 11) {
            return 3;
        }
        if (league <= 12) {
            return 2;
        }
        return 1;
    }
    public static int m_AddLeagueStar() {
        int league = c_Account.m_GetItem(21);
        // An unset league is first stored as league 13 with 1 star. Since league 13 holds 1 star
        // at most, the same call then moves it to league 12 with 1 star.
        if (league == 0) {
            league = 13;
            c_Account.m_SetItem(21, 13, true, false);
            c_Account.m_SetItem(22, 1, true, false);
        }
        int stars = c_Account.m_GetItem(22);
        if (stars < m_GetMaxLeagueStars(league)) {
            c_Account.m_SetItem(22, stars + 1, true, false);
        } else if (league > 1) {
            league--;
            c_Account.m_SetItem(21, league, true, false);
            c_Account.m_SetItem(22, 1, true, false);
        }
        return 0;
    }
    public static int m_RemoveLeagueStar(boolean fullDemote) {
        int league = c_Account.m_GetItem(21);
        if (league == 0) {
            c_Account.m_SetItem(21, 13, true, false);
            c_Account.m_SetItem(22, 1, true, false);
            league = 13;
        }
        int stars = c_Account.m_GetItem(22);
        if (stars > 0) {
            c_Account.m_SetItem(22, stars - 1, true, false);
        } else if (league < 13 && fullDemote) {
            c_Account.m_SetItem(21, league + 1, true, false);
            c_Account.m_SetItem(22, m_GetMaxLeagueStars(league) - 1, true, false);
        }
        return 0;
    }
    public static String m_GetName() {
        String name = c_Account.m_GetPlayer().p_GetName();
        if (name.length() == 0) {
            return "You";
        } else {
            return name;
        }
    }
    /**
     * The player's own month (item 20) wins; if it is 0 or the player is null, the account's
     * pending month is used.
     */
    public static int m_GetPlayerLeagueMonth(c_AccountPlayer player) {
        if (player != null) {
            int month = player.p_GetItem(20);
            if (month != 0) {
                return month;
            }
        }
        return c_Account.m_GetPendingLeagueMonth();
    }
    public static int m_GetLeagueMonth() {
        return m_GetPlayerLeagueMonth(c_Account.m_GetPlayer());
    }
    public static int m_GetPlayerLeague(c_AccountPlayer player) {
        if (player != null) {
            int league = player.p_GetItem(21);
            if (league != 0) {
                return league;
            }
        }
        return 13;
    }
    public static int m_GetLeague() {
        c_AccountPlayer player = c_Account.m_GetPlayer();
        return m_GetPlayerLeague(player);
    }
    public static int m_GetPlayerLeagueStars(c_AccountPlayer player) {
        // The fallback of 1 star matches the 1 star that m_AddLeagueStar and m_RemoveLeagueStar
        // store when they set up an unset league.
        if (player == null || player.p_GetItem(21) == 0) {
            return 1;
        }
        return player.p_GetItem(22);
    }
    public static int m_GetLeagueStars() {
        return m_GetPlayerLeagueStars(c_Account.m_GetPlayer());
    }
    public static boolean m_ApplyPendingLeagueMonth(boolean force) {
        int pendingLeagueMonth = c_Account.m_GetPendingLeagueMonth();
        if (pendingLeagueMonth != 0) {
            int month = c_Account.m_GetItem(20);
            // A pending month replaces an existing one; with no month stored, it is applied only
            // when force is true.
            if (month != 0 || force) {
                if (pendingLeagueMonth != month) {
                    int league = m_GetLeague();
                    // A new month resets leagues 9 and better to 9 and the rest to 13, with 1 star
                    // and no win count.
                    if (league <= 9) {
                        c_Account.m_SetItem(21, 9, true, false);
                    } else {
                        c_Account.m_SetItem(21, 13, true, false);
                    }
                    c_Account.m_SetItem(22, 1, true, false);
                    c_Account.m_SetItem(23, 0, true, false);
                    c_Account.m_ApplyPendingLeagueMonth();
                    return true;
                }
            }
        }
        return false;
    }
    public static String m_GetLeagueMonthTitle() {
        int month = m_GetLeagueMonth();
        int calcMonth = 0;
        if (month != 0) {
            // Keeps the last two decimal digits, e.g. 1207 gives 7 → "JULY"; 0 or any value
            // outside 1..12 gives "".
            calcMonth = month - month / 100 * 100;
        }
        if (calcMonth == 1) {
            return "JANUARY";
        }
        if (calcMonth == 2) {
            return "FEBRUARY";
        }
        if (calcMonth == 3) {
            return "MARCH";
        }
        if (calcMonth == 4) {
            return "APRIL";
        }
        if (calcMonth == 5) {
            return "MAY";
        }
        if (calcMonth == 6) {
            return "JUNE";
        }
        if (calcMonth == 7) {
            return "JULY";
        }
        if (calcMonth == 8) {
            return "AUGUST";
        }
        if (calcMonth == 9) {
            return "SEPTEMBER";
        }
        if (calcMonth == 10) {
            return "OCTOBER";
        }
        if (calcMonth == 11) {
            return "NOVEMBER";
        }
        if (calcMonth == 12) {
            return "DECEMBER";
        }
        return "";
    }
    public static c_MultiplayerGame m_GetLeagueGame() {
        return m_leagueGame;
    }
}
