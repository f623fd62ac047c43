/*
 * Routes a message type to whichever of two delegate resolvers reports support for it, asking them
 * in array order.
 */
package garteto.measurement;

/**
 * A factory that queries the first two of its message info factories for a
 * given message type.
 */
public final class CompositeMessageInfoFactory implements ClassResolver {
    /**
     * The varargs array is stored as passed. Only entries 0 and 1 are consulted, so it needs at
     * least two non-null resolvers, and any extra entries are ignored.
     */
    public final ClassResolver[] factories;

    public CompositeMessageInfoFactory(ClassResolver... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo resolveInfo(Class<?> clazz) {
        ClassResolver[] factories = this.factories;
        // Order decides ties: with resolvers A and B that both support a class, A's info is
        // returned. If A rejects it and B accepts it, B's info is returned.
        for (int i = 0; i < 2; i++) {
            ClassResolver factory = factories[i];
            if (factory.isSupported(clazz)) {
                return factory.resolveInfo(clazz);
            }
        }
        // Reached only when neither resolver supports the class.
        String name = clazz.getName();

        String concat = name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: ");

        throw new UnsupportedOperationException(concat);
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        ClassResolver[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }
}
