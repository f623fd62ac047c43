/*
 * Message type for a property with a name, a label, numeric values and a repeated list of child
 * nodes of the same type. The static setters take the node to change, reject null strings and set
 * a presence bit in flags_, which the has methods read. Children start as the shared empty list.
 * addChild copies that list to a mutable one on first use, and clearChildren puts the shared empty
 * list back.
 */
package garteto.measurement;

public final class PropertyNode extends GeneratedMessageBase<PropertyNode, TrackerBuilder>
  implements MessageFactory
{
  public static final PropertyNode DEFAULT_INSTANCE;
  /**
   * Starts as the shared empty list, so no list is allocated until a child is added.
   */
  public ProtoList<PropertyNode> children_ = (ProtoList<PropertyNode>) (ProtoList) ObjectArrayList.EMPTY;
  public int flags_;
  public String label_;
  public String name_;
  public float ratio_;
  public long timestamp_;
  public double weight_;
  
  static
  {
    PropertyNode localPropertyNode = new PropertyNode();
    DEFAULT_INSTANCE = localPropertyNode;
    GeneratedMessageBase.defaultInstances.put(PropertyNode.class, localPropertyNode);
  }
  
  public PropertyNode()
  {
    name_ = "";
    label_ = "";
  }
  
  public static void addChild(PropertyNode paramPropertyNode, PropertyNode paramPropertyNode1)
  {
    // Throws NullPointerException for a null child before the list is touched.
    paramPropertyNode1.getClass();
    ProtoList<PropertyNode> localProtoList = paramPropertyNode.children_;
    // copy the list before the first change if it is still shared
    if (!localProtoList.isMutable()) {
      paramPropertyNode.children_ = GeneratedMessageBase.makeMutableList(localProtoList);
    }
    paramPropertyNode.children_.add(paramPropertyNode1);
  }
  
  public static void clearChildren(PropertyNode paramPropertyNode)
  {
    // Replaces the list instead of emptying it, so any other holder of the old list keeps its
    // items.
    paramPropertyNode.children_ = (ProtoList<PropertyNode>) (ProtoList) ObjectArrayList.EMPTY;
  }
  
  public static TrackerBuilder newBuilder()
  {
    return (TrackerBuilder)DEFAULT_INSTANCE.newBuilderInstance();
  }
  
  public static void setLabel(PropertyNode paramPropertyNode, String paramString)
  {
    paramString.getClass();
    // Bit 0x2 marks the label as set, and hasLabel reads the same bit.
    paramPropertyNode.flags_ |= 0x2;
    paramPropertyNode.label_ = paramString;
  }
  
  public static void setName(PropertyNode paramPropertyNode, String paramString)
  {
    paramString.getClass();
    // Bit 0x1 marks the name as set. For example, calling setName and then setLabel leaves flags_
    // at 0x3.
    paramPropertyNode.flags_ |= 0x1;
    paramPropertyNode.name_ = paramString;
  }
  
  public final int childCount()
  {
    return children_.size();
  }
  
  @Override
  public final Object dynamicMethod(int paramInt, Object paramObject1, Object paramObject2)
  {
    // Request numbers start at 1. Request 5 returns a new TrackerBuilder, and request 3 returns
    // field info that ends with this class as the child type.
    switch (paramInt - 1)
    {
    default: 
      return null;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new TrackerBuilder(null);
    case 3: 
      return new PropertyNode();
    case 0: 
      return (byte) 1;
    case 2: 
      Object[] fields = { "", "", "", "", "", "", "", PropertyNode.class };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
    }
  }
  
  public final String getLabel()
  {
    return label_;
  }
  
  public final long getTimestamp()
  {
    return timestamp_;
  }
  
  public final String getName()
  {
    return name_;
  }
  
  public final boolean hasLabel()
  {
    return (flags_ & 0x2) != 0;
  }
  
  public final boolean hasRatio()
  {
    // Bit 0x4 reports whether ratio is present.
    if ((flags_ & 0x4) != 0) {
      return true;
    }
    return false;
  }
  
  public final boolean hasWeight()
  {
    // Bit 0x10 reports whether weight is present.
    if ((flags_ & 0x10) != 0) {
      return true;
    }
    return false;
  }
}
