/*
 * Accepts only response codes 1 and 2, which map to RADS and PROVISIONING; any other code leaves
 * the type null, so the test returns false.
 */
package garteto.measurement;

public final class ProvisioningCheck implements IntPredicate {

    public static final IntPredicate INSTANCE = new ProvisioningCheck();

    @Override
    public boolean test(int responseCode) {
        ProvisionType type = null;
        switch (responseCode) {
            case 1:
                type = ProvisionType.RADS;
                break;
            case 2:
                type = ProvisionType.PROVISIONING;
                break;
        }
        return type != null;
    }
}
