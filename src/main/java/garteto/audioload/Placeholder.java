/*
 * Declares a class with no members that only implements AdSdkMarker.
 */
package garteto.audioload;

import garteto.ads2.AdSdkMarker;

public class Placeholder implements AdSdkMarker{

}
