package garteto.measurement2;

/**
 * Immutable pairing of a logger owner with a name.
 */
public final class LogKey
{

    public LogKey(LoggerOwner loggerowner, String name)
    {
        owner = loggerowner;
        this.name = name;
    }

    public final LoggerOwner owner;
    public final String name;
}
