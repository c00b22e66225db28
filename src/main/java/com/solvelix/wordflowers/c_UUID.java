/*
 * Delegates to NativeUUID.GenerateUUID and returns its string directly.
 */
package com.solvelix.wordflowers;

class c_UUID {
    c_UUID() {
    }

    public static String m_GenerateUUID() {
        return NativeUUID.GenerateUUID();
    }
}
