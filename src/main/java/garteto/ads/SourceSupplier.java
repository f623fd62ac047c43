package garteto.ads;

public interface SourceSupplier
{
    AdConfig getDelegate();
}
