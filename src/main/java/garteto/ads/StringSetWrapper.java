package garteto.ads;

import java.util.Set;

/** Holds the set of strings its factory was given. */
public final class StringSetWrapper {
    public final Set<String> strings;

    public StringSetWrapper(Set<String> strings) {
        this.strings = strings;
    }
}
