// Stand-in for Play services' AdvertisingIdClient (the advertising ID service of the Google Play
// services app). There is no Play services app on this machine, so a read fails as the client does
// when the service is not available, and the caller's own failure path runs.
package garteto.ads;

import android.content.Context;

import java.io.IOException;

public final class AdIdReader {
    public static final class Result {
        public String id;
        public boolean limitAdTracking;
    }

    public static Result read(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }
}
