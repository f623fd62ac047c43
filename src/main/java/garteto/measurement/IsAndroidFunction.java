/*
 * Script function named isAndroid that ignores its environment and arguments and always returns
 * ScriptValue.TRUE.
 */
package garteto.measurement;

import java.util.List;

public final class IsAndroidFunction extends AbstractObjectValue {
  public IsAndroidFunction() {
    super("isAndroid");  
  }

  @Override
  public final ScriptValue call(Environment env, List<ScriptValue> args) {
    return ScriptValue.TRUE;  
  }
}
