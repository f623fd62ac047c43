package garteto.measurement;

public final class AppBuilder extends MessageBuilder<ListMessage, AppBuilder>
  implements MessageFactory
{
  public AppBuilder()
  {
    super(ListMessage.DEFAULT_INSTANCE);
  }
}
