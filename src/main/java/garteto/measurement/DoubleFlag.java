/*
 * Double-typed flag named measurement.test.double_flag that parses its string form with
 * Double.parseDouble. When the text is not a number, it logs an error and returns null.
 */
package garteto.measurement;

import android.util.Log;

public final class DoubleFlag extends FlagValue {
    public DoubleFlag(UriFlags flagFactory, Double defaultValue) {
        super(flagFactory, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object parseValue(Object obj) {
        String value = (String) obj;
        try {
            return Double.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException unused) {
            String flagName = super.getFlagName();
            // The 27 extra characters are the two fixed pieces of the message, 25 plus 2.
            StringBuilder sb = new StringBuilder(String.valueOf(flagName).length() + 27 + value.length());
            sb.append("Invalid double value for ");
            sb.append(flagName);
            sb.append(": ");
            sb.append(value);
            Log.e("PhenotypeFlag", sb.toString());
            return null;
        }
    }
}
