/*
 * Shows the videos found in a save directory. onCreateView inflates the layout, picks the
 * directory, displays it and asks MediaLibrary to load videos into a JoinVideoLoadCallback that
 * holds this fragment. populate then either shows the empty view or builds the static adapter from
 * the static audios list, with its selection and menu listeners and the action-mode callback.
 * Deleting through the action mode goes through a confirmation dialog, and onDestroyView detaches
 * the static adapter when it belongs to this view.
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
import garteto.adapter.JoinVideoOutputAdapter;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class JoinVideoOutputFragment extends Fragment {
    /**
     * Static fields are shared by every instance and read directly by the listener classes, so a
     * later populate overwrites what an earlier view set.
     */
    public static ActionMode actionMode;
    public static JoinVideoOutputAdapter adapter;
    public static List<VideoItem> audios;
    public SelectionActionModeCallback callback;
    public Context context;
    public int count = 0;
    public TextView folderPathView;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public View rootView;
    public String savePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets AppCompat inflate vector drawables from resources; the switch applies to the whole
        // process, not to this fragment alone.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        rootView = inflater.inflate(R.layout.output_video_join, container, false);
        folderPathView = rootView.findViewById(R.id.txt_folder_path);
        emptyView = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_videoJoin);
        context = getActivity();
        MediaLibrary mediaLibrary = new MediaLibrary(context);
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesJoinVideoDir;
        } else {
            savePath = MediaUtils.rootJoinVideoDir;
        }
        StringUtils.appendAndSet(StringUtils.label("Save Path: "), savePath, folderPathView);
        // Loaded videos arrive through JoinVideoLoadCallback, which holds this fragment.
        mediaLibrary.loadVideos(savePath, new JoinVideoLoadCallback(this));
        return rootView;
    }

    public static void populate(JoinVideoOutputFragment fragment) {
        // A null or empty list shows the empty view and returns early, leaving adapter and
        // callback as they were.
        if (audios == null || audios.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(fragment.context);
        fragment.recyclerView.setLayoutManager(llm);
        adapter = new JoinVideoOutputAdapter(fragment.context, audios);
        fragment.recyclerView.setAdapter(adapter);
        // Both listeners get this fragment, so later clicks act on the fragment that populated the
        // list.
        adapter.selectionListener = new JoinVideoSelectionListener(fragment);
        adapter.clickListener = new JoinVideoItemMenuListener(fragment);
        // callback is created only here, so it stays null when populate took the empty path.
        fragment.callback = fragment.new SelectionActionModeCallback();
    }

    public class SelectionActionModeCallback implements ActionMode.Callback {
        public SelectionActionModeCallback() {
        }

        @Override
        @SuppressLint({"NonConstantResourceId"})
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Only action_delete opens the dialog; any other item is still reported as handled.
            if (menuItem.getItemId() != R.id.action_delete) {
                return true;
            }
            JoinVideoOutputFragment fragment = JoinVideoOutputFragment.this;
            DeleteSelectedVideosListener deleteSelectedVideosListener = new DeleteSelectedVideosListener(fragment, actionMode);
            AlertDialog.Builder d = new AlertDialog.Builder(fragment.context);
			d.setTitle("Delete file from device??");
			d.setMessage("File will be deleted permanently?");
			d.setCancelable(true);
			d.setPositiveButton("Yes", deleteSelectedVideosListener);
			CancelRemoveListener dismissListener =  new CancelRemoveListener(fragment);
			d.setNegativeButton("No", dismissListener);
			d.show();
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            JoinVideoOutputAdapter adapter = JoinVideoOutputFragment.adapter;
            adapter.selectedPositions.clear();
            adapter.notifyDataSetChanged();
            // Nulling the static reference keeps onDestroyView from finishing a mode that has
            // already ended.
            JoinVideoOutputFragment.actionMode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // Finishing first lets onDestroyActionMode, which reads the static adapter, run while
            // adapter is still set.
            if (actionMode != null) {
                actionMode.finish();
            }
            // Detaching it from the RecyclerView removes the view's reference to the adapter
            // before the static field is cleared.
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
