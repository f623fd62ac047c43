/*
 * Maps two input strings to one result string; each implementation defines the mapping.
 */
package garteto.measurement2;

public interface StringResolver {
    String resolve(String paramString1, String paramString2);
}
