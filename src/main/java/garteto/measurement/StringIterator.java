/*
 * Read-only iterator over the owner's list field. hasNext and next delegate to that list's
 * iterator, and remove always throws UnsupportedOperationException.
 */
package garteto.measurement;

import java.util.Iterator;

public final class StringIterator
  implements Iterator<String>
{
  public final ReadOnlyLazyStringList owner;
  public final Iterator<String> delegate;
  
  public StringIterator(ReadOnlyLazyStringList paramUnmodifiableLazyStringList)
  {
    owner = paramUnmodifiableLazyStringList;
    // The delegate is taken once, at construction.
    delegate = owner.list.iterator();
  }
  
  @Override
  public final boolean hasNext()
  {
    return delegate.hasNext();
  }
  
  @Override
  public final String next()
  {
    return delegate.next();
  }
  
  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
}
