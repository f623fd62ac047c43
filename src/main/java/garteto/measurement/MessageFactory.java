/*
 * Interface for message types and builders that can return a parser.
 */
package garteto.measurement;

public abstract interface MessageFactory
{
  public abstract MessageSource getParser();
}
