/*
 * Removes one video from CropVideoListFragment's list after the user confirms deletion in a
 * dialog. The handler takes the item at the stored position out of the fragment's static adapter
 * and passes its file to MediaShareHelper.removeFileFromMediaStore. It then shows a message,
 * closes the dialog, rebinds the list and sets the visibility of the no-video layout.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.CropVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class DeleteSingleVideoListener implements DialogInterface.OnClickListener {
   /**
    * Reference to the current host activity.
    */
   public final CropVideoListFragment activity;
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
   public DeleteSingleVideoListener(CropVideoListFragment activity, int position, List videos) {
      this.activity = activity;
      this.position = position;
      this.videos = videos;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      CropVideoOutputAdapter adapter = CropVideoListFragment.adapter;
      int position = this.position;
      // Only emptiness is checked; the stored position must still fall inside the list, or get
      // throws and nothing here catches it.
      if (adapter.items.size() > 0) {
         String path = String.valueOf(adapter.items.get(position).path);
         File file = new File(path);
         adapter.items.remove(position);
         MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
         adapter.lastClickedPosition = -1;
         int itemCount = adapter.getItemCount();
         adapter.notifyItemRangeChanged(position, itemCount);
      }
      // Snackbar needs a view to attach to, so a missing rootView falls back to a Toast on the
      // fragment's context.
      View view = this.activity.rootView;

      if (view != null) {
         Snackbar.make(view, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();

      } else {
         Toast.makeText(this.activity.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
      }
      dialogInterface.cancel();
      CropVideoListFragment.adapter.notifyDataSetChanged();
      // The no-video layout follows the list passed to the constructor, not adapter.items.
      if (videos.size() < 1) {
         activity.noVideoLayout.setVisibility(View.VISIBLE);
      } else {
         activity.noVideoLayout.setVisibility(View.GONE);
      }
   }

}
