package garteto.measurement;

public interface ClassResolver
{
    MessageLiteOrBuilder resolveInfo(final Class<?> type);
    
    boolean isSupported(final Class<?> type);
}
