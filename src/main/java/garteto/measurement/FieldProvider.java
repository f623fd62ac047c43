package garteto.measurement;

public final class FieldProvider
  implements FieldProviderFactory
{
  public final Environment2 factory;
  public final String key;
  
  @Override
  public final Environment2 create(ScriptValue paramScriptValue)
  {
    Environment2 localEnvironment2 = factory.createChild();
    localEnvironment2.define(key, paramScriptValue);
    return localEnvironment2;
  }
  
  public FieldProvider(Environment2 paramEnvironment2, String paramString)
  {
    factory = paramEnvironment2;
    key = paramString;
  }
}
