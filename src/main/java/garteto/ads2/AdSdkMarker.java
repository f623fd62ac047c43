/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package garteto.ads2;

public interface AdSdkMarker {
}
