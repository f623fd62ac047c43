package garteto.ads;

/** All TrackGroups of the ad video's media, in order. */
public final class TrackGroupsHolder {
    public final TrackGroup[] groups;

    public TrackGroupsHolder(TrackGroup... groups) {
        this.groups = groups;
    }

    /** Index of the group (the same object), or -1. */
    public final int indexOf(TrackGroup group) {
        for (int i = 0; i < this.groups.length; i++) {
            if (this.groups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
