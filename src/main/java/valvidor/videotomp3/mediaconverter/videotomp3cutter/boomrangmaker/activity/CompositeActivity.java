/*
 * Shows the image paths from the launching intent in a three-column grid whose cells are handled
 * by an ItemTouchHelper, then hands the list to SlideShowAudioDialog. onCreate reads the list from
 * the intent's "bundle" extra and wires the toolbar, done button, touch helper, grid and adapter.
 * Without that extra it shows a toast and finishes. showCompositeDialog creates the output folder
 * if it is missing, sets durationMs from the image count and opens the dialog with the list in its
 * arguments. The same imagePaths list object goes to both the adapter and the dialog bundle.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.ItemTouchHelper;
import garteto.adapter.SlideShowImageAdapter;
import garteto.audioload.GridSpacingItemDecoration;
import garteto.audioload.MediaUtils;
import garteto.audiotrim.ConvertNameDialog;
import garteto.audiotrim.SlideShowAudioDialog;
import garteto.trimmer.VoidAction;
import garteto.listener2.CompositeActivityCallback;
import garteto.listener2.CompositeClickListener;
import garteto.listener2.CompositeSwipeCallback;

/**
 * Lets the chosen images be reordered in a three-column grid, then passes them to the audio
 * dialog that starts the slideshow.
 */
public class CompositeActivity extends AppCompatActivity implements ConvertNameDialog.DismissListener {
    /**
     * Static helper that takes the activity as a parameter. The folder is "Video to mp3 Converter"
     * under external storage, with MediaUtils.slideShowTitle as a subfolder. mkdirs runs only when
     * that path does not exist yet.
     */
    public static void showCompositeDialog(CompositeActivity compositeActivity) {
        String storagePath = String.valueOf(Environment.getExternalStorageDirectory());
        String appName = MediaUtils.appName;
        String folderPath = storagePath + "/Video to mp3 Converter";
        String folderName = MediaUtils.slideShowTitle;
        File file = new File(folderPath, folderName);
        if (!file.exists()) {
            file.mkdirs();
        }
        SlideShowAudioDialog audioDialog = new SlideShowAudioDialog();
        audioDialog.activity = compositeActivity;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", compositeActivity.imagePaths);
        // Allows three seconds per image and stores the result in durationMs and in "duration" in
        // one step: five images give 5 * 3 * 1000 = 15000.
        bundle.putInt("duration", compositeActivity.durationMs = compositeActivity.imagePaths.size() * 3 * 1000);
        bundle.putInt("animDuration", 2);
        bundle.putBoolean("slideShowVideo", true);
        audioDialog.setArguments(bundle);
        audioDialog.show(compositeActivity.getSupportFragmentManager(), "pickAudioOrConvertDialog");
    }

    @Override 
    public boolean onSupportNavigateUp() {
        // The static listener from VideoTrimView, if set, runs before the back press that closes
        // this screen. Returning true marks the up event as handled.
        VoidAction voidAction = VideoTrimView.trimVideoListener;
        if (voidAction != null) {
            voidAction.execute();
        }
        onBackPressed();
        return true;
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_composite);
        // Everything below needs the "imgList" entry, so the screen is built only when the
        // "bundle" extra is present. Otherwise control falls through to the toast and finish.
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            Bundle bundleExtra = getIntent().getBundleExtra("bundle");
            if (bundleExtra != null) {
                this.imagePaths = bundleExtra.getStringArrayList("imgList");
                this.doneButton = findViewById(R.id.ivDone);
                this.recyclerView = findViewById(R.id.recyclerSelectedImages);
                setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeButtonEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setTitle("");
                    ActionBar actionBar = getSupportActionBar();
                    // The back drawable replaces the default up arrow, and onSupportNavigateUp
                    // handles the press.
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
                    actionBar.setDisplayShowHomeEnabled(true);
                }
                ((TextView) findViewById(R.id.txtToolbarTitle)).setText(getResources().getString(R.string.str_arrange_images));
                this.doneButton.setOnClickListener(new CompositeClickListener(this));
                CompositeSwipeCallback compositeSwipeCallback = new CompositeSwipeCallback(this);
                // The helper is built around CompositeSwipeCallback, which holds this activity. It
                // is kept in itemTouchHelper and attached to the grid.
                ItemTouchHelper dragItemTouchHelper = new ItemTouchHelper(compositeSwipeCallback);
                this.itemTouchHelper = dragItemTouchHelper;
                dragItemTouchHelper.attachToRecyclerView(this.recyclerView);
                this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                // The span count of 3 matches the GridLayoutManager above, and the 2 dp spacing is
                // converted to pixels.
                this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, MediaUtils.dpToPx(this, 2), true));
                SlideShowImageAdapter imageAdapter = new SlideShowImageAdapter(this, this.imagePaths);
                this.adapter = imageAdapter;
                this.recyclerView.setAdapter(imageAdapter);
                // The holder listener is set on the same adapter instance that was just attached
                // to the grid.
                this.adapter.holderListener = new CompositeActivityCallback(this);
                return;
            }
        }
        Toast.makeText(this, "Error getting Images", Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override 
    public void onDialogDismissed() {
    }
    public ArrayList<String> imagePaths;
    public SlideShowImageAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    public RecyclerView recyclerView;
    public ImageView doneButton;
    /**
     * Zero until showCompositeDialog derives it from the image count.
     */
    public int durationMs = 0;
}
