package garteto.ads;

import java.io.IOException;

public abstract class UnknownFieldHandler<T, B> {
  public abstract void addLengthDelimited(B unknownFields, int fieldNumber, ByteString value);

  public abstract void setBuilderToMessage(Object message, B unknownFields);

  public abstract B newBuilderFromMessage(Object message);

  public abstract B newBuilder();

  public abstract boolean shouldDiscardUnknownFields(TagReader unusedTagReader);

  /**
   * Reads a single tag and corresponding value from {@code reader} and stores the value in {@code
   * unknownFields}.
   *
   * @return {@code false} if this tag represents the end of the group being read, {@code true}
   *     otherwise.
   */
  public final boolean mergeFrom(B unknownFields, TagReader reader) throws IOException {
    int tag = reader.tag;
    // The tag packs the field number above the three wire-type bits. For example, tag 26 is field
    // 3 with wire type 2 (26 = 3 << 3 | 2).
    int fieldNumber = tag >>> 3;
    // The low three bits of the tag hold the wire type.
    switch (tag & 7) {
      // Every stored key is the tag rebuilt from the field number and the wire type, so a field is
      // kept under the same tag it arrived with.
      case 0:
        long varintValue = reader.readInt64();
        ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3, varintValue);
        return true;
      case 1:
        long fixed64Value = reader.readFixed64();
        ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3 | 1, fixed64Value);
        return true;
      case 2:
        ByteString lengthDelimitedValue = reader.readBytes();
        addLengthDelimited(unknownFields, fieldNumber, lengthDelimitedValue);
        return true;
      case 3:
        UnknownFieldSetLite subFields = UnknownFieldSetLite.newInstance();
        int startGroupTag = fieldNumber << 3;
        int endGroupTag = startGroupTag | 4;
        // Reads nested fields until a nested call returns false at an end-group tag or the input
        // ends.
        while (reader.getFieldNumber() != Integer.MAX_VALUE
            && mergeFrom((B) subFields, reader)) {
          // Do nothing.
        }
        // The loop also stops at end of input, so the last tag must be the end group for this same
        // field number.
        if (endGroupTag != reader.tag) {
          throw ProtocolErrors.invalidEndTag();
        }
        // The group is frozen before it is stored in the parent.
        subFields.mutable = false;
        ((UnknownFieldSetLite) unknownFields).storeField(startGroupTag | 3, subFields);
        return true;
      case 4:
        // End of the group being read.
        return false;
      case 5:
        int fixed32Value = reader.readFixed32();
        ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3 | 5, fixed32Value);
        return true;
      default:
        // Wire types 6 and 7 are rejected.
        throw ProtocolErrors.invalidWireType();
    }
  }
}
