package garteto.ads;

/**
 * Holds one InstanceHolder, created at class load and shared by every caller.
 */
public final class SharedInstances2
{
    public static final InstanceHolder instance;
    
    static {
        instance = new InstanceHolder();
    }
}
