package garteto.ads;

public final class ProtoInvoker
  implements Converter
{
  @Override
  public final Object convert(Object paramObject)
  {
    // The argument must be a ProtoMessage. It is invoked with 4 and two nulls.
    return ((ProtoMessage)paramObject).dynamicMethod(4, null, null);
  }
}
