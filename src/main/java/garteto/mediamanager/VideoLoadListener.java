/*
 * Receives the videos MediaLibrary loads for AddTextFragment and stores them in its static
 * videoList. It then runs setupAdapter on the UI thread, but only if the fragment still has an
 * activity.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class VideoLoadListener implements MediaLibrary.MediaResultCallback {

  public final AddTextFragment fragment;

  public VideoLoadListener(AddTextFragment addTextFragment) {
    fragment = addTextFragment;
  }

  @Override
  public void onResult(List<VideoItem> res) {
    AddTextFragment.videoList = res;
    if (fragment.getActivity() != null) {
      fragment.getActivity().runOnUiThread(() -> AddTextFragment.setupAdapter(fragment));
    }
  }
}
