/*
 * Holds an RGB colour as three 0–255 integer channels. It can be built from channels, an array,
 * another colour, a colour name or a packed 0xRRGGBB integer. Each constructor delegates to one of
 * the p_Set overloads, and p_GetHex packs the channels back.
 */
package com.solvelix.wordflowers;

class c_Color {
  int m_r = 0;
  int m_g = 0;
  int m_b = 0;
  /**
   * Hue, saturation, brightness and the RGB values they were last synced with. Among the methods
   * here only p_Set23 touches them, by copying them.
   */
  float m__hue = 0.0f;
  float m__sat = 0.0f;
  float m__bri = 0.0f;
  int m__HsbSyncRed = 0;
  int m__HsbSyncGrn = 0;
  int m__HsbSyncBlu = 0;

  public final c_Color m_Color_new(final int red, final int green, final int blue) {
    p_Set21(red, green, blue);
    return this;
  }

  public final c_Color m_Color_new2(final int[] components) {
    p_Set22(components);
    return this;
  }

  public final c_Color m_Color_new3(final c_Color color) {
    p_Set23(color);
    return this;
  }

  public final c_Color m_Color_new4(final String light) {
    p_Set24(light);
    return this;
  }

  public final c_Color m_Color_new5(final int light) {
    p_Set20(light);
    return this;
  }

  public final c_Color m_Color_new6() {
    p_Set20(0);
    return this;
  }

  public final int p_GetHex() {
    return (m_r << 16) | (m_g << 8) | m_b;
  }

  /**
   * Masking with 255 keeps each channel in range without clamping. Example: 0x123456 gives r 18, g
   * 52, b 86.
   */
  public final void p_Set20(final int light) {
    this.m_r = (light >> 16) & 255; // Red component
    this.m_g = (light >> 8) & 255; // Green component
    this.m_b = light & 255; // Blue component
  }

  public final void p_Set21(final int red, final int green, final int blue) {
    this.m_r = bb_math.g_Clamp(red, 0, 255); // Red component
    this.m_g = bb_math.g_Clamp(green, 0, 255); // Green component
    this.m_b = bb_math.g_Clamp(blue, 0, 255); // Blue component
  }

  /**
   * Reads only the first three elements and clamps each to 0–255; an array shorter than three
   * throws.
   */
  public final void p_Set22(final int[] components) {
    this.m_r = bb_math.g_Clamp(components[0], 0, 255); // Red component
    this.m_g = bb_math.g_Clamp(components[1], 0, 255); // Green component
    this.m_b = bb_math.g_Clamp(components[2], 0, 255); // Blue component
  }

  public final void p_Set23(final c_Color source) {
    this.m_r = source.m_r; // Red component
    this.m_g = source.m_g; // Green component
    this.m_b = source.m_b; // Blue component
    m__hue = source.m__hue;
    m__sat = source.m__sat;
    m__bri = source.m__bri;
    m__HsbSyncRed = source.m__HsbSyncRed;
    m__HsbSyncGrn = source.m__HsbSyncGrn;
    m__HsbSyncBlu = source.m__HsbSyncBlu;
  }

  public final void p_Set24(final String light) {
    p_Set20(bb_colornames.g_NamedHtmlColor(light));
  }

  public final int p_ToInt() {
    return p_GetHex();
  }
}
