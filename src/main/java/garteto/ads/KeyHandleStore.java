package garteto.ads;

import java.security.GeneralSecurityException;

public interface KeyHandleStore {
    ByteFunction getKeyHandle(String str) throws GeneralSecurityException;

    boolean hasKey(String str);
}
