package garteto.ads;

import java.util.Iterator;

/** An iterable that always hands out the shared iterator from {@link EmptyIterables}. */
public final class EmptyIterable implements Iterable<Object> {

  @Override
  public final Iterator<Object> iterator() {
    // Every call returns the same shared iterator instance.
    return EmptyIterables.emptyIterator;
  }
}
