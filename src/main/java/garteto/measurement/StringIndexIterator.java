/*
 * Yields the positions of a StringValue's text as decimal strings, one new StringValue per char.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringIndexIterator implements Iterator{
	public final StringValue source;
	public int index;
	
	public StringIndexIterator(StringValue source){
		this.source = source;
		this.index = 0;
	}
	
	@Override
	public final boolean hasNext(){
		return this.index < this.source.value.length();
	}
	
	@Override
	public final Object next(){
		if(this.index >= this.source.value.length()){
			throw new NoSuchElementException();
		}
		// For text "abc" this returns "0", "1", "2", then hasNext is false.
		return new StringValue(String.valueOf(this.index++));
	}
}
