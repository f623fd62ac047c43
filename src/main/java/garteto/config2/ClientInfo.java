/*
 * Client information type with two constructors: a long form with locale, country, API level and
 * app type, and a short form.
 */
package garteto.config2;

public class ClientInfo {

    public ClientInfo(String id, String address, String name, String locale, String country,
               String platform, boolean optOut, int apiLevel, int appType) {

    }

    public ClientInfo(String id, String address, String name, String platform, boolean optOut) {

    }
}
