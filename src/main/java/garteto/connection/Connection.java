package garteto.connection;

/**
 * The result of a failed connection to a Play-services style service (Play's ConnectionResult):
 * its status code, e.g. ServiceClient.SERVICE_MISSING.
 */
public final class Connection {
    public final int statusCode;

    public Connection(int statusCode) {
        this.statusCode = statusCode;
    }
}
