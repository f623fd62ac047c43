package garteto.adapter;

import android.view.View;

import garteto.listener2.CompositeActivityCallback;

/**
 * Click handler for a thumbnail in SelectedVideoAdapter2. It holds the position captured at bind
 * time.
 */
public class SelectedVideoClickListener implements View.OnClickListener {

  public final SelectedVideoAdapter2 adapter;

    public final int position;

    public SelectedVideoClickListener (SelectedVideoAdapter2 adapter, int position) {
    this.adapter = adapter;
        this.position = position;

  }

  @Override
  public void onClick(View v) {
    // Returns at once when the adapter has no listener set.
    if (adapter.holderListener == null) {
      return;
    }

    if (position != -1 && position < adapter.videoPaths.size()) {

            // Looks up the path and casts the listener; no further action is taken
            String path = adapter.videoPaths.get(position);
            // This cast throws if holderListener is not also a CompositeActivityCallback.
            CompositeActivityCallback callback = (CompositeActivityCallback) adapter.holderListener;
        }
  }
}
