package garteto.ads;

/**
 * Each constant passes a list flag, but the constructor ignores it and stores nothing.
 */
public enum FieldKind
{
    SCALAR(false),  
    VECTOR(true),  
    PACKED_VECTOR(true),  
    MAP(false);
    
    private FieldKind(final boolean isList) {
    }
}
