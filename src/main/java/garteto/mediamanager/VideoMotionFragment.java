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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.COn.com5;
import garteto.adapter.AudioSelectAdapter;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.ui.AppFlags;
import garteto.ui.dialog.AlertDialogBuilder;
import garteto.util.StringUtils;

/**
 * Lists videos from the video motion save folder. The list, the adapter and the action mode are
 * static, so every listener and callback reaches the same instances, whichever fragment object it
 * holds.
 */
public class VideoMotionFragment extends Fragment {
    public static com5 actionMode;
    public static List<VideoItem> items;
    public static AudioSelectAdapter adapter;
    public String savePath;
    public TextView folderPathView;
    public View rootView;
    public Context context;
    public RelativeLayout emptyLayout;
    public RecyclerView recyclerView;
    public ActionModeCallback actionCallback;
    public int selectedCount = 0;

    /**
     * Call this only after onCreateView has run, because context, emptyLayout and recyclerView are
     * assigned there. A null or empty list only shows the empty layout, and the static adapter and
     * its listeners stay as they were.
     */
    public static void populateList(VideoMotionFragment fragment) {
        if (fragment == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        if (items != null && items.size() > 0) {
            fragment.emptyLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            // A new adapter is built on each fill, so the listeners and callback below have to be
            // attached again every time.
            VideoMotionFragment.adapter = new AudioSelectAdapter(fragment.context, items);
            fragment.recyclerView.setAdapter(VideoMotionFragment.adapter);
            adapter.longClickListener = new ItemSelectListener(fragment);
            adapter.clickListener = new VideoMenuListener2(fragment);
            // null is passed because the ActionModeCallback constructor ignores its argument.
            fragment.actionCallback = fragment.new ActionModeCallback(null);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppFlags.setEnabled(true);
        this.rootView = inflater.inflate(R.layout.output_video_motion, container, false);
        // context is taken from goto_() before anything that needs it, including the MediaLibrary
        // and the list setup.
        this.context = this.goto_();
        folderPathView = rootView.findViewById(R.id.txt_folder_path);
        emptyLayout = rootView.findViewById(R.id.relative_no_video);
        recyclerView = rootView.findViewById(R.id.recyclerView_videoMotion);
        MediaLibrary library = new MediaLibrary(this.context);
        // The folder choice depends only on MediaUtils.useMoviesDir(). The same savePath is both
        // shown and loaded, so the label always names the folder being listed.
        if (MediaUtils.useMoviesDir()) {
            savePath = MediaUtils.moviesVideoMotionDir;
        } else {
            savePath = MediaUtils.rootVideoMotionDir;
        }
        StringUtils.appendText(StringUtils.builderOf("Save Path: "), this.savePath, folderPathView);
        // Loading reports back through MediaListCallback, so the list is not filled by the time
        // this returns.
        library.loadVideos(savePath, new MediaListCallback(this));
        return this.rootView;
    }

    /**
     * Handles the menu of the selection action mode.
     */
    public class ActionModeCallback implements com5.aux {

        public ActionModeCallback(MediaListCallback callback) {
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean for_(com5 mode, MenuItem item) {
            switch (item.getItemId()) {
                // Only delete is acted on. Every item returns true, including unknown ids.
                case R.id.action_delete:
                    VideoMotionFragment fragment = VideoMotionFragment.this;
                    AlertDialogBuilder builder = new AlertDialogBuilder(fragment.context);
                    builder.setTitle("Delete file from device??");
                    AlertController.con params = builder.params;
                    params.goto_ =
                            "File will be deleted permanently?";
                    params.const_ = true;
                    // "Yes" hands the mode to CutterBulkDeleteListener. "No" goes to
                    // CancelDialogListener2.
                    CutterBulkDeleteListener deleteListener =
                            new CutterBulkDeleteListener(fragment, mode);
                    params.this_ =
                            "Yes";
                    params.break_ =
                            deleteListener;
                    CancelDialogListener2 cancelDialogListener =
                            new CancelDialogListener2(fragment);
                    params.catch_ =
                            "No";
                    params.class_ =
                            cancelDialogListener;
                    builder.show();
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean new_(com5 mode, Menu menu) {
            mode.new_().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean do__2(com5 mode, Menu menu) {
            return false;
        }

        @Override
        public void if__2(com5 mode) {
            AudioSelectAdapter adapter = VideoMotionFragment.adapter;
            adapter.selectedItems.clear();
            // refresh the list after clearing the selection
            adapter.catch_.do__2();
            // The static field is cleared so that no finished mode stays stored.
            VideoMotionFragment.actionMode = null;
        }
    }
}
