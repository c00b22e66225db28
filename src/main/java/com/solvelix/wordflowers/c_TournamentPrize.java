/*
 * Describes a prize by a type code and an amount, and picks its image name. p_GetImage handles
 * types 1 to 5. The static crown helpers return "" or 0 whatever their arguments.
 */
package com.solvelix.wordflowers;

class c_TournamentPrize {
    int m_Type = 0;
    int m_Amount = 0;

    public static String m_CrownImage(int r_rank) {
        return "";
    }

    public static String m_CrownImage2(int r_r1, int r_r2, int r_r3, int r_r4, int r_r5) {
        return "";
    }

    public static String m_CrownOverlay(int r_rank) {
        return "";
    }

    public static String m_CrownOverlay2(int r_x, int r_r2, int r_r3, int r_r4, int r_r5) {
        return "";
    }

    c_TournamentPrize() {
    }

    /**
     * Stores both values as given, with no range check, and returns this for chaining.
     */
    public final c_TournamentPrize m_TournamentPrize_new(int r_type, int r_amount) {
        this.m_Type = r_type;
        this.m_Amount = r_amount;
        return this;
    }

    /**
     * Places 0, 1 and 2 get their own image per type, and any other place, negative ones included,
     * gets the type's generic image. For example, type 2 place 1 gives "prize_hint2" and type 2
     * place 5 gives "gift_reward_hint_128". An unknown type returns "".
     */
    public final String p_GetImage(int r_place) {
        if (this.m_Type == 1) {
            if (r_place == 0) {
                return "prize_coin1";
            }
            if (r_place == 1) {
                return "prize_coin2";
            }
            if (r_place == 2) {
                return "prize_coin3";
            }
            return "store_coins_2";
        }
        if (this.m_Type == 2) {
            if (r_place == 0) {
                return "prize_hint1";
            }
            if (r_place == 1) {
                return "prize_hint2";
            }
            if (r_place == 2) {
                return "prize_hint3";
            }
            return "gift_reward_hint_128";
        }
        if (this.m_Type == 3) {
            if (r_place == 0) {
                return "prize_dhint1";
            }
            if (r_place == 1) {
                return "prize_dhint2";
            }
            if (r_place == 2) {
                return "prize_dhint3";
            }
            return "gift_reward_dhint_128";
        }
        if (this.m_Type == 4) {
            if (r_place == 0) {
                return "prize_rockets1";
            }
            if (r_place == 1) {
                return "prize_rockets2";
            }
            if (r_place == 2) {
                return "prize_rockets3";
            }
            return "gift_reward_multihint_128";
        }
        if (this.m_Type == 5) {
            if (r_place == 0) {
                return "prize_bees1";
            }
            if (r_place == 1) {
                return "prize_bees2";
            }
            if (r_place == 2) {
                return "prize_bees3";
            }
            return "gift_reward_spellingbee_128";
        }
        return "";
    }

    public static int m_Crown(int r_rank) {
        return 0;
    }

    public final c_TournamentPrize m_TournamentPrize_new2() {
        return this;
    }
}
