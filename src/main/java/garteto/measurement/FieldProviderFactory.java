/*
 * Interface for building an Environment around one script value.
 */
package garteto.measurement;

public abstract interface FieldProviderFactory
{
  public abstract Environment create(ScriptValue paramScriptValue);
}
