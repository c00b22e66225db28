/*
 * Map of game levels whose key order comes from p_Compare10, which delegates to
 * c_GameLevel.m_Compare.
 */
package com.solvelix.wordflowers;

class c_GameLevelsMap extends c_EnMap31 {
    public final c_GameLevelsMap m_GameLevelsMap_new() {
        super.m_EnMap_new();
        return this;
    }

    @Override
    public final int p_Compare10(c_GameLevel lhs, c_GameLevel rhs) {
        return c_GameLevel.m_Compare(lhs, rhs);
    }

}
