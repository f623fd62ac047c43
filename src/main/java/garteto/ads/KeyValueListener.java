package garteto.ads;

import javax.annotation.ParametersAreNonnullByDefault;

/** Receives key and value pairs. */
@ParametersAreNonnullByDefault
public interface KeyValueListener {

    /**
     * Both arguments are non-null by the type's annotation.
     */
    void onKeyValue(String key, String value);

}
