/*
 * Receives the loaded audio list, stores it in VideoToAudioOutputFragment's static audioList and
 * asks the fragment to refresh itself on the UI thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.AudioFileLoader;
import garteto.model.AudioItem;

public class VideoListLoadHandler implements AudioFileLoader.AudioLoadCallback {
   /**
    * Reference to the fragment that hosts this handler.
    */
   public final VideoToAudioOutputFragment owner;

   /**
    * Create a new audio load handler.
    */
   public VideoListLoadHandler(VideoToAudioOutputFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onAudioFilesLoaded(List<AudioItem> list) {
      VideoToAudioOutputFragment.audioList = list;

      // The list is kept even while the fragment is detached; only the refresh is skipped then.
      if (owner.getActivity() != null) {

         owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
               VideoToAudioOutputFragment.refreshList(owner);
            }
         });


      }

   }
}
