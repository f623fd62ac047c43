/*
 * Builder for NodeList. addItem builds the given session builder and appends the result to the
 * instance being built. getFirst reads item 0.
 */
package garteto.measurement;

public final class NodeListBuilder extends MessageBuilder<NodeList, NodeListBuilder>
  implements MessageFactory
{
  public NodeListBuilder()
  {
    super(NodeList.DEFAULT_INSTANCE);
  }
  
  public final Session getFirst()
  {
    return ((NodeList)instance).items_.get(0);
  }
  
  public final NodeListBuilder addItem(EventBuilder2 paramSessionBuilder)
  {
    // the instance is copied before it is changed after a build
    if (isBuilt)
    {
      makeMutableCopy();
      isBuilt = false;
    }
    NodeList.addItem((NodeList)instance, paramSessionBuilder.build());
    return this;
  }
  
  /**
   * Ignores its argument and starts from the default instance.
   */
  public NodeListBuilder(MessageMarker paramNodeListAccess)
  {
    super(NodeList.DEFAULT_INSTANCE);
  }
}
