/*
 * Final class that declares no fields or methods.
 */
package garteto.ads;

public final class ConstantsHolder {
}
