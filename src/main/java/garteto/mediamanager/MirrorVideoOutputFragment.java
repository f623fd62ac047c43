/*
 * Lists videos loaded from a save directory in a RecyclerView and lets the user multi-select and
 * delete them. onCreateView inflates the layout, picks the save directory by Android version,
 * shows it, and starts an asynchronous load whose callback is given this fragment. setupList then
 * either shows the empty view or builds the shared static adapter and wires its click listeners.
 * The action mode, adapter and video list are static fields, so they are shared by every instance
 * and reached by the listener classes without a reference to the fragment.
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
import garteto.adapter.MirrorVideoOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import garteto.util.StringUtils;

public class MirrorVideoOutputFragment extends Fragment {
    /**
     * Static, so that listeners and the callback can tell whether a mode is active;
     * onDestroyActionMode sets it back to null.
     */
    public static ActionMode actionMode;
    public static MirrorVideoOutputAdapter adapter;
    /**
     * Created only in setupList, so it stays null until a non-empty list has been shown.
     */
    public MirrorVideoOutputFragment.ActionModeCallback callback;
    public Context context;
    public RelativeLayout emptyView;
    public TextView folderPathText;
    public RecyclerView recyclerView;
    public String savePath;
    public int selectedCount = 0;
    public View rootView;
    /**
     * Read by setupList, where null or an empty list means there is nothing to show.
     */
    public static List<VideoItem> videos;

    public static void setupList(MirrorVideoOutputFragment fragment) {
        // On this path no adapter is built, so any earlier static adapter is left as it was.
        if (videos == null || videos.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.context);
        fragment.recyclerView.setLayoutManager(linearLayoutManager);
        // A new static adapter replaces the previous one each time setupList runs with a non-empty
        // list.
        adapter = new MirrorVideoOutputAdapter(fragment.context, videos);
        fragment.recyclerView.setAdapter(adapter);
        adapter.longClickListener = new MirrorVideoSelectionListener(fragment);
        adapter.clickListener = new MirrorVideoItemMenuListener(fragment);
        // fragment.new binds the inner callback to this fragment instance; the constructor ignores
        // its argument, so null is passed.
        fragment.callback = fragment.new ActionModeCallback(null);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.rootView = layoutInflater.inflate(R.layout.output_video_mirror, viewGroup, false);
        this.context = getActivity();
        this.folderPathText = this.rootView.findViewById(R.id.txt_folder_path);
        this.emptyView = this.rootView.findViewById(R.id.relative_no_video);
        this.recyclerView = this.rootView.findViewById(R.id.recyclerView_videoMirror);
        MediaLibrary mediaLibrary = new MediaLibrary(this.context);
        // Chooses between MediaUtils' two mirror-video paths by OS version; the chosen path is
        // both displayed and scanned by loadVideos.
        if (MediaUtils.isAndroid10OrNewer()) {
            this.savePath = MediaUtils.moviesMirrorVideoDir;
        } else {
            this.savePath = MediaUtils.rootMirrorVideoDir;
        }
        StringUtils.appendAndSet(StringUtils.createLabel("Save Path: "), this.savePath, this.folderPathText);
        // Results come back through MirrorVideoLoadCallback; the view is returned without waiting for
        // them.
        mediaLibrary.loadVideos(this.savePath, new MirrorVideoLoadCallback(this));
        return this.rootView;
    }

    public class ActionModeCallback implements ActionMode.Callback {
        public ActionModeCallback(MirrorVideoLoadCallback loadCallback) {
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so it stays as
            // inflated in onCreateActionMode.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(final ActionMode actionMode, MenuItem menuItem) {
            // Only the delete item acts; any other item is still reported as handled because true
            // is returned.
            if (menuItem.getItemId() == R.id.action_delete) {
                // The dialog is built on the context saved in onCreateView, which is the host
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete file from device??");
                builder.setMessage("File will be deleted permanently?");
                builder.setCancelable(true);
                // The positive handler receives the live action mode along with the fragment.
                DeleteSelectedListener deleteSelectedListener = new DeleteSelectedListener(MirrorVideoOutputFragment.this, actionMode);
                builder.setPositiveButton("Yes", deleteSelectedListener);
                DeleteCancelListener deleteCancelListener = new DeleteCancelListener(MirrorVideoOutputFragment.this);
                builder.setNegativeButton("No", deleteCancelListener);
                builder.show();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Clearing the selection and redrawing removes the checked state from every row once
            // the mode ends.
            MirrorVideoOutputFragment.adapter.selectedItems.clear();
            MirrorVideoOutputFragment.adapter.notifyDataSetChanged();
            MirrorVideoOutputFragment.actionMode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // The mode is finished before the adapter is set to null, because onDestroyActionMode
            // reads the static adapter.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
