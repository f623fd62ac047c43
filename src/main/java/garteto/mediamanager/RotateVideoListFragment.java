/*
 * Lists the rotated-video output folder and lets the user select rows and delete them.
 * onCreateView picks the folder by Android version, shows it and starts loading through
 * MediaLibrary. populateList then sets a new static adapter and wires RotateVideoSelectionListener
 * for long clicks, VideoOptionsMenuHandler as checkListener, and the action-mode callback. The
 * static adapter and actionMode are the state that the listener classes and dialogs share, and
 * onDestroyView ends an open mode and releases the adapter when it is the one attached to this
 * view.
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
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.adapter.RotateVideoOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class RotateVideoListFragment extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout noVideoLayout;
    public TextView folderPath;
    public View rootView;
    public String savePath;
    /**
     * Static and reached by RotateDeleteCancelListener through the class; it is null before
     * populateList and after onDestroyView.
     */
    public static RotateVideoOutputAdapter adapter;
    public static List<VideoItem> audioList;
    public int selectedCount = 0;

    public Context context;

    /**
     * Static and null when no mode is open; onDestroyActionMode resets it.
     */
    public static ActionMode actionMode = null;
    public RotateActionModeCallback actionModeCallback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.output_video_rotate, container, false);
        context = getActivity();
        folderPath = rootView.findViewById(R.id.txt_folder_path);
        noVideoLayout = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_videoRotate);
        MediaLibrary mLibrary = new MediaLibrary(context);
        // moviesRotateVideoDir is used on Android 10 or newer and rootRotateVideoDir before that;
        // the same path is displayed and loaded.
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesRotateVideoDir;
        } else {
            savePath = MediaUtils.rootRotateVideoDir;
        }
        StringUtils.appendAndSet(StringUtils.builderOf("Save Path: "), savePath, folderPath);
        // Loading ends in RotateVideoLoadCallback; the list is built there, not here.
        mLibrary.loadVideos(savePath, new RotateVideoLoadCallback(RotateVideoListFragment.this));
        return rootView;
    }

    public class RotateActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was left unchanged.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Any item other than action_delete does nothing but is still reported as handled.
            switch (item.getItemId()) {
                case R.id.action_delete:
                    confirmDelete(mode);
                    break;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing here covers every way the mode ends, and nulling actionMode lets the next
            // selection start a fresh mode.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;
        }
    }


    /**
     * Asks before deleting. "Yes" goes to RotateVideoDeleteSelectedListener with the mode; "No" only
     * redraws the rows.
     */
    private void confirmDelete(final ActionMode mode) {
        // show alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete file from device??");
        builder.setMessage("File will be deleted permanently?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new RotateVideoDeleteSelectedListener(RotateVideoListFragment.this, mode));
        builder.setNegativeButton("No", new RotateDeleteCancelListener(RotateVideoListFragment.this));
        builder.show();

    }


    public static void populateList(RotateVideoListFragment fragment) {
        // A list with 0 videos only shows noVideoLayout and leaves any earlier adapter in place.
        if (audioList != null && audioList.size() > 0) {
            fragment.noVideoLayout.setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(llm);
            // Each call makes a new adapter over the static audioList, replacing the static one,
            // before listeners are wired to it.
            adapter = new RotateVideoOutputAdapter(fragment.context, audioList);
            fragment.recyclerView.setAdapter(adapter);
            adapter.longClickListener = new RotateVideoSelectionListener(fragment);
            adapter.checkListener = new VideoOptionsMenuHandler(fragment);
            // Created per fragment with fragment.new because the callback is an inner class that
            // calls this fragment's confirmDelete.
            fragment.actionModeCallback = fragment.new RotateActionModeCallback();
        } else {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            if (actionMode != null) {
                // Finished while adapter is still set, because onDestroyActionMode uses
                // adapter.selectedItems.
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
