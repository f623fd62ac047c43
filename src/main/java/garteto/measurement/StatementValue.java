/*
 * Holds an unevaluated statement as a name and a list of child values. Every conversion and
 * callMethod throws IllegalStateException, iterator returns null, and resolve returns the
 * statement itself. Equality and hashing compare the name, which may be null, and the children.
 */
package garteto.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatementValue implements ScriptValue{
	public final String name;
	public final ArrayList<ScriptValue> children;
	
	public StatementValue(String name, List<ScriptValue> statements){
		this.name = name;
		// Children are copied into a new list, so later changes to the caller's list do not alter
		// this statement.
		children = new ArrayList<>();
		children.addAll(statements);
	}
	
	@Override
	public final Double asNumber(){
		throw new IllegalStateException("Statement cannot be cast as Double");
	}
	
	@Override
	public final String asString(){
		throw new IllegalStateException("Statement cannot be cast as String");
	}
	
	@Override
	public final ScriptValue callMethod(String method, Environment environment, List<ScriptValue> arguments){
		throw new IllegalStateException("Statement is not an evaluated entity");
	}
	
	@Override
	public final boolean equals(Object o){
		if(this == o){
			return true;
		}
		if(!(o instanceof StatementValue)){
			return false;
		}
		
		StatementValue other = (StatementValue)o;
		if(this.name != null? !this.name.equals(other.name) : other.name != null){
			return false;
		}
		return this.children.equals(other.children);
	}
	
	@Override
	public final Boolean asBoolean(){
		throw new IllegalStateException("Statement cannot be cast as Boolean");

	}
	
	@Override
	public final int hashCode(){
		// Combines the name hash, or 0 when the name is null, with the list hash; a null name
		// gives just children.hashCode().
		return 31 * (this.name != null ? this.name.hashCode() : 0) + this.children.hashCode();
	}
	
	@Override
	public final Iterator<ScriptValue> iterator(){
		return null;
	}
	
	@Override
	public final ScriptValue resolve(){
		return this;
	}
}
