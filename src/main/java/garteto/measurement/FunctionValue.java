/*
 * Represents a script function as parameter names, a list of body values and a captured
 * Environment. call creates a child of that captured scope and binds the arguments, each resolved
 * in the caller's environment. It then resolves the body values in order until one yields a
 * ReferenceValue, whose target it returns. resolve returns a copy with its own lists but the same
 * scope.
 */
package garteto.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionValue extends AbstractObjectValue implements PropertyHolder{
	public final List<String> paramNames;
	public Environment scope;
	public final List<ScriptValue> body;
	
	public FunctionValue(FunctionValue other){
		super(other.className);
		paramNames = new ArrayList(other.paramNames.size());
		paramNames.addAll(other.paramNames);
		body = new ArrayList(other.body.size());
		body.addAll(other.body);
		scope = other.scope;
	}
	
	@Override
	public final ScriptValue call(Environment environment, List<ScriptValue> arguments){
		Environment scope1 = this.scope.createChild();
		// Bind parameters; missing arguments become undefined
		int i = 0;
		while(i < this.paramNames.size()){
			if(i < arguments.size()){
				// Arguments past the last parameter are never read: two names and three arguments
				// bind only the first two.
				scope1.define(this.paramNames.get(i), environment.resolve(arguments.get(i)));
			} else
			{
				scope1.define(this.paramNames.get(i), ScriptValue.UNDEFINED);
			}
			i++;
		}
		
		// Run the body until a control value carries the result
		Iterator<ScriptValue> iterator = this.body.iterator();
		while(iterator.hasNext()){
			ScriptValue o = scope1.resolve((iterator.next()));
			if(o instanceof StatementValue){
					o = scope1.resolve((o));
			}
			if(o instanceof ReferenceValue){
				return ((ReferenceValue)o).target;
			}
		}
		
		// Reached when the body is empty or no value produced a ReferenceValue.
		return ScriptValue.UNDEFINED;
	}
	
	@Override
	public final ScriptValue resolve(){
		return new FunctionValue(this);
	}
	
	public FunctionValue(String name, List<ScriptValue> paramNames, List<ScriptValue> body, Environment scope){
		super(name);
		this.paramNames = new ArrayList();
		this.scope = scope;
		if(!paramNames.isEmpty()){
			Iterator<ScriptValue> it = paramNames.iterator();
			while(it.hasNext()){
				this.paramNames.add(it.next().asString());
			}
		}
		this.body = new ArrayList(body);
	}
}
