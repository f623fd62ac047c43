/*
 * Lists the video files in one save folder, chosen by Android version, and lets the user select
 * rows and delete them after a confirmation dialog. onCreateView inflates the layout, picks
 * savePath, shows it, and starts MediaLibrary.loadVideos with a MediaListCallback for this
 * fragment. populateList then builds the adapter from the static items list, or shows the empty
 * layout. The action mode, list and adapter are static fields that the listener classes also read
 * and write. onDestroyActionMode clears the selection and nulls actionMode, and onDestroyView
 * detaches the adapter when it is the one on this view's RecyclerView.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.VideoMotionOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AlertDialog;
import garteto.util.StringUtils;

public class VideoMotionFragment extends Fragment {
    /**
     * Null means no selection mode is running; onDestroyActionMode resets it so a later selection
     * can start a new mode.
     */
    public static ActionMode actionMode;
    /**
     * Static, so it outlives any one fragment instance; populateList shows whatever list was
     * stored last.
     */
    public static List<VideoItem> items;
    public static VideoMotionOutputAdapter adapter;
    public String savePath;
    public TextView folderPathView;
    public View rootView;
    public Context context;
    public RelativeLayout emptyLayout;
    public RecyclerView recyclerView;
    public ActionModeCallback actionCallback;
    public int selectedCount = 0;

    /**
     * A null fragment throws NullPointerException. A null or empty list only shows the empty
     * layout and leaves any earlier static adapter in place. Each call with data replaces the
     * static adapter and the action mode callback with new objects.
     */
    public static void populateList(VideoMotionFragment fragment) {
        if (fragment == null) {
            throw null;
        }
        if (items != null && items.size() > 0) {
            fragment.emptyLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            VideoMotionFragment.adapter = new VideoMotionOutputAdapter(fragment.context, items);
            fragment.recyclerView.setAdapter(VideoMotionFragment.adapter);
            adapter.longClickListener = new ItemSelectListener(fragment);
            adapter.clickListener = new VideoMotionItemMenuListener(fragment);
            // The inner class needs an enclosing instance, hence fragment.new; the constructor
            // ignores its argument, so null is passed.
            fragment.actionCallback = fragment.new ActionModeCallback(null);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.rootView = inflater.inflate(R.layout.output_video_motion, container, false);
        // context is taken from getActivity() before anything that needs it, including the MediaLibrary
        // and the list setup.
        this.context = this.getActivity();
        folderPathView = rootView.findViewById(R.id.txt_folder_path);
        emptyLayout = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_videoMotion);
        MediaLibrary library = new MediaLibrary(this.context);
        // The folder choice depends only on MediaUtils.isAndroid10OrNewer(). The same savePath is both
        // shown and loaded, so the label always names the folder being listed.
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesVideoMotionDir;
        } else {
            savePath = MediaUtils.rootVideoMotionDir;
        }
        StringUtils.appendAndSet(StringUtils.builderOf("Save Path: "), this.savePath, folderPathView);
        library.loadVideos(savePath, new MediaListCallback(this));
        return this.rootView;
    }

    public class ActionModeCallback implements ActionMode.Callback {

        /**
         * The argument is unused; the class reaches its fragment through VideoMotionFragment.this.
         */
        public ActionModeCallback(MediaListCallback callback) {
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Every other id also returns true, so the click is consumed without any action.
            switch (item.getItemId()) {
                case R.id.action_delete:
                    VideoMotionFragment fragment = VideoMotionFragment.this;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                    builder.setTitle("Delete file from device??");
                    builder.setMessage("File will be deleted permanently?");
                    builder.setCancelable(true);
                    // "Yes" hands the mode to VideoMotionDeleteSelectedListener. "No" goes to
                    // VideoMotionDeleteCancelListener.
                    VideoMotionDeleteSelectedListener deleteListener =
                            new VideoMotionDeleteSelectedListener(fragment, mode);
                    builder.setPositiveButton("Yes", deleteListener);
                    VideoMotionDeleteCancelListener cancelDialogListener =
                            new VideoMotionDeleteCancelListener(fragment);
                    builder.setNegativeButton("No", cancelDialogListener);
                    builder.show();
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that this call left the menu unchanged.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            VideoMotionOutputAdapter adapter = VideoMotionFragment.adapter;
            // The adapter is read from the static field at the moment the mode ends, so the
            // selection cleared is the one on the current adapter.
            adapter.selectedItems.clear();
            // refresh the list after clearing the selection
            adapter.notifyDataSetChanged();
            // Clearing the field here means the next selection starts a fresh action mode instead
            // of updating a finished one.
            VideoMotionFragment.actionMode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // finish() runs while the static adapter is still set, because onDestroyActionMode
            // reads that adapter to clear the selection.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
