/*
 * Rebuilds a ParcelPayload by reading tagged fields up to the end position from
 * ParcelHelper.validateHeader, keeping one string and one int.
 */
package garteto.ads;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;

public final class ParcelPayloadCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = ParcelHelper.validateHeader(paramParcel);
    String str = null;
    // Fields absent from the parcel leave null and 0 in the payload.
    int j = 0;
    // Field id 2 holds the string, id 3 the int; other fields are skipped.
    while (paramParcel.dataPosition() < i)
    {
      int k = paramParcel.readInt();
      // Masking keeps the low 16 bits as the field id: 0x00050003 & 0xFFFF gives 3, the int case.
      switch (0xFFFF & k)
      {
      case 2: 
        str = ParcelHelper.readString(paramParcel, k);
        break;
      case 3: 
        j = ParcelHelper.readInt(paramParcel, k);
        break;
      default: 
        ParcelHelper.skipUnknownField(paramParcel, k);
      }
    }
    ParcelHelper.ensureAtEnd(paramParcel, i);
    return new ParcelPayload(str, j);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new ParcelPayload[paramInt];
  }
}
