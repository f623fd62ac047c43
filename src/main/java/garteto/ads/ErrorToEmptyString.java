package garteto.ads;

public final class ErrorToEmptyString implements ValueMapper {
    public static final ValueMapper INSTANCE = new ErrorToEmptyString();

    @Override
    public final Object apply(Object obj) {
        Exception exc = (Exception) obj;
        return "";
    }
}
