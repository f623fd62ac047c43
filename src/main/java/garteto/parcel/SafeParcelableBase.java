/*
 * Fixes describeContents at 0, so subclasses report no file descriptors in their parcels.
 */
package garteto.parcel;

public abstract class SafeParcelableBase implements SafeParcelable
{
	@Override
	public final int describeContents() 
    {
        return 0;
    }
}
