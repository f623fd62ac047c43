/*
 * Declares one abstract hook that receives two Throwable arguments.
 */
package garteto.measurement;

public abstract class Suppressor
{
    public abstract void suppress(final Throwable p0, final Throwable p1);
}
