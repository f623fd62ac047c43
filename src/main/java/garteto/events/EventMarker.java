/*
 * Empty interface with no members, so implementing it adds no behaviour.
 */
package garteto.events;

public abstract interface EventMarker
{
}
