package garteto.ads;

public final class ErrorCodeCheck implements Validator
{
    public static final Validator INSTANCE;
    
    static {
        INSTANCE = new ErrorCodeCheck();
    }
    
    @Override
    public final boolean accept(final int n) {
        final AdErrorInfo.Code fromValue = AdErrorInfo.Code.fromValue(n);
        return fromValue != null;
    }
}
