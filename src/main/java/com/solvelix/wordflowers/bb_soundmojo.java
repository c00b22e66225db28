/*
 * Forwards channel control to bb_audio and builds c_EnSound and c_EnBank objects through static
 * functions. Channel state and sound playback pass on the callee's int result. The other
 * int-returning functions always return 0.
 */
package com.solvelix.wordflowers;

class bb_soundmojo {
    public static int g_EnChannelState(int channel) {
        return bb_audio.g_ChannelState(channel);
    }

    /**
     * The new bank is not kept here, so the caller only hears of it through onComplete.
     */
    public static int g_EnLoadBankAsync(String path, c_IOnEnLoadBankComplete onComplete) {
        new c_EnBank().m_EnBank_new2(path, onComplete);
        return 0;
    }

    public static c_EnSound g_EnLoadSound(String path) {
        return new c_EnSound().m_EnSound_new(path);
    }

    public static int g_EnLoadSoundAsync(String path, c_IOnEnLoadSoundComplete onComplete) {
        new c_EnSound().m_EnSound_new2(path, onComplete);
        return 0;
    }

    /**
     * A null sound skips p_Play and yields 0.
     */
    public static int g_EnPlaySound(c_EnSound sound, int channel, int flags) {
        if (sound != null) {
            return sound.p_Play(channel, flags);
        }
        return 0;
    }

    public static int g_EnSetChannelPan(int channel, float pan) {
        bb_audio.g_SetChannelPan(channel, pan);
        return 0;
    }

    public static int g_EnSetChannelVolume(int channel, float volume) {
        // Volume is doubled on the way to bb_audio, so 0.5 here reaches it as 1.0.
        bb_audio.g_SetChannelVolume(channel, volume * 2.0f);
        return 0;
    }

    public static int g_EnStopChannel(int channel) {
        bb_audio.g_StopChannel(channel);
        return 0;
    }
}
