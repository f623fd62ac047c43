/*
 * Shows the videos found in the add-audio save folder as a list, with a contextual mode for
 * deleting selected items. onCreateView inflates the layout, picks the save folder by OS version,
 * shows the path and starts a load with a callback bound to this fragment. The static refreshList
 * rebuilds the RecyclerView from the static videoList and wires long-click and per-item menu
 * handlers plus the action-mode callback. The list, adapter and action mode are static, so they
 * are shared by every instance, and onDestroyView releases the adapter only when this view owns
 * it.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import garteto.model.VideoItem;
import garteto.adapter.AddAudioOutputAdapter;
import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.util.StringUtils;

public class AddAudioOutputFragment extends Fragment {

    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public Context context;
    public int selectedPosition = 0;
    /**
     * Static, so one mode is tracked across instances; it is set back to null in
     * onDestroyActionMode.
     */
    public static ActionMode actionMode;
    public ActionModeCallback actionModeCallback;
    public View rootView;
    public TextView folderPathText;
    public String savePath;
    /**
     * Static list read by refreshList; this file never assigns it.
     */
    public static List<VideoItem> videoList;
    public static AddAudioOutputAdapter adapter;

    /**
     * Static and takes the fragment explicitly, so helper objects that hold a fragment can rebuild
     * its list. A null or empty list only shows the empty view and keeps the old adapter. A list
     * of 3 items hides the empty view and builds a new adapter over those 3, so selection kept in
     * the old adapter is dropped.
     */
    public static void refreshList(AddAudioOutputFragment fragment) {
        if (videoList != null && videoList.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            adapter = new AddAudioOutputAdapter(fragment.context, videoList);
            fragment.recyclerView.setAdapter(adapter);
            adapter.itemLongClickListener = new SelectionListener(fragment);
            adapter.itemMenuListener = new VideoOptionsMenu(fragment);
            // The callback is only created on a non-empty list, so with an empty list it stays at
            // its previous value, which is null on first display.
            fragment.actionModeCallback=fragment.new ActionModeCallback();
        } else fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.output_video_cutter, container, false);
        context = getActivity();
        this.folderPathText = rootView.findViewById(R.id.txt_folder_path);
        this.emptyView = rootView.findViewById(R.id.relative_no_video);
        this.recyclerView = rootView.findViewById(R.id.recyclerView_videoCutter);
        MediaLibrary library = new MediaLibrary(context);
        // Android 10 and newer use the movies-based folder, older versions the root-based one.
        if (MediaUtils.isAndroid10OrNewer())
            savePath = MediaUtils.moviesAddAudioDir;
        else
            savePath = MediaUtils.rootAddAudioDir;
        StringUtils.appendAndSet(StringUtils.newBuilder("Save Path: "), savePath, folderPathText);
        // Runs after savePath is set because the path is the load target.
        library.loadVideos(savePath, new ClipListCallback(this));
        return rootView;
    }

    @SuppressLint("NonConstantResourceId")
    public class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete file from device??");
                    builder.setMessage("File will be deleted permanently?");
                    builder.setCancelable(true);
                    AlertDialog.OnClickListener onClickListener =
                            new ConfirmDeleteListener(AddAudioOutputFragment.this, mode);
                    builder.setPositiveButton("Yes", onClickListener);
                    AlertDialog.OnClickListener onClickListener1 =
                            new DismissAndRefreshListener(AddAudioOutputFragment.this);
                    builder.setNegativeButton("No", onClickListener1);
                    builder.show();
                    break;
            }
            // Returns true for every item, so any click counts as handled even though only delete
            // does anything.
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the selection and redrawing removes the highlight from all rows once the
            // mode ends.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu did not change.
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // The mode is finished before the adapter is nulled because onDestroyActionMode
            // dereferences the static adapter.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
