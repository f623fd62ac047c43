package garteto.ads;

public final class AdException3 extends Exception
{
    public final int errorCode;
    
    public AdException3(final int errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;
    }
    
    public AdException3(final int errorCode, final Throwable t) {
        super(t);
        this.errorCode = errorCode;
    }
}
