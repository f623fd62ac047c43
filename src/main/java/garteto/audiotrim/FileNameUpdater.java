/*
 * Runnable that fills the video name field with a default name built from the current time stamp,
 * prefixed according to the editing mode.
 */
package garteto.audiotrim;

import garteto.audioload.MediaUtils;
import garteto.text.StringHelper;

public class FileNameUpdater implements Runnable {
    public final VideoTrimDialog owner;

    public FileNameUpdater(VideoTrimDialog dialog) {
        owner = dialog;
    }

    @Override
    public void run() {

        String date1 = MediaUtils.currentTimeStamp();
        String filename = date1;

        // Video cutter mode wins when both flags are set; with neither set, the bare time stamp is
        // used.
        if (owner.isVideoCutter) {
            filename = StringHelper.buildFileName("video_cutter_", date1);
        } else if (owner.muteVideo) {
            filename = StringHelper.buildFileName("mute_video_", date1);
        }
        owner.etVideoName.setText(filename);

    }
}
