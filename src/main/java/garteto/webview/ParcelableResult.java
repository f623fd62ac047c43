/*
 * Parcelable pair of a text and an integer code. It is written as SafeParcelable fields 1 and 2
 * and read back by ParcelableResultCreator.
 */
package garteto.webview;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

public final class ParcelableResult extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public final int code;
    public final String text;

    public ParcelableResult(String text, int code) {
        // A null becomes the empty string, so text is never null, including when the parcel lacked
        // field 1.
        if (text == null) {
            text = "";
        }
        this.text = text;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text, false);
        ParcelHelper.writeInt(parcel, 2, this.code);
        ParcelHelper.finishObjectHeader(parcel, headerStart);
    }
}
