package garteto.ads;

public final class InstanceHolder2 {
    public static final InstanceProvider2 INSTANCE = new InstanceProvider2();
}
