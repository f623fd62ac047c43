/*
 * When run, sets the merge dialog's name field to "audio_merge_" followed by MediaUtils' current
 * timestamp, which gives a default file name.
 */
package garteto.audiotrim;

import garteto.audioload.MediaUtils;
import garteto.util.StringUtils;

public class FileNameTask implements Runnable {

    public final MergeAudioDialog owner;

    public FileNameTask(MergeAudioDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final String mergeName = StringUtils.concat("audio_merge_", MediaUtils.currentTimeStamp());
        owner.nameInput.setText(mergeName);
    }
}
