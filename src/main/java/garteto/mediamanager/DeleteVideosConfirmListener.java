/*
 * Yes-button handler for deleting several selected rows in CropVideoListFragment. It copies the
 * selected positions into a list, then removes each one from the static adapter and passes its
 * file to MediaShareHelper.removeFileFromMediaStore. Finally it picks a message, ends the action
 * mode and shows or hides the fragment's no-video layout.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.CropVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

public class DeleteVideosConfirmListener implements DialogInterface.OnClickListener {
    public final ActionMode actionMode;
    public final CropVideoListFragment fragment;

    public DeleteVideosConfirmListener(CropVideoListFragment fragment, ActionMode actionMode) {
        this.fragment = fragment;
        this.actionMode = actionMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int i) {
        CropVideoOutputAdapter adapter = CropVideoListFragment.adapter;
        ArrayList arrayList = new ArrayList(adapter.selectedItems.size());
        boolean failed = false;
        // The loop body is empty. StringUtils.addKeyAt receives the selection, the index and
        // arrayList, and its return value becomes the next index; arrayList must end up holding
        // Integer positions, as the cast below requires.
        for (int i2 = 0; i2 < adapter.selectedItems.size(); i2 = StringUtils.addKeyAt(adapter.selectedItems, i2, arrayList, i2, 1)) {
        }
        // Deleting from the last collected position back to the first keeps lower indexes valid
        // when the positions are ascending. With [1, 3], removing 3 first leaves index 1 on the
        // same row, while removing 1 first would move the old row 3 to index 2.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            CropVideoOutputAdapter current = CropVideoListFragment.adapter;
            int position = ((Integer) arrayList.get(size)).intValue();
            try {
                if (current.items.size() > 0) {
                    File file = new File(String.valueOf(current.items.get(position).path));
                    current.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.contentUri, file);
                    current.lastClickedPosition = -1;
                    current.notifyItemRangeChanged(position, current.getItemCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        CropVideoListFragment.adapter.notifyDataSetChanged();
        fragment.selectedCount = CropVideoListFragment.adapter.getSelectedCount();
        if (failed) {
            if (fragment.rootView != null) {
                Snackbar.make(fragment.rootView, "Some Videos could not be Removed", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Some Videos could not be Removed", Toast.LENGTH_SHORT).show();
            }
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
        actionMode.finish();
        dialog.cancel();
        if (CropVideoListFragment.audioList.size() < 1) {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noVideoLayout.setVisibility(View.GONE);
        }
    }
}
