package garteto.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The format of a media track in the ad video player: its MIME type, its bitrate (index, higher
 * sorts first) and the offset (durationUs, in microseconds) added to its sample times.
 */
public final class Chunk implements Parcelable {
    public static final Parcelable.Creator<Chunk> CREATOR = new ParcelCreator3();
    public final int index;
    public final String mimeType;
    public final long durationUs;

    public Chunk(int index, String mimeType, long durationUs) {
        this.index = index;
        this.mimeType = mimeType;
        this.durationUs = durationUs;
    }

    public Chunk(Parcel parcel) {
        this(parcel.readInt(), parcel.readString(), parcel.readLong());
    }

    public final Chunk copyWithOffset(long durationUs) {
        return new Chunk(this.index, this.mimeType, durationUs);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
        parcel.writeString(this.mimeType);
        parcel.writeLong(this.durationUs);
    }
}
