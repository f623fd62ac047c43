/*
 * Read-only list iterator over the owner's list field, starting at a given index. next, previous
 * and the index methods go to the underlying list iterator. add, set and remove always throw
 * UnsupportedOperationException, so the list cannot change through this iterator.
 */
package garteto.measurement;

import java.util.ListIterator;

public final class StringListIterator
  implements ListIterator
{
  public final ReadOnlyLazyStringList owner;
  public final int startIndex;
  public final ListIterator<String> iterator;
  
  public StringListIterator(ReadOnlyLazyStringList paramUnmodifiableLazyStringList, int paramInt)
  {
    owner = paramUnmodifiableLazyStringList;
    startIndex = paramInt;
    // Follows ListIterator rules: start 0 begins before the first element. For example, start 2
    // gives nextIndex 2 and previousIndex 1.
    iterator = owner.list.listIterator(startIndex);
  }
  
  @Override
  public final void add(Object paramObject)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public final boolean hasNext()
  {
    return iterator.hasNext();
  }
  
  @Override
  public final boolean hasPrevious()
  {
    return iterator.hasPrevious();
  }
  
  @Override
  public final Object next()
  {
    // Returns Object because the class implements the raw ListIterator type.
    return iterator.next();
  }
  
  @Override
  public final int nextIndex()
  {
    return iterator.nextIndex();
  }
  
  @Override
  public final Object previous()
  {
    return iterator.previous();
  }
  
  @Override
  public final int previousIndex()
  {
    return iterator.previousIndex();
  }
  
  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public final void set(Object paramObject)
  {
    throw new UnsupportedOperationException();
  }
}
