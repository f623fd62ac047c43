/*
 * Suppressor whose suppress ignores both arguments, including the primary throwable.
 */
package garteto.measurement;

public final class SuppressingHandler extends Suppressor {
    // Suppressed exceptions are dropped.
    @Override
    public final void suppress(Throwable primary, Throwable suppressed) {
    }
}
