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

/**
 * Yes-button for bulk delete in CropVideoListFragment. It removes every selected row, reports the
 * result and ends the action mode.
 */
public class DeleteVideosConfirmListener implements DialogInterface.OnClickListener {
    public final ActionMode actionMode;
    public final CropVideoListFragment fragment;

    public DeleteVideosConfirmListener(CropVideoListFragment videoListFragment, ActionMode actionMode) {
        this.fragment = videoListFragment;
        this.actionMode = actionMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int i) {
        CropVideoOutputAdapter videoListAdapter = CropVideoListFragment.adapter;
        ArrayList arrayList = new ArrayList(videoListAdapter.selectedItems.size());
        boolean failed = false;
        // The loop body is empty. arrayList is passed to StringUtils.addKeyAt on each step, and
        // its return value becomes the next i2.
        for (int i2 = 0; i2 < videoListAdapter.selectedItems.size(); i2 = StringUtils.addKeyAt(videoListAdapter.selectedItems, i2, arrayList, i2, 1)) {
        }
        // Walking backwards keeps later removals from shifting earlier ones when the entries are
        // ascending. For example, with {2, 5}, removing 5 first leaves index 2 unchanged, but
        // removing 2 first would move the old item 5 to 4.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            CropVideoOutputAdapter videoListAdapter2 = CropVideoListFragment.adapter;
            int intValue = ((Integer) arrayList.get(size)).intValue();
            try {
                if (videoListAdapter2.items.size() > 0) {
                    File file = new File(String.valueOf(videoListAdapter2.items.get(intValue).path));
                    videoListAdapter2.items.remove(intValue);
                    MediaShareHelper.removeFileFromMediaStore(videoListAdapter2.context, videoListAdapter2.contentUri, file);
                    videoListAdapter2.lastClickedPosition = -1;
                    videoListAdapter2.notifyItemRangeChanged(intValue, videoListAdapter2.getItemCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        CropVideoListFragment.adapter.notifyDataSetChanged();
        CropVideoListFragment videoListFragment3 = fragment;
        CropVideoOutputAdapter videoListAdapter3 = CropVideoListFragment.adapter;
        // The count read here only picks the singular or plural message. Anything below 2 uses
        // "Video".
        videoListFragment3.selectedCount = videoListAdapter3.getSelectedCount();
        if (failed) {
            if (videoListFragment3.rootView != null) {
                Snackbar.make(videoListFragment3.rootView, "Some Videos could not be Removed", 0).show();
            } else {
                Toast.makeText(videoListFragment3.context, "Some Videos could not be Removed", 0).show();
            }
        } else if (videoListFragment3.selectedCount < 2) {
            if (videoListFragment3.rootView != null) {
                Snackbar.make(videoListFragment3.rootView, "Video Removed from Storage", 0).show();
            } else {
                Toast.makeText(videoListFragment3.context, "Video Removed from Storage", 0).show();
            }
        } else if (videoListFragment3.rootView != null) {
            Snackbar.make(videoListFragment3.rootView, "Videos Removed from Storage", 0).show();
        } else {
            Toast.makeText(videoListFragment3.context, "Videos Removed from Storage", 0).show();
        }
        actionMode.finish();
        dialog.cancel();
        // The empty layout follows the static audioList, not the adapter's items.
        if (CropVideoListFragment.audioList.size() < 1) {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noVideoLayout.setVisibility(View.GONE);
        }
    }
}
