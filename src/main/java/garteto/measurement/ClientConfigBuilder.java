/*
 * Builder for ClientConfig. Both constructors start from the shared default instance, and the
 * second one ignores its argument.
 */
package garteto.measurement;

public final class ClientConfigBuilder extends MessageBuilder<ClientConfig, ClientConfigBuilder>
  implements MessageFactory
{
  public ClientConfigBuilder()
  {
    super(ClientConfig.DEFAULT_INSTANCE);
  }
  
  public ClientConfigBuilder(MessageMarker paramConfigAccess)
  {
    super(ClientConfig.DEFAULT_INSTANCE);
  }
}
