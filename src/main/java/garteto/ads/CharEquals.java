package garteto.ads;

import garteto.text.StringHelper;

/** Matches a single character. */
public final class CharEquals extends CharMatcher {
  public final char match;

  public CharEquals(char match) {
    this.match = match;
  }

  @Override
  public final boolean matches(char c) {
    return c == match;
  }

  @Override
  public final String toString() {
    char remaining = match;
    // Written as a \\uXXXX escape, lowest hex digit last
    char[] hexDigits = {'\\', 'u', '\0', '\0', '\0', '\0'};
    for (int i = 0; i < 4; i++) {
      hexDigits[5 - i] = "0123456789ABCDEF".charAt(remaining & 0xf);
      remaining >>= 4;
    }
    String shown = String.copyValueOf(hexDigits);
    return StringHelper.appendAll(StringHelper.builderFor(shown, 18), "CharMatcher.is('", shown, "')");
  }
}
