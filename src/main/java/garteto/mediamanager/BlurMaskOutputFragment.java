/*
 * Shows the finished blur-mask videos from one save folder in a list, with multi-select deletion
 * through an action mode. onCreateView binds the views, chooses the folder by Android version and
 * starts a MediaLibrary load with a ListLoadedCallback tied to this fragment. The static
 * populateVideos then either shows the empty layout or builds the list. The video list, adapter
 * and current action mode are static, so all instances share them, and onDestroyView releases the
 * adapter only while this view still holds it.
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
import garteto.adapter.BlurMaskOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import garteto.util.StringUtils;

public class BlurMaskOutputFragment extends Fragment {

    /**
     * Static and shared by every instance; when it is null or empty, populateVideos shows the
     * empty layout instead of a list.
     */
    public static List<VideoItem> videoItems;
    public static BlurMaskOutputAdapter adapter;
    /**
     * The currently open selection mode, or null; onDestroyActionMode resets it to null.
     */
    public static ActionMode actionMode;
    public int selectedCount = 0;
    public View rootView;
    public Context context;
    public String saveFolder;
    public TextView folderPathText;
    public RecyclerView recyclerView;
    /**
     * Created only in populateVideos, so it stays null when the list was empty.
     */
    public VideoActionModeCallback actionModeCallback;
    public RelativeLayout noVideoLayout;

    /**
     * The fragment is passed in because the method is static. onCreateView must already have bound
     * noVideoLayout, recyclerView and context. Each non-empty call builds a new adapter and
     * replaces the static one.
     */
    public static void populateVideos(BlurMaskOutputFragment fragment) {
        if (videoItems == null || videoItems.size() <= 0) {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.noVideoLayout.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.context);
        fragment.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new BlurMaskOutputAdapter(fragment.context, videoItems);
        fragment.recyclerView.setAdapter(adapter);
        adapter.listener = new VideoItemClickHandler(fragment);
        adapter.itemListener = new VideoOptionsMenuListener(fragment);
        fragment.actionModeCallback = fragment.new VideoActionModeCallback();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        rootView = layoutInflater.inflate(R.layout.output_video_blurmask, viewGroup, false);
        context = getActivity();
        folderPathText = rootView.findViewById(R.id.txt_folder_path);
        noVideoLayout = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_videoBlurMask);
        MediaLibrary videoLoader = new MediaLibrary(context);
        // Android 10 and later use the Movies-based blur-mask folder and older versions the root
        // one; the same path is both shown in the label and scanned.
        if (MediaUtils.isAndroid10OrNewer()) {
            saveFolder = MediaUtils.moviesBlurMaskDir;
        } else {
            saveFolder = MediaUtils.rootBlurMaskDir;
        }
        StringUtils.appendAndSet(StringUtils.createLabel("Save Path: "), saveFolder, folderPathText);
        videoLoader.loadVideos(saveFolder, new ListLoadedCallback(this));
        return rootView;
    }

    public class VideoActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu actionModeMenu) {
            actionMode.getMenuInflater().inflate(R.menu.menu_actionmode, actionModeMenu);
            return true;
        }

        @SuppressLint({"NonConstantResourceId"})
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Any other item does nothing but is still reported as handled by the true return
            // below.
            if (menuItem.getItemId() == R.id.action_delete) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Delete file from device??");
                alertDialogBuilder.setMessage("File will be deleted permanently?");
                alertDialogBuilder.setCancelable(true);
                // Nothing is deleted until Yes; the delete listener receives this fragment and the
                // mode.
                alertDialogBuilder.setPositiveButton("Yes", new MultiVideoDeleteListener(BlurMaskOutputFragment.this, actionMode));
                alertDialogBuilder.setNegativeButton("No", new MultiDialogCancelListener(BlurMaskOutputFragment.this));
                alertDialogBuilder.show();
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu actionModeMenu) {
            // Returning false reports that the menu needed no update.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Clearing the selections and redrawing removes the highlights, and the static mode
            // reference is cleared so it no longer points at a finished mode.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            BlurMaskOutputFragment.actionMode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // The mode is finished while the adapter is still set, because onDestroyActionMode
            // reads adapter.selectedItems.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
