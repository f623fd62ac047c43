/*
 * Removes one video from RotateVideoListFragment's list when the user answers Yes in the
 * confirmation dialog that VideoOptionsMenuHandler builds for its delete action. The handler drops
 * the entry at the stored position from the static adapter's mediaList and passes its file to
 * MediaShareHelper.removeFileFromMediaStore. It then clears selectedPosition, shows a message,
 * closes the dialog, rebinds the list and sets the no-video layout.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.RotateVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class DeleteVideoConfirmListener implements DialogInterface.OnClickListener {
   /**
    * Reference to the current host activity.
    */
   public final RotateVideoListFragment host;
   /**
    * Position of the video to delete.
    */
   public final int position;
   /**
    * List of loaded videos.
    */
   public final List videos;

   /**
    * Create a new delete listener.
    */
   public DeleteVideoConfirmListener(RotateVideoListFragment host, int position, List videos) {
      this.host = host;
      this.position = position;
      this.videos = videos;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      RotateVideoOutputAdapter adapter = RotateVideoListFragment.adapter;
      int position = this.position;
      // The position is the one captured when the menu opened; if the list shrank since then it
      // may be past the end, and get throws.
      if (adapter.mediaList.size() > 0) {
         String path = String.valueOf(adapter.mediaList.get(position).path);
         File file = new File(path);
         adapter.mediaList.remove(position);
         MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
         adapter.selectedPosition = -1;
         int itemCount = adapter.getItemCount();
         adapter.notifyItemRangeChanged(position, itemCount);
      }


      View view = this.host.rootView;
      if (view != null) {
         Snackbar.make(view, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
      } else {
         Toast.makeText(this.host.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
      }

      dialogInterface.cancel();

      RotateVideoListFragment.adapter.notifyDataSetChanged();

      // When this listener comes from the options menu, videos is
      // RotateVideoListFragment.audioList, so the layout depends on that list rather than
      // mediaList.
      if (videos.size() < 1) {
         host.noVideoLayout.setVisibility(View.VISIBLE);
      } else {
         host.noVideoLayout.setVisibility(View.GONE);
      }
   }

}
