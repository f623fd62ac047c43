/*
 * Holds one shared DefaultProvider, created when the class is initialized.
 */
package garteto.ads;

public final class Instances
{
  public static final DefaultProvider instance = new DefaultProvider();
}
