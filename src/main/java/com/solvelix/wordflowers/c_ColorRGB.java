/*
 * Static helpers that convert between packed 0xRRGGBB integers and float[3] channel triples, and
 * that blend, scale or modulate them.
 */
package com.solvelix.wordflowers;

class c_ColorRGB {
  public static int m_Color2(final float[] components) {
    // Casts truncate toward zero before packing, so 127.9 becomes 127.
    return (((int)components[0] << 16) | ((int)components[1] << 8) | (int)components[2]);
  }

  public static float[] m_Components(final int color) {
    final float[] returnArray = new float[3];
    returnArray[0] = m_R(color);
    returnArray[1] = m_G(color);
    returnArray[2] = m_B(color);
    return returnArray;
  }

  public static float[] m_Components2(float[] dest, final int color) {
    // A destination of any length other than 3 is replaced by a new array, so callers must use the
    // returned array.
    if (bb_std_lang.length(dest) != 3) {
      dest = new float[3];
    }
    dest[0] = m_R(color);
    dest[1] = m_G(color);
    dest[2] = m_B(color);
    return dest;
  }

  public static float[] m_Mix(float[] color1, final float[] color2, float mix) {
    // Mix is clamped to 0–1 and a new array is returned. Example: a red channel going from 0 to
    // 200 at mix 0.25 gives 50.
    if (mix < 0.0f) {
      mix = 0.0f;
    }
    if (mix > 1.0f) {
      mix = 1.0f;
    }
    final float mixedRed = color1[0] + ((color2[0] - color1[0]) * mix);
    final float mixedGreen = color1[1] + ((color2[1] - color1[1]) * mix);
    final float mixedBlue = color1[2] + ((color2[2] - color1[2]) * mix);
    color1 = new float[3];
    color1[0] = mixedRed;
    color1[1] = mixedGreen;
    color1[2] = mixedBlue;
    return color1;
  }

  public static int m_Mix2(final int color1, final int color2, final float mix) {
    // Equal colours skip the float round trip.
    if (color1 == color2) {
      return color1;
    }
    return m_Color2(m_Mix(m_Components(color1), m_Components(color2), mix));
  }

  public static int m_Multiply(final int color, final float multiplier) {
    final float[] components = m_Components(color);
    for (int i = 0; i < 3; i++) {
      components[i] *= multiplier;
      // Only the upper bound is capped, at 255.
      if (components[i] > 255.0f) {
        components[i] = 255.0f;
      }
    }
    return m_Color2(components);
  }

  public static float[] m_Multiply2(final float[] components1, final float[] components2) {
    // Channel-wise modulation scaled back by 255. Example: 200 times 128 over 255 gives about
    // 100.4, and a channel of 255 leaves the other channel unchanged.
    final float red = components1[0] * components2[0] / 255.0f;
    final float green = components1[1] * components2[1] / 255.0f;
    final float blue = components1[2] * components2[2] / 255.0f;
    final float[] returnArray = new float[3];
    returnArray[0] = red;
    returnArray[1] = green;
    returnArray[2] = blue;
    return returnArray;
  }

  public static float[] m_Multiply3(final int color1, final float[] components2) {
    return m_Multiply2(m_Components(color1), components2);
  }

  public static float m_B(final int color) {
    return color & 255;
  }

  public static int m_Color(final float r, final float g, final float b) {
    return ((int)r << 16) | ((int)g << 8) | (int)b;
  }

  public static float m_G(final int color) {
    return (color >> 8) & 255;
  }

  public static float m_R(final int color) {
    return (color >> 16) & 255;
  }
}
