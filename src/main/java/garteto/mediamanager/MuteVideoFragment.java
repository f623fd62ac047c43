/*
 * Shows the muted videos saved in one directory and lets the user delete them. onCreateView picks
 * the directory from the platform version and starts a MediaLibrary load whose callback is built
 * on this fragment; populateList then binds the static videos list to a new MuteVideoOutputAdapter
 * and wires selection and menu listeners. The static videos, videoAdapter and actionMode are
 * shared with those listeners and with ActionModeCallback. A delete from the action mode opens a
 * dialog: confirming runs deleteSelectedFiles, reports the outcome, then finishes the mode, which
 * clears the selection; onDestroyView finishes any open mode before dropping the adapter.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.MuteVideoOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaShareHelper;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class MuteVideoFragment extends Fragment {

    public Context context;
    public RecyclerView recyclerView;
    public ActionModeCallback actionModeCallback;
    /**
     * This is static so the adapter listeners and ActionModeCallback can reach it.
     * ActionModeCallback.onDestroyActionMode sets it back to null when the mode closes.
     */
    public static ActionMode actionMode;

    /**
     * Static so the load callback and populateList can share it; populateList reads it and must
     * run only after it has been set.
     */
    public static List<VideoItem> videos;
    public static MuteVideoOutputAdapter videoAdapter;
    /**
     * Set by deleteConfirmed from the adapter after deleting; a value below 2 picks the singular
     * message and 2 or more the plural.
     */
    public int selectedCount = 0;
    public RelativeLayout noVideoLayout;
    public View rootView;
    public TextView folderPathText;
    public String savePath;
    /**
     * Reset at the start of every deleteSelectedFiles run and set when any single removal throws;
     * deleteConfirmed reads it right after that run.
     */
    private boolean deleteFailed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This AppCompat switch applies to the whole process, not only to this fragment.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        rootView = inflater.inflate(R.layout.output_mute_video, container, false);
        // The host activity; it is null if the fragment is not attached, and every Snackbar, Toast
        // and dialog built below uses it.
        context = getActivity();

        folderPathText = rootView.findViewById(R.id.txt_folder_path);
        noVideoLayout = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_muteVideo);

        MediaLibrary library = new MediaLibrary(context);

        // The version check is the only thing that picks the directory, so the list shown and the
        // header text always agree.
        if(MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesMuteVideoDir;
        } else {
            savePath = MediaUtils.rootMuteVideoDir;
        }

        // Shows "Save Path: " followed by the chosen directory, built and set through the
        // StringUtils helpers.
        StringUtils.appendAndSet(StringUtils.newBuilder("Save Path: "), savePath, folderPathText);

        // The load finishes later, so the list stays empty until the callback built on this
        // fragment delivers results.
        library.loadVideos(savePath, new FolderLoadCallback(this));

        return rootView;
    }

    /**
     * Binds the loaded videos to the list, or shows the empty view when there are none.
     * @param fragment: fragment to fill
     */
    public static void populateList(MuteVideoFragment fragment) {
        // A null list and an empty list both fall through to the empty-state layout.
        if (videos != null && videos.size() > 0) {
            fragment.noVideoLayout.setVisibility(View.GONE);
            LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(recyclerViewLayoutManager);
            // Each call replaces the static adapter, so the listeners and later deletes always
            // work on the newest one.
            videoAdapter = new MuteVideoOutputAdapter(fragment.context, videos);
            fragment.recyclerView.setAdapter(videoAdapter);
            videoAdapter.longClickListener = new MuteVideoSelectionListener(fragment);
            videoAdapter.clickListener = new MuteVideoItemMenuListener(fragment);
            // The fragment.new form is needed because ActionModeCallback is an inner class that
            // reads this fragment's context.
            fragment.actionModeCallback = fragment.new ActionModeCallback();
        } else {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Closes the delete dialog and refreshes the list.
     */
    public static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
        // The refresh redraws every row while leaving selectedItems untouched, so the selection
        // and the action mode stay active after a cancelled delete.
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the delete dialog and refreshes the list.
     */
    public static void onRemoveCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the selected videos once the user confirms.
     */
    public void deleteConfirmed(ActionMode actionMode, DialogInterface dialog, int which) {
        // This must come first: it sets deleteFailed, which the branch below reads. A failure
        // message wins over the count, and each message uses a Snackbar when the view exists,
        // otherwise a Toast.
        deleteSelectedFiles();

        selectedCount = videoAdapter.getSelectedCount();
        if (deleteFailed) {
            if(rootView != null){
                Snackbar.make(rootView, "Some videos could not be removed", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
            }
        }
        else if (selectedCount < 2) {
            if(rootView != null){
                Snackbar.make(rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if(rootView != null){
                Snackbar.make(rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        // Finishing the mode runs onDestroyActionMode, which clears the selection and sets the
        // static actionMode back to null.
        actionMode.finish();
        dialog.cancel();
        if (videos.size() < 1) {
            noVideoLayout.setVisibility(View.VISIBLE);
        }else {
            noVideoLayout.setVisibility(View.GONE);
        }

    }

    public final void deleteSelectedFiles() {
        deleteFailed = false;
        MuteVideoOutputAdapter adapter = videoAdapter;
        // The selected positions are copied into a plain list before anything is removed, because
        // each removal changes the adapter's rows.
        ArrayList<Integer> positions = new ArrayList<>(adapter.selectedItems.size());
        for (int i = 0; i < adapter.selectedItems.size(); i = StringUtils.addKeyAt(adapter.selectedItems, i, positions, i, 1)) {}
        // removes from the end so the remaining positions stay valid
        int size = positions.size();
        // The pre-decrement starts at the last index and stops after index 0; with no selection
        // the loop body never runs. If positions holds 1, 3 and 4, removal goes 4, then 3, then 1.
        while (--size >= 0) {
            MuteVideoOutputAdapter current = videoAdapter;
            int position = positions.get(size);
            try {
                // Skips the step once the adapter list is already empty, so get and remove are not
                // called on an empty list.
                if (current.audioList.size() > 0) {
                    // String.valueOf turns a null path into the text "null" instead of throwing.
                    String filePath = String.valueOf(current.audioList.get(position).path);
                    File file = new File(filePath);
                    // The row leaves the list before the MediaStore call, so a throw there still
                    // leaves the row removed while marking the run as failed.
                    current.audioList.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.contentUri, file);
                    current.lastToggledPosition = -1;
                    int count = current.getItemCount();
                    // Rebinds rows from the removed position onward, using the count after the
                    // removal.
                    current.notifyItemRangeChanged(position, count);
                }
            } catch (Exception e) {
                // A failure does not stop the loop; the remaining positions are still processed.
                deleteFailed = true;
                e.printStackTrace();
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Removes one video through the adapter's deleteAt; the list argument is used only to decide
     * whether to show the empty-state layout.
     */
    public void deleteVideo(int position, List<VideoItem> list, DialogInterface dialog, int which) {
        videoAdapter.deleteAt(position);
        if(rootView != null){
            Snackbar.make(rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
        videoAdapter.notifyDataSetChanged();
        if (list.size() < 1) {
            noVideoLayout.setVisibility(View.VISIBLE);
        }else {
            noVideoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * class that describes the callbacks used to handle the action modes
     */
    public class ActionModeCallback implements ActionMode.Callback {
        // inflates the action mode menu
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed here.
            return false;
        }

        // asks for confirmation before deleting the selected videos
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setTitle("Delete file from device??");
                builder.setMessage("File will be deleted permanently?");
                builder.setCancelable(true);
                // The lambda captures this mode so that confirming can finish the mode that opened
                // the dialog.
                DialogInterface.OnClickListener positiveListener = (dialog, which) -> deleteConfirmed(mode, dialog, which);
                builder.setPositiveButton("Yes", positiveListener);
                DialogInterface.OnClickListener negativeListener = MuteVideoFragment::onDeleteCancelled;
                builder.setNegativeButton("No", negativeListener);
                builder.show();
            }
            // Every item counts as handled; items other than delete do nothing.
            return true;
        }

        // clears the selection when the action mode is closed
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            videoAdapter.selectedItems.clear();
            videoAdapter.notifyDataSetChanged();
            // Clearing the static reference lets other code see that no action mode is open.
            actionMode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (videoAdapter != null && recyclerView != null && recyclerView.getAdapter() == videoAdapter) {
            // The mode must be finished before the adapter is dropped, because onDestroyActionMode
            // reads the static videoAdapter.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            videoAdapter = null;
        }
        super.onDestroyView();
    }

}
