/*
 * Represents the script null: it converts to false, 0 and "null", resolves to the shared
 * ScriptValue.NULL, and rejects every method call with IllegalStateException.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements ScriptValue{
	
	@Override
	public final ScriptValue callMethod(String method, Environment environment, List<ScriptValue> arguments){
		throw new IllegalStateException(String.format("null has no function %s", method));
	}
	
	@Override
	public final int hashCode(){
		// Every NullValue equals every other, so all share one constant hash, keeping equals and
		// hashCode consistent.
		return 1;
	}
	
	@Override
	public final boolean equals(Object o){
		if(o == this){
			return true;
		}
		if(!(o instanceof NullValue)){
			return false;
		}
		return true;
	}
	
	@Override
	public final Iterator<ScriptValue> iterator(){
		return null;
	}
	
	@Override
	public final Boolean asBoolean(){
		return false;
	}
	
	@Override
	public final ScriptValue resolve(){
		return ScriptValue.NULL;
	}
	
	@Override
	public final Double asNumber(){
		return 0d;
	}
	
	@Override
	public final String asString(){
		return "null";
	}
}
