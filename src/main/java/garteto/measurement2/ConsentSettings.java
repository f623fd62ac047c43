/*
 * Holds two tri-state consent values, ad storage and analytics storage, where null means
 * uninitialized, TRUE granted and FALSE denied. Values are parsed from a Bundle of granted or
 * denied strings, or from a four-character policy string that toPolicyString writes back in the
 * same form. merge combines two settings field by field. equals and hashCode go through
 * statusCode, so they depend only on each field's state.
 */
package garteto.measurement2;

import android.os.Bundle;

public final class ConsentSettings {
    /**
     * Shared instance with both fields null, returned by fromBundle for a null bundle.
     */
    public static final ConsentSettings UNINITIALIZED;
    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    static {
        UNINITIALIZED = new ConsentSettings(null, null);
    }

    public ConsentSettings(Boolean adStrg, Boolean analyticsStr) {
        this.adStorage = adStrg;
        this.analyticsStorage = analyticsStr;
    }

    /**
     * An unset value counts as allowed, and only an explicit FALSE denies; isAnalyticsAllowed
     * follows the same rule.
     */
    public final boolean isAdStorageAllowed() {
        if (this.adStorage == null) {
            return true;
        }
        return this.adStorage.booleanValue();
    }

    public final boolean isAnalyticsAllowed() {
        if (this.analyticsStorage == null) {
            return true;
        }
        return this.analyticsStorage.booleanValue();
    }

    /**
     * Maps null, TRUE and FALSE to 0, 1 and 2 for equality and hashing.
     */
    public static final int statusCode(Boolean booleanValue) {
        if (booleanValue == null) {
            return 0;
        }
        return booleanValue.booleanValue() ? 1 : 2;
    }

    /**
     * True when this denies a field that the other does not deny, checking ad storage first and
     * then analytics; denial is tested by identity with Boolean.FALSE. E.g. (FALSE, null) against
     * (null, null) is true, while (TRUE, FALSE) against (TRUE, FALSE) is false.
     */
    public final boolean isLessPermissiveThan(ConsentSettings consentSettings) {
        if (this.adStorage == Boolean.FALSE && consentSettings.adStorage != Boolean.FALSE) {
            return true;
        } else if (this.analyticsStorage != Boolean.FALSE) {
            return false;
        } else {
            if (consentSettings.analyticsStorage != Boolean.FALSE) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        return statusCode(this.adStorage) == statusCode(consentSettings.adStorage) && statusCode(this.analyticsStorage) == statusCode(consentSettings.analyticsStorage);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * (527 + ad code) + analytics code; e.g. ad granted and analytics denied give
        // 31 * 528 + 2 = 16370.
        return statusCode(this.analyticsStorage) + ((statusCode(this.adStorage) + 527) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ConsentSettings: ");
        stringBuilder.append("adStorage=");
        if (this.adStorage == null) {
            stringBuilder.append("uninitialized");
        } else {
            String str;
            if (this.adStorage.booleanValue()) {
                str = "granted";
            } else {
                str = "denied";
            }
            stringBuilder.append(str);
        }
        stringBuilder.append(", analyticsStorage=");
        if (this.analyticsStorage == null) {
            stringBuilder.append("uninitialized");
        } else {
            String str2;
            if (this.analyticsStorage.booleanValue()) {
                str2 = "granted";
            } else {
                str2 = "denied";
            }
            stringBuilder.append(str2);
        }
        return stringBuilder.toString();
    }

    public final String toPolicyString() {
        // Output is G1 followed by one character per field: 1 granted, 0 denied, - unset; e.g.
        // granted ad with unset analytics gives G11-.
        StringBuilder stringBuilder = new StringBuilder("G1");
        char c = this.adStorage == null ? '-' : this.adStorage.booleanValue() ? '1' : '0';
        stringBuilder = stringBuilder.append(c);
        if (this.analyticsStorage == null) {
            c = '-';
        } else {
            c = this.analyticsStorage.booleanValue() ? '1' : '0';
        }
        return stringBuilder.append(c).toString();
    }

    public final ConsentSettings merge(ConsentSettings consentSettings) {
        return new ConsentSettings(andConsent(this.adStorage, consentSettings.adStorage), andConsent(this.analyticsStorage, consentSettings.analyticsStorage));
    }

    /**
     * A null value yields to the other one, and two set values are ANDed, so TRUE with FALSE gives
     * FALSE and TRUE with null gives TRUE.
     */
    public static Boolean andConsent(Boolean bool, Boolean bool2) {
        if (bool == null) {
            return bool2;
        }
        if (bool2 == null) {
            return bool;
        }
        return Boolean.valueOf(bool.booleanValue() && bool2.booleanValue());
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return UNINITIALIZED;
        }
        return new ConsentSettings(parseStatus(bundle.getString("ad_storage")), parseStatus(bundle.getString("analytics_storage")));
    }

    /**
     * Anything other than exactly granted or denied, including null, becomes unset.
     */
    public static Boolean parseStatus(String str) {
        if (str == null) {
            return null;
        }
        if (str.equals("granted")) {
            return Boolean.TRUE;
        }
        if (str.equals("denied")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Reads only the characters at index 2 and 3 and ignores the first two; a missing or
     * unrecognized character leaves that field unset, so G110 gives ad TRUE and analytics FALSE,
     * and G1 gives both unset.
     */
    public static ConsentSettings fromPolicyString(String str) {
        Boolean valueOf;
        Boolean bool = null;
        if (str == null || str.length() < 3) {
            valueOf = null;
        } else {
            switch (str.charAt(2)) {
                case '0':
                    valueOf = Boolean.FALSE;
                    break;
                case '1':
                    valueOf = Boolean.TRUE;
                    break;
                default:
                    valueOf = null;
                    break;
            }
        }
        if (str != null && str.length() >= 4) {
            switch (str.charAt(3)) {
                case '0':
                    bool = Boolean.FALSE;
                    break;
                case '1':
                    bool = Boolean.TRUE;
                    break;
            }
        }
        return new ConsentSettings(valueOf, bool);
    }

    public static boolean isAtMost(int value, int limit) {
        return value <= limit;
    }
}
