/*
 * Wraps a Double as a script value, with null treated as NaN. Its string form follows script
 * number formatting: NaN, Infinity and -Infinity are spelled out, and finite values print in plain
 * decimal unless their decimal exponent falls outside -6 to 20, where exponential notation with an
 * explicit exponent sign is used. Truthiness, equality and hashing all work on the wrapped Double.
 */
package garteto.measurement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public final class NumberValue implements ScriptValue {
    public final Double value;

    public NumberValue(Double d) {
        if (d == null) {
            this.value = Double.valueOf(Double.NaN);
        } else {
            this.value = d;
        }
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue callMethod(String str, Environment environment2, List<ScriptValue> list) {
        if ("toString".equals(str)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", asString(), str));
    }

    @Override // garteto.measurement.ScriptValue
    public final String asString() {
        int precision;
        if (Double.isNaN(this.value.doubleValue())) {
            return "NaN";
        }
        if (Double.isInfinite(this.value.doubleValue())) {
            return this.value.doubleValue() > 0.0d ? "Infinity" : "-Infinity";
        }
        // Stripping trailing zeros makes precision count only significant digits, so the
        // scientific pattern below neither drops nor pads digits.
        BigDecimal stripTrailingZeros = BigDecimal.valueOf(this.value.doubleValue()).stripTrailingZeros();
        NumberFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        if (stripTrailingZeros.scale() > 0) {
            precision = stripTrailingZeros.precision();
        } else {
            precision = stripTrailingZeros.precision();
        }
        // Keeping precision minus one fraction digits in the 0E0 pattern preserves every
        // significant digit: 1234.5 has precision 5 and formats as "1.2345E3".
        decimalFormat.setMinimumFractionDigits(precision - 1);
        String format = decimalFormat.format(stripTrailingZeros);
        int indexOf = format.indexOf("E");
        if (indexOf > 0) {
            int exponentStart = indexOf + 1;
            // The exponent text may be negative, such as "-7" from "1E-7", which parseInt accepts.
            int parseInt = Integer.parseInt(format.substring(exponentStart));
            // Plain notation for exponents in (-7, 21), otherwise "e+"/"e-" exponential notation.
            if ((parseInt < 0 && parseInt > -7) || (parseInt >= 0 && parseInt < 21)) {
                // For example 1.5 formats as "1.5E0", exponent 0, and prints as "1.5"; 0.000001
                // has exponent -6 and prints as "0.000001".
                format = stripTrailingZeros.toPlainString();
            } else {
                // 1e21 formats as "1E21" and becomes "1e+21"; 1e-7 formats as "1E-7" and becomes
                // "1e-7".
                format = format.replace("E-", "e-").replace("E", "e+");
            }
        }
        return format;
    }

    @Override // garteto.measurement.ScriptValue
    public final Iterator<ScriptValue> iterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, and hashCode
        // agrees with that.
        return this.value.equals(((NumberValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // garteto.measurement.ScriptValue
    public final Double asNumber() {
        return this.value;
    }

    @Override // garteto.measurement.ScriptValue
    public final Boolean asBoolean() {
        // NaN and both zeros are false; every other value, infinities included, is true.
        return Boolean.valueOf(!Double.isNaN(this.value.doubleValue()) && this.value.doubleValue() != 0.0d);
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue resolve() {
        return new NumberValue(this.value);
    }

    @Override
    public final String toString() {
        return asString();
    }
}
