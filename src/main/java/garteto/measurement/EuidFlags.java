/*
 * Read-only view of two boolean switches, EUID client dev and EUID service.
 */
package garteto.measurement;

public interface EuidFlags {
    boolean isClientDevEnabled();

    boolean isServiceEnabled();
}
