/*
 * Deletes the selected rows of RotateVideoListFragment once the user confirms. Positions are
 * gathered from the adapter's selection and removed from mediaList one by one, and each row's file
 * is passed to MediaShareHelper. The outcome is then reported, the action mode is finished and the
 * empty layout is updated.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.RotateVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

public class RotateVideoDeleteSelectedListener implements DialogInterface.OnClickListener {
    public final ActionMode actionMode;
    public final RotateVideoListFragment fragment;

    public RotateVideoDeleteSelectedListener(RotateVideoListFragment fragment, ActionMode actionMode) {
        this.fragment = fragment;
        this.actionMode = actionMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int i) {
        RotateVideoOutputAdapter adapter = RotateVideoListFragment.adapter;
        ArrayList arrayList = new ArrayList(adapter.selectedItems.size());
        // All the work happens in the update clause: addKeyAt gets the selection, the current
        // index and the target list, and returns the next index to test.
        for (int i2 = 0; i2 < adapter.selectedItems.size(); i2 = StringUtils.addKeyAt(adapter.selectedItems, i2, arrayList, i2, 1)) {
        }
        boolean failed = false;
        // Walks the positions from last to first, so with ascending positions such as [0, 2],
        // index 0 still means the same row after 2 is gone.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            RotateVideoOutputAdapter current = RotateVideoListFragment.adapter;
            int position = ((Integer) arrayList.get(size)).intValue();
            try {
                if (current.mediaList.size() > 0) {
                    File file = new File(String.valueOf(current.mediaList.get(position).path));
                    current.mediaList.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.contentUri, file);
                    // The same static adapter is read again on each pass, and selectedPosition is
                    // set to -1 after each removal.
                    current.selectedPosition = -1;
                    current.notifyItemRangeChanged(position, current.getItemCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        RotateVideoListFragment.adapter.notifyDataSetChanged();
        fragment.selectedCount = RotateVideoListFragment.adapter.getSelectedCount();
        // Unlike the success messages, a partial failure is shown as a toast whether or not
        // rootView exists.
        if (failed) {
            Toast.makeText(fragment.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (fragment.selectedCount < 2) {
            if (fragment.rootView != null) {
                Snackbar.make(fragment.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        } else if (fragment.rootView != null) {
            Snackbar.make(fragment.rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        // The action mode is finished before the dialog is cancelled, and the empty layout is
        // decided by the static audioList rather than mediaList.
        actionMode.finish();
        dialog.cancel();
        if (RotateVideoListFragment.audioList.size() < 1) {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noVideoLayout.setVisibility(View.GONE);
        }
    }
}
