package garteto.ads;

public final class FieldAccessor extends WireMerger {

  @Override
  public final void setUnknownFields(Object from, Object fields) {
    UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) fields;
    ((CachedSizeHolder) from).unknownFields = unknownFields;
  }

  @Override
  public final void addLengthDelimited(Object fields, int number, ByteString bytes) {
    // Tag of the field number with wire type 2 (length-delimited).
    ((UnknownFieldSetLite) fields).storeField(number << 3 | 2, bytes);
  }

  @Override
  public final Object getMutableFields(Object from) {
    CachedSizeHolder message = ((CachedSizeHolder) from);
    UnknownFieldSetLite unknownFields = message.unknownFields;

    if (unknownFields == UnknownFieldSetLite.EMPTY) {
      unknownFields = UnknownFieldSetLite.newInstance();
      message.unknownFields = unknownFields;
    }

    return unknownFields;
  }

  @Override
  public final Object newFields() {
    return UnknownFieldSetLite.newInstance();
  }

  @Override
  public final boolean shouldMerge(TagReader reader) {
    return false;
  }
}
