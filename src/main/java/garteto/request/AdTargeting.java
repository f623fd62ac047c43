package garteto.request;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** The targeting a mediation adapter reads from an ad request (public ads API). */
public interface AdTargeting {
    Location getLocation();

    @Deprecated
    boolean isTesting();

    @Deprecated
    int getGender();

    boolean hasUserLocation();

    @Deprecated
    Date getBirthday();

    Set<String> getKeywords();

    int getRequestAgent();
}
