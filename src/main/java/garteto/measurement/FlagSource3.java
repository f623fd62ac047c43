/*
 * Declares two boolean queries, isEnabled and isActive, for implementers to answer.
 */
package garteto.measurement;

public interface FlagSource3
{
    boolean isEnabled();

    boolean isActive();
}
