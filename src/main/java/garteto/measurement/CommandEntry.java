package garteto.measurement;

/**
 * The script commands. Handlers switch on ordinal(), so the order below is fixed: EQUALS is 23,
 * GREATER_THAN 37 ... NOT 47, NOT_EQUALS 48, OR 50.
 */
public enum CommandEntry {
    ADD, AND, APPLY, ASSIGN, BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT,
    BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR, BLOCK, BREAK, CASE, CONST, CONTINUE, CONTROL, CREATE_ARRAY,
    CREATE_OBJECT, DEFAULT, DEFINE_FUNCTION, DIVIDE, DO, EQUALS, EXPRESSION_LIST, FN, FOR_IN, FOR_IN_CONST,
    FOR_IN_LET, FOR_LET, FOR_OF, FOR_OF_CONST, FOR_OF_LET, GET, GET_CONTAINER_VARIABLE, GET_INDEX, GET_PROPERTY,
    GREATER_THAN, GREATER_THAN_EQUALS, IDENTITY_EQUALS, IDENTITY_NOT_EQUALS, IF, LESS_THAN, LESS_THAN_EQUALS,
    MODULUS, MULTIPLY, NEGATE, NOT, NOT_EQUALS, NULL, OR;

    // The command a statement names; an unknown name is rejected.
    public static CommandEntry lookup(String name) {
        for (CommandEntry entry : values()) {
            if (entry.name().equals(name)) {
                return entry;
            }
        }
        throw new IllegalArgumentException("Unsupported commandName " + name);
    }
}
