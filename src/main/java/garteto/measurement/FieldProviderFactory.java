package garteto.measurement;

public abstract interface FieldProviderFactory
{
  public abstract Environment2 create(ScriptValue paramScriptValue);
}
