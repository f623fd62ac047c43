/*
 * Message type that holds a repeated list of Session items, with a shared default instance
 * registered when the class loads. A new instance starts with the shared empty list. addItem swaps
 * in a mutable copy before the first addition. dynamicMethod answers the base class's numbered
 * requests.
 */
package garteto.measurement;

public final class NodeList
  extends GeneratedMessageBase<NodeList, NodeListBuilder>
  implements MessageFactory
{
  public static final NodeList DEFAULT_INSTANCE;
  public ProtoList<Session> items_;
  
  static
  {
    NodeList localNodeList = new NodeList();
    DEFAULT_INSTANCE = localNodeList;
    GeneratedMessageBase.defaultInstances.put(NodeList.class, localNodeList);
  }
  
  public NodeList()
  {
    // Every new instance shares this one empty list until addItem replaces it.
    ProtoList<Session> localProtoList = (ProtoList<Session>) (ProtoList) ObjectArrayList.EMPTY;
    items_ = localProtoList;
  }
  
  public static NodeListBuilder newBuilder()
  {
    return (NodeListBuilder)DEFAULT_INSTANCE.newBuilderInstance();
  }
  
  public static void addItem(NodeList paramNodeList, Session paramSession)
  {
    // getClass throws NullPointerException for a null session, so a null item is rejected before
    // the list changes.
    paramSession.getClass();
    ProtoList<Session> localProtoList = paramNodeList.items_;
    // copy the list before the first change if it is still shared
    if (!localProtoList.isMutable()) {
      paramNodeList.items_ = GeneratedMessageBase.makeMutableList(localProtoList);
    }
    paramNodeList.items_.add(paramSession);
  }
  
  @Override
  public final Object dynamicMethod(int paramInt, Object paramObject1, Object paramObject2)
  {
    // Requests are numbered from 1 and unknown numbers return null. Request 3 returns field info
    // that names Session as the element class.
    switch (paramInt - 1)
    {
    default: 
      return null;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new NodeListBuilder(null);
    case 3: 
      return new NodeList();
    case 0: 
      return (byte) 1;
    case 2: 
      Object[] fields = { "", Session.class };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
    }
  }
}
