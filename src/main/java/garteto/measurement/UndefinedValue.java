/*
 * Represents the script undefined: it converts to NaN, false and "undefined", resolves to the
 * shared ScriptValue.UNDEFINED, and rejects every method call with IllegalStateException.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements ScriptValue{

	@Override
	public final ScriptValue callMethod(String method, Environment environment, List<ScriptValue> arguments){
		throw new IllegalStateException(String.format("Undefined has no function %s", method));
	}
	
	@Override
	public final boolean equals(Object o){
		if(o == this){
			return true;
		}
		if(!(o instanceof UndefinedValue)){
			return false;
		}
		return true;
	}
	
	@Override
	public final Double asNumber(){
		// NaN rather than the 0 that NullValue gives, so arithmetic on undefined yields NaN.
		return Double.NaN;
	}
	
	@Override
	public final Boolean asBoolean(){
		return false;
	}
	
	@Override
	public final String asString(){
		return "undefined";
	}
	
	@Override
	public final Iterator<ScriptValue> iterator(){
		return null;
	}
	
	@Override
	public final ScriptValue resolve(){
		return ScriptValue.UNDEFINED;
	}
}
