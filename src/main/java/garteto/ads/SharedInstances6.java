package garteto.ads;

public final class SharedInstances6 {
    public static final SharedObject INSTANCE = new SharedObject();
}
