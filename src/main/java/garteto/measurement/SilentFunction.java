/*
 * Script function named silent that ignores its arguments and returns the function object itself.
 */
package garteto.measurement;

import java.util.List;

public final class SilentFunction extends AbstractObjectValue {
  public SilentFunction() {
    super("silent");  
  }

  @Override
  public final ScriptValue call(Environment env, List<ScriptValue> args) {
    return this;  
  }
}
