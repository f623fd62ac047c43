/*
 * Pair of two final strings with value equality: equals requires both strings to match, while
 * hashCode hashes their concatenation.
 */
package garteto.ads;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair other = (StringPair) obj;
        String str = this.first;
        String str2 = other.first;
        if (str.equals(str2) && this.second.equals(other.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        String str2 = this.second;
        // The pairs ("ab","c") and ("a","bc") get the same hash but aren't equal, which the
        // equals/hashCode contract allows; a null string is counted as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + String.valueOf(str2).length());
        sb.append(str);
        sb.append(str2);
        return sb.toString().hashCode();
    }
}
