package garteto.parcel;

import android.os.Parcel;

/**
 * Carries the parcel's current position and size in its message.
 */
public class ParcelException extends RuntimeException
{
	/**
	 * parcel must not be null; its position and size are read at construction.
	 */
	public ParcelException(final String message, final Parcel parcel) 
    {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
