/*
 * Holds one ad request's settings in final fields. The ad unit id is taken from the ExtraInfo's
 * versionString, so a null ExtraInfo makes the constructor throw.
 */
package garteto.ads;

import org.json.JSONObject;

public final class RequestParams {
    public final String adType;
    public final String adUnitId;
    public final JSONObject json;
    public final String name;
    public final boolean test;

    public RequestParams(String adType, ExtraInfo extraInfo, String name, JSONObject json, boolean test) {
        this.adUnitId = extraInfo.versionString;
        this.json = json;
        this.adType = adType;
        this.name = name;
        this.test = test;
    }
}
