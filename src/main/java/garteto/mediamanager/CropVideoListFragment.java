/*
 * Shows the cropped-video output folder as a list with multi-select deletion. onCreateView
 * inflates the layout, chooses the folder by Android version, prints it and hands loading to
 * MediaLibrary with CropVideoLoadedListener; populateList then builds the RecyclerView from the
 * static audioList. The static adapter and actionMode are shared with the listener classes, and a
 * delete from the action mode goes through a confirm dialog to DeleteVideosConfirmListener or
 * CropDeleteCancelListener. onDestroyView finishes any open mode before dropping the adapter.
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

import garteto.adapter.CropVideoOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class CropVideoListFragment extends Fragment {

    public RecyclerView recyclerView;
    public RelativeLayout noVideoLayout;
    public TextView folderPath;
    public View rootView;
    public String savePath;

    public static List<VideoItem> audioList;
    public int selectedCount = 0;
    /**
     * Null while no selection mode is open; onDestroyActionMode sets it back to null.
     */
    public static ActionMode actionMode = null;
    public CropActionModeCallback actionModeCallback;
    /**
     * Static so listeners reach it through the class; it is null until populateList runs and again
     * after onDestroyView releases it.
     */
    public static CropVideoOutputAdapter adapter;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A process-wide AppCompat switch that lets vector drawables be used from resources on
        // older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.output_video_crop, container, false);
        context = getActivity();
        folderPath = rootView.findViewById(R.id.txt_folder_path);
        noVideoLayout = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_videoCrop);
        MediaLibrary mLibrary = new MediaLibrary(context);
        // The folder is chosen once per view, moviesCropVideoDir on Android 10 or newer and
        // rootCropVideoDir otherwise, and the same path is both shown and loaded.
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesCropVideoDir;
        } else {
            savePath = MediaUtils.rootCropVideoDir;
        }
        StringUtils.appendAndSet(StringUtils.builderOf("Save Path: "), savePath, folderPath);
        // No adapter is set here, so the RecyclerView stays empty until populateList runs with the
        // loaded videos.
        mLibrary.loadVideos(savePath, new CropVideoLoadedListener(CropVideoListFragment.this));
        return rootView;
    }

    public static void populateList(CropVideoListFragment fragment) {
        // Null and empty lists are treated alike: only the no-video layout shows, and adapter,
        // listeners and actionModeCallback are left as they were.
        if (audioList != null && audioList.size() > 0) {
            fragment.noVideoLayout.setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(llm);
            adapter = new CropVideoOutputAdapter(fragment.context, audioList);
            fragment.recyclerView.setAdapter(adapter);
            adapter.longClickListener = new VideoItemClickListener(fragment);
            adapter.itemClickCallback = new CropVideoItemMenuListener(fragment);
            // fragment.new binds the inner callback to that fragment, whose private confirmDelete
            // it calls.
            fragment.actionModeCallback = fragment.new CropActionModeCallback();
        } else {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }

    }

    public class CropActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    confirmDelete(mode);
                    break;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, so the selection is cleared and the rows redrawn in one
            // place, and the null actionMode lets the next selection open a new mode.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;
        }
    }

    private void confirmDelete(final ActionMode mode) {
        // show alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete file from device??");
        builder.setMessage("File will be deleted permanently?");
        builder.setCancelable(true);
        // Yes hands the current mode to DeleteVideosConfirmListener; No, or tapping outside
        // because the dialog is cancelable, leaves the files in place.
        builder.setPositiveButton("Yes", new DeleteVideosConfirmListener(CropVideoListFragment.this, mode));
        builder.setNegativeButton("No", new CropDeleteCancelListener(CropVideoListFragment.this));
        builder.show();
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // The mode is finished before adapter is nulled because onDestroyActionMode reads the
            // static adapter.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
