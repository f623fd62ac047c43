package garteto.advertisingid;

import android.os.Parcel;

public class ParcelHelper {

    /**
     * Writes {@code true} (as 1) to the parcel.
     */
    public static void writeTrue(Parcel parcel) {
        parcel.writeInt(1);
    }

    /**
     * Reads a {@code boolean} value.
     */
    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, so the 1 written by writeTrue reads back as true.
        return (parcel.readInt() != 0);
    }

    static {
        ClassLoader classLoader = ParcelHelper.class.getClassLoader();
    }
}
