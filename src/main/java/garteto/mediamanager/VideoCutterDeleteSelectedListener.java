/*
 * Handles the confirm button of the multi-delete dialog for VideoCutterFragment. It works on that
 * fragment's static adapter and reads the fragment's context, rootView, videoList and
 * noVideoLayout. The steps are: collect the selected positions, remove each one from the adapter's
 * items and from the MediaStore starting at the end, refresh the list, report the result, finish
 * the action mode, close the dialog and switch the empty-state layout.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.VideoCutterOutputAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

/**
 * listener class for (multi) video deletion confirm callback
 */
public class VideoCutterDeleteSelectedListener implements DialogInterface.OnClickListener {

    public final VideoCutterFragment fragment;
    /**
     * The action mode that was active when the dialog opened; it is finished once deletion is
     * done.
     */
    public final ActionMode actionMode;

    public VideoCutterDeleteSelectedListener(VideoCutterFragment fragment, ActionMode mode) {
        this.fragment = fragment;
        actionMode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This uses the same end-first deletion as MuteVideoFragment.deleteSelectedFiles, but
        // against VideoCutterFragment's static adapter.
        VideoCutterOutputAdapter adapter = VideoCutterFragment.videoAdapter;
        ArrayList<Integer> positions = new ArrayList<>(adapter.selectedItems.size());
        for (int i = 0; i < adapter.selectedItems.size(); i = StringUtils.addKeyAt(adapter.selectedItems, i, positions, i, 1)) {}
        // Becomes true if any single removal throws; the loop still goes on with the remaining
        // positions.
        boolean failed = false;
        // removes from the end so the remaining positions stay valid
        for (int i = positions.size() - 1; i >= 0; i--) {
            VideoCutterOutputAdapter current = VideoCutterFragment.videoAdapter;
            int position = positions.get(i);
            try {
                if (current.items.size() > 0) {
                    String filePath = String.valueOf(current.items.get(position).path);
                    File file = new File(filePath);
                    current.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.contentUri, file);
                    // The selected position is reset because the removal shifts every later row's
                    // index.
                    current.selectedPosition = -1;
                    int count = current.getItemCount();
                    current.notifyItemRangeChanged(position, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        VideoCutterFragment.videoAdapter.notifyDataSetChanged();

        // Although it is reached through the instance, fragment.videoAdapter is the same static
        // field used above, and its count is read after the removals.
        fragment.selectedCount = fragment.videoAdapter.getSelectedCount();
        // A failure is always reported with a Toast; only the success messages fall back to a
        // Toast, when rootView is null.
        if (failed) {
            Toast.makeText(fragment.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (fragment.selectedCount < 2) {
            if(fragment.rootView != null){
                Snackbar.make(fragment.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if(fragment.rootView != null){
                Snackbar.make(fragment.rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        actionMode.finish();
        dialog.cancel();
        // Empty state is decided by the fragment's videoList, not by the adapter's items list.
        if (fragment.videoList.size() < 1) {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }else {
            fragment.noVideoLayout.setVisibility(View.GONE);
        }

    }
}
