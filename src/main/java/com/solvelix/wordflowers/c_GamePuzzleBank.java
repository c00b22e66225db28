/*
 * Keeps one c_PuzzleBank per bank number in a shared static stack, creating each bank on first
 * use, and builds letter-sorted puzzle ids.
 */
package com.solvelix.wordflowers;

class c_GamePuzzleBank {
    static c_EnStack188 m_puzzleBanks;

    public static c_StringEnMap15 m_GetMultiplayerPuzzleBank(int t_bankId, int t_puzzleBank) {
        // The first request creates and stores the bank and initialises it with p_Init50(false);
        // later calls reuse the same bank.
        c_PuzzleBank t_bank = m_puzzleBanks.p_Get8(t_puzzleBank);
        if (t_bank == null) {
            t_bank = new c_PuzzleBank().m_PuzzleBank_new(t_puzzleBank);
            m_puzzleBanks.p_Set99(t_puzzleBank, t_bank);
            t_bank.p_Init50(false);
        }
        return t_bank.p_GetMultiplayerBank(t_bankId);
    }

    public static c_StringEnMap14 m_GetPuzzleBank(int t_bankId, int t_puzzleBank, boolean t_overrideShare, boolean t_advance) {
        c_PuzzleBank t_bank = m_puzzleBanks.p_Get8(t_puzzleBank);
        if (t_bank == null) {
            t_bank = new c_PuzzleBank().m_PuzzleBank_new(t_puzzleBank);
            m_puzzleBanks.p_Set99(t_puzzleBank, t_bank);
            t_bank.p_Init50(false);
        }
        return t_bank.p_GetBank(t_bankId, t_overrideShare, t_advance);
    }

    public static String m_GetPuzzleId(String t_str) {
        // The id is the string's letters uppercased and sorted, so any arrangement of the same
        // letters gives the same id.
        c_EnStack2 t_iarr = new c_IntEnStack().m_IntEnStack_new(bb_std_lang.toChars(t_str.toUpperCase()));
        t_iarr.p_Sort(true);
        return bb_std_lang.fromChars(t_iarr.p_ToArray2(0));
    }

    public static boolean m_Initialized(int t_puzzleBank) {
        c_PuzzleBank t_bank = m_puzzleBanks.p_Get8(t_puzzleBank);
        if (t_bank == null) {
            t_bank = new c_PuzzleBank().m_PuzzleBank_new(t_puzzleBank);
            m_puzzleBanks.p_Set99(t_puzzleBank, t_bank);
        }
        // A missing bank is created here without the init step, and the result of p_Init50(true)
        // is returned.
        return t_bank.p_Init50(true);
    }
}
