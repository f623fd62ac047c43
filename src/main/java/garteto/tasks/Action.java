/*
 * A single operation that takes no argument, returns nothing and declares no checked exceptions.
 */
package garteto.tasks;

public abstract interface Action
{
  public abstract void perform();
}
