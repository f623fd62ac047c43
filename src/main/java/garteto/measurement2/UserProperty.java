/*
 * Parcelable holder of one named value with a timestamp and origin, kept in one of three nullable
 * slots: long, double or string. The value constructor fills at most one slot and sets type 2. The
 * field constructor, used when reading a parcel, can also receive a float and converts it for type
 * 1. getValue reads the slots back in a fixed order, and UserPropertyCreator writes and reads the
 * fields.
 */
package garteto.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

public final class UserProperty extends SafeParcelableBase {
    public static final Parcelable.Creator<UserProperty> CREATOR = new UserPropertyCreator();
    public final Long longValue;
    public final Double doubleValue;
    public final String name;
    public final String origin;
    public final String stringValue;
    public final long timestamp;
    public final int type;

    /**
     * For type 1, the float argument is widened into doubleValue and the double argument is
     * ignored, so 1.5f becomes 1.5; any other type takes doubleValue as given and ignores the
     * float.
     */
    public UserProperty(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        if (type == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserProperty(UserPropertyData data) {
        this(data.name, data.timestamp, data.value, data.origin);
    }

    /**
     * name must be non-empty, and only null, Long, String and Double values are accepted, so an
     * Integer 5 throws while 5L is stored as a long.
     */
    public UserProperty(String name, long timestamp, Object value, String origin) {
        ParcelHelper.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UserPropertyCreator.writeFields(this, parcel, flags);
    }

    /**
     * Checks long, then double, then string, and returns the first non-null one; when all three
     * are null, it returns null.
     */
    public final Object getValue() {
        Object obj = this.longValue;
        if (obj != null) {
            return obj;
        }
        obj = this.doubleValue;
        return obj != null ? obj : this.stringValue != null ? this.stringValue : null;
    }
}
