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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.COn.com5;
import garteto.aUX.d;
import garteto.aUX.f;
import garteto.adapter.AudioListAdapterCopy;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Lists the videos in the cutter save folder, with the same select, delete and action-mode
 * handling as the other output lists.
 */
public class OutputVideoFragment extends Fragment {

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

    public static AudioListAdapterCopy videoAdapter;

    /**
     * Non-null while the selection action mode is open; cleared in if__2.
     */
    public static com5 actionMode;

    public ActionModeCallback actionModeCallback;
    public int selectedCount = 0;

    // Shows the loaded videos, or the empty view when there are none.
    public static void setupAdapter(OutputVideoFragment fragment) {
        // A null list and an empty list both show the empty layout.
        if (videoList != null && videoList.size() > 0) {
            fragment.noVideoLayout.setVisibility(View.GONE);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            // A fresh adapter replaces the static one on every call, dropping any earlier
            // selection.
            videoAdapter = new AudioListAdapterCopy(fragment.context, videoList);
            fragment.recyclerView.setAdapter(videoAdapter);

            videoAdapter.itemClickListener = new OutputVideoSelectListener(fragment);
            videoAdapter.itemMenuListener = new OutputVideoMenuListener(fragment);

            // Created only when there are videos, so actionModeCallback stays null while the list
            // is empty.
            fragment.actionModeCallback = fragment.new ActionModeCallback();
        } else {
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        f.break_(true);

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

        StringUtils.setLabeledText(StringUtils.createLabel("Save Path: "),
                savePath, folderPathText);

        // Results arrive through OutputVideoLoadListener, not as a return value.
        library.loadVideos(savePath, new OutputVideoLoadListener(this));

        return rootView;
    }

    //action mode
    public class ActionModeCallback implements com5.aux {

        @Override
        public boolean new_(com5 mode, Menu menu) {
            mode.new_().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public boolean do__2(com5 mode, Menu menu) {
            // Returns false because the menu is not changed here.
            return false;
        }

        @Override
        public boolean for_(com5 mode, MenuItem item) {

            // Only the delete item acts, yet every item is reported as handled.
            if (item.getItemId() == R.id.action_delete) {

                final d.aux builder = new d.aux(context);
                builder.setTitle("Delete file from device??");
                AlertController.AlertParams params = builder.do__2;
                params.mMessage = "File will be deleted permanently?";
                // Back dismisses the dialog without calling either button listener.
                params.mCancelable = true;

                OutputVideoDeleteListener positiveListener =
                        new OutputVideoDeleteListener(OutputVideoFragment.this, mode);
                params.mPositiveButtonText = "Yes";
                params.mPositiveButtonListener = positiveListener;

                OutputVideoCancelListener negativeListener =
                        new OutputVideoCancelListener(OutputVideoFragment.this);
                params.mNegativeButtonText = "No";
                params.mNegativeButtonListener = negativeListener;

                builder.do__2();

            }

            return true;
        }

        @Override
        public void if__2(com5 mode) {
            //remove selection
            AudioListAdapterCopy adapter = videoAdapter;
            // The selection is cleared before the redraw so no row stays highlighted; then
            // actionMode is nulled so a new mode can start.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;

        }
    }

}
