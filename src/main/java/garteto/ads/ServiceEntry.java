package garteto.ads;

/**
 * An entry of a ServiceEntryGroup; the group reads nothing from it.
 */
public final class ServiceEntry {
}
