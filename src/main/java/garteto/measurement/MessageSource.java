package garteto.measurement;

import java.io.IOException;

public interface MessageSource extends MessageFactory
{
    ByteString getDefaultInstance();
    
    AbstractMessageBuilder getSerializedValue();
    
    int getSerializedSize();
    
    AbstractMessageBuilder getUnknownFields();
    
    void writeTo(final ProtoSink sink) throws IOException;
}
