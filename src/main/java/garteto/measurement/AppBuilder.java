/*
 * Builder for AppConfig messages that starts from the shared default AppConfig instance.
 */
package garteto.measurement;

public final class AppBuilder extends MessageBuilder<AppConfig, AppBuilder>
  implements MessageFactory
{
  public AppBuilder()
  {
    super(AppConfig.DEFAULT_INSTANCE);
  }
}
