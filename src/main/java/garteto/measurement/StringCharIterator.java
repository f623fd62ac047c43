/*
 * Walks a StringValue's text one char at a time, wrapping each char as a new single-character
 * StringValue.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator implements Iterator{
	public final StringValue source;
	public int index;
	
	@Override
	public final boolean hasNext(){
		return this.index < this.source.value.length();
	}
	
	public StringCharIterator(StringValue source){
		this.source = source;
		this.index = 0;
	}
	
	@Override
	public final Object next(){
		if(this.index >= this.source.value.length()){
			throw new NoSuchElementException();
		}
		// For "ab" this gives "a", then "b", after which hasNext is false.
		return new StringValue(String.valueOf(this.source.value.charAt(this.index++)));
	}
}
