package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import garteto.listener2.CompositeActivityCallback;

/**
 * Click handler for a thumbnail in SlideShowImageAdapter. It holds the position captured at bind
 * time.
 */
public class SlideShowImageClickListener implements View.OnClickListener {

  public final SlideShowImageAdapter adapter;

    public final int position;

    public SlideShowImageClickListener (SlideShowImageAdapter adapter, int position) {
    this.adapter = adapter;
        this.position = position;

  }

  @Override
  public void onClick(View v) {
    // Returns at once when the adapter has no listener set.
    if (adapter.holderListener == null) {
      return;
    }

    if (position != RecyclerView.NO_POSITION && position < adapter.imagePaths.size()) {

            // Looks up the path and casts the listener; no further action is taken
            String path = adapter.imagePaths.get(position);
            // This cast throws if holderListener is not also a CompositeActivityCallback.
            CompositeActivityCallback callback = (CompositeActivityCallback) adapter.holderListener;
        }
  }
}
