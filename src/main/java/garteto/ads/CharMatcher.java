package garteto.ads;

/** Decides for each char whether it matches. */
public abstract class CharMatcher {
    public abstract boolean matches(char c);

    /** Index of the first matching char at or after start, or -1. */
    public int indexOfMatch(CharSequence sequence, int start) {
        int length = sequence.length();
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
