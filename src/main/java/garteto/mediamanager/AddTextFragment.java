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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.app.AlertDialog;
import garteto.adapter.VideoListAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Lists the videos in the save folder chosen in onCreateView and lets the user select and delete
 * them through an action mode.
 */
public class AddTextFragment extends Fragment {

    public TextView folderPathText;
    public RecyclerView recyclerView;
    public RelativeLayout noVideoLayout;

    public Context context;

    /**
     * Static, so it is shared by every instance of this fragment; setupAdapter reads it, so it
     * must be assigned before that call.
     */
    public static List<VideoItem> videoList;

    public String savePath;

    public View rootView;
    public ConstraintLayout constraintLayout;

    public static VideoListAdapter videoAdapter;

    /**
     * Non-null while a selection action mode is open; onDestroyActionMode sets it back to null so the next tap
     * can start a new one.
     */
    public static ActionMode actionMode;

    public ActionModeCallback actionModeCallback;
    public int selectedCount = 0;

    // Shows the loaded videos, or the empty view when there are none.
    public static void setupAdapter(AddTextFragment fragment) {
        // A null list and an empty list both count as no videos and show the empty layout.
        if (videoList != null && videoList.size() > 0) {
            fragment.noVideoLayout.setVisibility(View.GONE);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            // A new adapter is built on every call and replaces the static one, so any earlier
            // selection is dropped.
            videoAdapter = new VideoListAdapter(fragment.context, videoList);
            fragment.recyclerView.setAdapter(videoAdapter);

            videoAdapter.longClickListener = new ListSelectionListener(fragment);
            videoAdapter.clickListener = new VideoOptionsListener(fragment);

            // Created only when there are videos, so actionModeCallback stays null while the empty
            // layout is shown.
            fragment.actionModeCallback = fragment.new ActionModeCallback();
        } else {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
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
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

            // Only the delete item does anything, but every item is reported as handled by the
            // return below.
            if (item.getItemId() == R.id.action_delete) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete file from device??");
                builder.setMessage("File will be deleted permanently?");
                // Cancelable, so back dismisses the dialog without calling either button listener.
                builder.setCancelable(true);

                AddTextDeleteSelectedListener positiveListener =
                        new AddTextDeleteSelectedListener(AddTextFragment.this, mode);
                builder.setPositiveButton("Yes", positiveListener);

                ActionModeCancelListener negativeListener =
                        new ActionModeCancelListener(AddTextFragment.this);
                builder.setNegativeButton("No", negativeListener);

                builder.show();

            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            VideoListAdapter adapter = videoAdapter;
            // The selection is cleared before the redraw so the rows come back unselected.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.output_add_text, container, false);

        // The host activity is the context for the list, the dialogs and the loader.
        context = getActivity();
        folderPathText = rootView.findViewById(R.id.txt_folder_path);

        noVideoLayout = rootView.findViewById(R.id.relative_no_video);

        recyclerView = rootView.findViewById(R.id.recyclerView_addText);
        constraintLayout = rootView.findViewById(R.id.constraint_videoAddText);

        MediaLibrary library = new MediaLibrary(context);

        // The save folder differs by platform version; the same path is both shown and loaded.
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.moviesAddTextDir;
        } else {
            savePath = MediaUtils.rootAddTextDir;
        }

        StringUtils.appendAndSet(StringUtils.createLabel("Save Path: "),
                savePath, folderPathText);

        // Results reach VideoLoadListener rather than being returned here.
        library.loadVideos(savePath, new VideoLoadListener(this));

        return rootView;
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
