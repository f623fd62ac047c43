/*
 * A Parcelable subtype whose only addition is one public marker string constant.
 */
package garteto.parcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable
{
	public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
