/*
 * Each create call makes a fresh child Environment of the stored parent and defines the given
 * value in it under the stored key.
 */
package garteto.measurement;

public final class FieldProvider
  implements FieldProviderFactory
{
  public final Environment factory;
  public final String key;
  
  @Override
  public final Environment create(ScriptValue paramScriptValue)
  {
    Environment localEnvironment2 = factory.createChild();
    localEnvironment2.define(key, paramScriptValue);
    return localEnvironment2;
  }
  
  public FieldProvider(Environment paramEnvironment2, String paramString)
  {
    factory = paramEnvironment2;
    key = paramString;
  }
}
