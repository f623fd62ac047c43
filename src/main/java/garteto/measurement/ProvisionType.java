/*
 * Enum of two provisioning kinds, each carrying a fixed int number, 1 and 2.
 */
package garteto.measurement;

public enum ProvisionType implements Marker {
    RADS(1),
    PROVISIONING(2);
    
    public final int number;

    private ProvisionType(int number) {
        this.number = number;
    }

    @Override
    public final String toString() {
        // Builds text like <ClassName@hex number=1 name=RADS> from the class name, the identity
        // hash in hex, the number and the name, rather than the enum's plain name.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('<');
        stringBuilder.append(ProvisionType.class.getName());
        stringBuilder.append('@');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" number=");
        stringBuilder.append(this.number);
        stringBuilder.append(" name=");
        stringBuilder.append(name());
        stringBuilder.append('>');
        return stringBuilder.toString();
    }
}
