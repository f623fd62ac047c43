/*
 * Message type that holds client configuration fields, with a shared default instance registered
 * when the class loads. dynamicMethod answers numbered requests from the message base class.
 * hasEnabled reads the lowest bit of the flags_ presence mask.
 */
package garteto.measurement;

public final class ClientConfig extends GeneratedMessageBase<ClientConfig, ClientConfigBuilder>
  implements MessageFactory
{
  public static final ClientConfig DEFAULT_INSTANCE;
  public int flags_;
  public int level_;
  public ConfigMessage2 settings_;
  public boolean verbose_;
  public boolean debugMode_;
  public boolean trace_;
  public String tag_ = "";
  
  static
  {
    ClientConfig localClientConfig = new ClientConfig();
    DEFAULT_INSTANCE = localClientConfig;
    // Storing the default under its class lets it be looked up by ClientConfig.class.
    GeneratedMessageBase.defaultInstances.put(ClientConfig.class, localClientConfig);
  }
  
  public static ClientConfigBuilder newBuilder()
  {
    return (ClientConfigBuilder)DEFAULT_INSTANCE.newBuilderInstance();
  }
  
  @Override
  public final Object dynamicMethod(int paramInt, Object paramObject1, Object paramObject2)
  {
    // Requests are numbered from 1, so case 0 is request 1 and unknown numbers return null. For
    // example, request 6 returns the default instance and request 5 a new builder.
    switch (paramInt - 1)
    {
    default: 
      return null;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new ClientConfigBuilder(null);
    case 3: 
      return new ClientConfig();
    case 0: 
      // Request 1 answers with the byte 1.
      return (byte) 1;
    case 2: 
      Object[] fields = { "", "", "", "", "", "", "" };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
    }
  }
  
  public final String getTag()
  {
    return tag_;
  }
  
  public final boolean hasEnabled()
  {
    if ((flags_ & 1) != 0) {
      return true;
    }
    return false;
  }
  
  public final int getLevel()
  {
    return level_;
  }
}
