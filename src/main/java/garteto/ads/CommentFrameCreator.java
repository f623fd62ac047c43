package garteto.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds CommentFrame objects from a Parcel. */
public final class CommentFrameCreator implements Parcelable.Creator<CommentFrame> {
    @Override
    public final CommentFrame createFromParcel(Parcel parcel) {
        return new CommentFrame(parcel);
    }

    @Override
    public final CommentFrame[] newArray(int size) {
        return new CommentFrame[size];
    }
}
