package garteto.ads;

import java.util.List;

/**
 * The names a NamesProvider loads: the request's name list, empty when the request has none.
 */
public final class NamesResult {
    public final List<String> names;

    public NamesResult(List<String> names) {
        this.names = names;
    }
}
