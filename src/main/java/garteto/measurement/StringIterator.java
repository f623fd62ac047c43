package garteto.measurement;

import java.util.Iterator;

public final class StringIterator
  implements Iterator<String>
{
  public final UnmodifiableLazyStringList owner;
  public final Iterator<String> delegate;
  
  public StringIterator(UnmodifiableLazyStringList paramUnmodifiableLazyStringList)
  {
    owner = paramUnmodifiableLazyStringList;
    delegate = owner.delegate.iterator();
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
