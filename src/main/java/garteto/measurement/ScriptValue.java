/*
 * Common interface for script values: conversion to string, number and boolean, method calls,
 * iteration and resolve. Shared constants cover undefined, null, both booleans and the empty
 * string. Three more are ReferenceValue instances labelled continue, break and return.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue{
	
	public final static ScriptValue UNDEFINED = new UndefinedValue();
	public final static ScriptValue NULL = new NullValue();
	public final static ScriptValue CONTINUE = new ReferenceValue("continue");
	public final static ScriptValue BREAK = new ReferenceValue("break");
	public final static ScriptValue RETURN = new ReferenceValue("return");
	public final static ScriptValue TRUE = new BooleanValue(true);
	public final static ScriptValue FALSE = new BooleanValue(false);
	public final static ScriptValue EMPTY = new StringValue("");

	ScriptValue callMethod(String name, Environment environment, List<ScriptValue> arguments);
	
	String asString();
	
	Double asNumber();
	
	Boolean asBoolean();
	
	Iterator<ScriptValue> iterator();
	
	ScriptValue resolve();
	
}
