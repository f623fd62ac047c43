package garteto.ads;

public final class SupplierFactory implements Provider
{
    @Override
    public final Object get() {
        return new UserStore();
    }
}
