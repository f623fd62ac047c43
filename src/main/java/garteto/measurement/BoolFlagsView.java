package garteto.measurement;

public interface BoolFlagsView
{
    boolean isDefault();
    
    boolean isEnabled();
}
