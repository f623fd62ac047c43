package garteto.mediamanager;

import garteto.adapter.VideoToAudioOutputAdapter;

/**
 * Holds the VideoToAudioOutputFragment that AudioMenuItemListener acts on through owner.host.
 */
public class AudioMenuHandler implements VideoToAudioOutputAdapter.ItemSelectionListener {
    public final VideoToAudioOutputFragment host;

    public AudioMenuHandler(VideoToAudioOutputFragment host) {
        this.host = host;
    }
}
