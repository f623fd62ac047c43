package garteto.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CommentFrame objects from a Parcel and allocates CommentFrame arrays of the requested
 * size.
 */
public final class ParcelRecordCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new CommentFrame(in);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CommentFrame[size];
  }
}
