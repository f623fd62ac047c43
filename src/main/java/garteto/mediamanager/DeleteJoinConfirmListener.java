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

/**
 * Yes-button for bulk delete in RotateVideoListFragment. It removes every selected row from
 * mediaList and MediaStore, then ends the action mode.
 */
public class DeleteJoinConfirmListener implements DialogInterface.OnClickListener {
    public final ActionMode actionMode;
    public final RotateVideoListFragment fragment;

    public DeleteJoinConfirmListener(RotateVideoListFragment videoListFragment, ActionMode actionMode) {
        this.fragment = videoListFragment;
        this.actionMode = actionMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int i) {
        RotateVideoOutputAdapter videoListAdapter = RotateVideoListFragment.adapter;
        ArrayList arrayList = new ArrayList(videoListAdapter.selectedItems.size());
        // The loop body is empty. arrayList is passed to StringUtils.addKeyAt each step, and its
        // return value becomes the next i2.
        for (int i2 = 0; i2 < videoListAdapter.selectedItems.size(); i2 = StringUtils.addKeyAt(videoListAdapter.selectedItems, i2, arrayList, i2, 1)) {
        }
        boolean failed = false;
        // Removal runs from the last collected entry down, so ascending positions stay valid. For
        // example, with {1, 4}, removing 4 first leaves 1 unchanged, but removing 1 first would
        // move the old 4 to 3.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            RotateVideoOutputAdapter videoListAdapter2 = RotateVideoListFragment.adapter;
            int intValue = ((Integer) arrayList.get(size)).intValue();
            try {
                // Only emptiness is checked, so each collected position must still index into
                // mediaList.
                if (videoListAdapter2.mediaList.size() > 0) {
                    File file = new File(String.valueOf(videoListAdapter2.mediaList.get(intValue).path));
                    videoListAdapter2.mediaList.remove(intValue);
                    MediaShareHelper.removeFileFromMediaStore(videoListAdapter2.context, videoListAdapter2.contentUri, file);
                    videoListAdapter2.selectedPosition = -1;
                    videoListAdapter2.notifyItemRangeChanged(intValue, videoListAdapter2.getItemCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        RotateVideoListFragment.adapter.notifyDataSetChanged();
        RotateVideoListFragment videoListFragment3 = fragment;
        RotateVideoOutputAdapter videoListAdapter3 = RotateVideoListFragment.adapter;
        // This count only chooses the message wording. Anything below 2 uses the singular form.
        videoListFragment3.selectedCount = videoListAdapter3.getSelectedCount();
        if (failed) {
            Toast.makeText(videoListFragment3.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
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
        // The empty layout follows the static audioList rather than mediaList.
        if (RotateVideoListFragment.audioList.size() < 1) {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noVideoLayout.setVisibility(View.GONE);
        }
    }
}
