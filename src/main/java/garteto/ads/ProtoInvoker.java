package garteto.ads;

public final class ProtoInvoker
  implements Converter
{
  @Override
  public final Object convert(Object paramObject)
  {
    // The argument must be a CachedSizeHolder. It is invoked with 4 and two nulls.
    return ((CachedSizeHolder)paramObject).create(4, null, null);
  }
}
