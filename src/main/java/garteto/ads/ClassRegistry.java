package garteto.ads;

/**
 * Lookup contract keyed by Class: fetch the entry for a type, or test whether one exists.
 */
public interface ClassRegistry {
   ConnectionState getEntry(Class<?> type);

   boolean hasEntry(Class<?> type);
}
