package garteto.mediamanager;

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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import garteto.adapter.VideoCutterOutputAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Lists the videos in the cutter save folder, with the same select, delete and action-mode
 * handling as the other output lists.
 */
public class VideoCutterFragment extends Fragment {

    public TextView folderPathText;
    public RecyclerView recyclerView;
    public RelativeLayout noVideoLayout;

    public Context context;

    /**
     * Static and shared across instances; setupAdapter reads it, so it must be set before that
     * call.
     */
    public static List<VideoItem> videoList;

    public String savePath;

    public View rootView;

    public static VideoCutterOutputAdapter videoAdapter;

    /**
     * Non-null while the selection action mode is open; cleared in onDestroyActionMode.
     */
    public static ActionMode actionMode;

    public ActionModeCallback actionModeCallback;
    public int selectedCount = 0;

    // Shows the loaded videos, or the empty view when there are none.
    public static void setupAdapter(VideoCutterFragment fragment) {
        // A null list and an empty list both show the empty layout.
        if (videoList != null && videoList.size() > 0) {
            fragment.noVideoLayout.setVisibility(View.GONE);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            // A fresh adapter replaces the static one on every call, dropping any earlier
            // selection.
            videoAdapter = new VideoCutterOutputAdapter(fragment.context, videoList);
            fragment.recyclerView.setAdapter(videoAdapter);

            videoAdapter.listener = new GridSelectionListener(fragment);
            videoAdapter.itemListener = new VideoMenuListener(fragment);

            // Created only when there are videos, so actionModeCallback stays null while the list
            // is empty.
            fragment.actionModeCallback = fragment.new ActionModeCallback();
        } else {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        rootView = inflater.inflate(R.layout.output_video_cutter, container, false);

        // The host activity is the context for the list, the dialogs and the loader.
        context = getActivity();
        folderPathText = rootView.findViewById(R.id.txt_folder_path);

        noVideoLayout = rootView.findViewById(R.id.relative_no_video);

        recyclerView = rootView.findViewById(R.id.recyclerView_videoCutter);

        MediaLibrary library = new MediaLibrary(context);

        // The folder depends on the platform version; the same path is displayed and then loaded.
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesVideoCutterDir;
        } else {
            savePath = MediaUtils.rootVideoCutterDir;
        }

        StringUtils.appendAndSet(StringUtils.createLabel("Save Path: "),
                savePath, folderPathText);

        // Results arrive through OutputVideoLoadListener, not as a return value.
        library.loadVideos(savePath, new VideoLoadCallback(this));

        return rootView;
    }

    //action mode
    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu is not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // Only the delete item acts, yet every item is reported as handled.
            if (item.getItemId() == R.id.action_delete) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete file from device??");
                builder.setMessage("File will be deleted permanently?");
                // Back dismisses the dialog without calling either button listener.
                builder.setCancelable(true);

                VideoCutterDeleteSelectedListener positiveListener =
                        new VideoCutterDeleteSelectedListener(VideoCutterFragment.this, mode);
                builder.setPositiveButton("Yes", positiveListener);

                ActionModeDismissListener negativeListener =
                        new ActionModeDismissListener(VideoCutterFragment.this);
                builder.setNegativeButton("No", negativeListener);

                builder.show();

            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            //remove selection
            VideoCutterOutputAdapter adapter = videoAdapter;
            // The selection is cleared before the redraw so no row stays highlighted; then
            // actionMode is nulled so a new mode can start.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;

        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (videoAdapter != null && recyclerView != null && recyclerView.getAdapter() == videoAdapter) {
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            videoAdapter = null;
        }
        super.onDestroyView();
    }

}
