package garteto.ads;

/**
 * Indexed list of tracks; valid indexes are 0 to length() - 1.
 */
public interface MediaTrackList {
   int getTrackType(int index);

   TrackFormat getTrack(int index);

   TrackSet getFormat();

   int length();
}
