package garteto.mediamanager;

import garteto.adapter.VideoToAudioOutputAdapter;

/**
 * Holds only the owning fragment and adds no behaviour to the long-click interface.
 */
public class VideoListContractHandler implements VideoToAudioOutputAdapter.ItemLongClickCallback {
   /**
    * The fragment that hosts this listener.
    */
   public final VideoToAudioOutputFragment owner;

   /**
    * Create a new click handler.
    */
   public VideoListContractHandler(VideoToAudioOutputFragment owner) {
      this.owner = owner;
   }
}
