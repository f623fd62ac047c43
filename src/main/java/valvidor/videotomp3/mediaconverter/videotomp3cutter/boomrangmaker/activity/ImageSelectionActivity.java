/*
 * Lets the user browse the device's images by folder and pick up to a limit set by the launching
 * intent. onCreate binds the views and requests storage read access, or loads at once before
 * Android 6. Once access is granted, fetchAlbums runs loadAlbums on a single worker thread, which
 * turns MediaStore rows into album maps headed by an All Photos entry, and then binds them on the
 * main thread. Grid taps append to the activity's shared selectedPaths list, raise selectedCount
 * and its label, and rebuild the horizontal strip of chosen images. Back and the toolbar up arrow
 * close the grid before leaving, and onResume always returns to the album list.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sportsDialogClass.SpotsDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import garteto.util.StringUtils;
import garteto.audioload.AlbumUtils;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaUtils;
import garteto.listener2.ClearImagesClickListener;
import garteto.listener2.ConvertClickListener;
import garteto.listener2.RemoveImageClickListener;
import garteto.audiotrim.ConvertNameDialog;

/**
 * All selection state lives on the activity itself; the non-static inner adapters read and write
 * these fields directly, so they belong to this activity instance.
 */
public class ImageSelectionActivity extends AppCompatActivity implements ConvertNameDialog.DismissListener {

    /**
     * Request code for the runtime storage prompt; the literal 786 used in the re-requests below
     * is the same value, so those results come back to the same case in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE = 786;
    /**
     * Request code for the app-details settings screen; onActivityResult uses it to check the
     * permission again after the user comes back.
     */
    private static final int PERMISSION_SETTING_REQUEST_CODE = 111;
    public LinearLayout albumListLayout;
    public LinearLayout selectedImageLayout;
    public RecyclerView albumRecyclerView;
    public LinearLayout recyclerLayout;
    public GridView imageGrid;
    public View dividerView;
    public RecyclerView selectedRecyclerView;
    public ImageView nextButton;
    public TextView selectedCountText;
    public TextView titleText;
    public TextView messageText;
    public ImageView clearAllButton;

    public AlbumAdapter albumAdapter;

    public GridImageAdapter gridAdapter;

    public SelectedImageAdapter selectedAdapter;

    public Toolbar toolbar;
    /**
     * Counts accepted grid taps; it is shown in selectedCountText, and that label's text is what
     * the grid compares against the limit.
     */
    public int selectedCount = 0;

    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    /**
     * Paths of the chosen images in tap order; the same list object is handed to each
     * SelectedImageAdapter, so the strip reads this list rather than its own.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Read from the launching intent's "noOfImage" extra, defaulting to 10 when extras exist but
     * lack the key; with no extras at all it keeps the int default of 0.
     */
    public int maxImageCount;
    public String currentTitle;
    /**
     * Album maps built on the worker thread by loadAlbums and read on the main thread in the
     * posted callback; index 0 holds the All Photos entry when one was found.
     */
    public ArrayList<HashMap<String, String>> albumList;
    public ProgressDialog progressDialog;

    /**
     * A single worker thread, so repeated fetchAlbums calls run their scans one after another
     * rather than in parallel.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts results back to the UI thread, where views and adapters may be touched.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a non-cancelable spinner, runs the MediaStore scan off the UI thread, then binds the
     * albums and dismisses the spinner on the main thread. The views must already be bound, since
     * the posted callback writes to titleText and albumRecyclerView.
     */
    public final void fetchAlbums() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetch Album...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // The dialog is only shown while the activity is not finishing; the later dismiss checks
        // isShowing, so a dialog that was never shown is just left in place.
        if (!isFinishing()) {
            progressDialog.show();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loadAlbums(ImageSelectionActivity.this);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (albumList == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ImageSelectionActivity.this);
                            builder.setMessage(ImageSelectionActivity.this.getResources().getString(R.string.sdcard_error));
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ImageSelectionActivity.this.finish();
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            // An empty result leaves the album list without an adapter, and only
                            // the title changes.
                            if (albumList.size() > 0) {
                                albumAdapter = new AlbumAdapter(ImageSelectionActivity.this, albumList);
                                StringUtils.setupLayoutManager(1, false, albumRecyclerView);
                                albumRecyclerView.setAdapter(albumAdapter);
                                // The assigned listener has no methods; taps on rows go to the
                                // listener that the adapter attaches in onBindViewHolder.
                                albumAdapter.clickListener = new AlbumAdapter.AlbumClickListener() {

                                };
                            }
                            titleText.setText("Albums");
                        }

                        // Dismissed only here, after the UI update, so the spinner covers both the
                        // scan and the binding.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                });
            }
        });


    }

    /**
     * Scans MediaStore images newest first, builds one map per folder (bucket), then puts an All
     * Photos entry in front. It is static and takes the activity, writes activity.albumList
     * directly, runs on the executor thread and touches no views.
     */
    public static void loadAlbums(ImageSelectionActivity activity) {
        try {

            // The list is replaced before any query, so even if a query throws, the caller sees a
            // new list, possibly empty, and never the previous one.
            activity.albumList = new ArrayList<>();
            // Holds the bucket ids already turned into an entry; the contains check per row keeps
            // each folder to one entry.
            ArrayList<String> calledBucketIds = new ArrayList<>();

            Uri uri;
            // From Android 10 the external-volume content URI is built by volume name; older
            // releases use the fixed EXTERNAL_CONTENT_URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            } else {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
            };

            // Rows with a null DATA path are excluded. Sorting by DATE_MODIFIED descending makes
            // the first row seen for each bucket its newest image, which becomes the folder cover.
            Cursor cursor = activity.getContentResolver().query(
                    uri,
                    projection,
                    MediaStore.Images.Media.DATA + " IS NOT NULL",
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            );

            int bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

            while (cursor.moveToNext()) {
                try {
                    String bucketId = cursor.getString(bucketIdIndex);
                    // Skips rows without a bucket id, as well as buckets that already have an
                    // entry.
                    if (bucketId != null && !calledBucketIds.contains(bucketId)) {

                        String bucketName = cursor.getString(bucketNameIndex);
                        String imagePath = cursor.getString(dataIndex);
                        String dateModified = cursor.getString(dateIndex);

                        // Takes the text after the last dot, so "/a/b.GIF" gives "GIF", which
                        // matches case-insensitively below; with no dot, lastIndexOf gives -1 and
                        // the whole path is compared.
                        String ext = imagePath.substring(imagePath.lastIndexOf(".") + 1);
                        // A gif row does not mark its bucket as seen. If folder X's newest file is
                        // x.gif and the next is y.jpg, y.jpg becomes X's cover, and a folder
                        // holding only gifs gets no entry.
                        if (!ext.equalsIgnoreCase("gif")) {

                            // Starts at 1 and is only replaced when the count query returns a row,
                            // so a failed or empty count query still shows (1).
                            int count = 1;
                            try {
                                // One extra query per folder, filtered only by bucket id, so the
                                // count includes gifs and rows with no DATA path.
                                Cursor countCursor = activity.getContentResolver()
                                        .query(uri, null, MediaStore.Images.Media.BUCKET_ID + "=?",
                                                new String[]{bucketId}, null);
                                if (countCursor != null && countCursor.moveToNext()) {
                                    count = countCursor.getCount();
                                }
                                if (countCursor != null) {
                                    countCursor.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            activity.albumList.add(AlbumUtils.buildAlbumMap(
                                    bucketId,
                                    bucketName,
                                    imagePath,
                                    dateModified,
                                    AlbumUtils.formatTimestamp(dateModified),
                                    String.valueOf(count)
                            ));
                            calledBucketIds.add(bucketId);
                        }
                    }
                } catch (Exception e) {
                    // A bad row, for example a null path reaching substring, is logged, and the
                    // scan moves on to the next row.
                    e.printStackTrace();
                }
            }
            cursor.close();

            // A second query without the DATA filter; its total row count becomes the All Photos
            // count, gifs included, and its first usable row becomes the cover.
            Cursor allImagesCursor = activity.getContentResolver().query(
                    uri,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            );

            int dataIdx = allImagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int dateIdx = allImagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

            // The newest image that is not a gif gives the "All Photos" entry its cover; gifs and
            // rows that throw are passed over and the next row is tried.
            boolean firstImageRead = false;
            while (allImagesCursor.moveToNext() && !firstImageRead) {
                try {
                    String lastImagePath = allImagesCursor.getString(dataIdx);
                    String lastImageDate = allImagesCursor.getString(dateIdx);
                    String ext = lastImagePath.substring(lastImagePath.lastIndexOf(".") + 1);
                    if (!ext.equalsIgnoreCase("gif")) {
                        // Inserted at index 0 so All Photos is listed above every folder, with the
                        // fixed string in the bucket-id slot.
                        activity.albumList.add(0, AlbumUtils.buildAlbumMap(
                                "0All1Photos9Grid0",
                                "All Photos",
                                lastImagePath,
                                lastImageDate,
                                AlbumUtils.formatTimestamp(lastImageDate),
                                String.valueOf(allImagesCursor.getCount())
                        ));
                        firstImageRead = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            allImagesCursor.close();

        } catch (Exception e) {
            // Any exception outside the per-row catches, such as a missing cursor, ends the scan,
            // and the entries added so far are kept.
            e.printStackTrace();
        }
    }

    /**
     * Only the settings round trip is handled: on return the permission is checked again, and
     * albums load if it is granted or the prompt is shown again with the same request code if not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PERMISSION_SETTING_REQUEST_CODE:
                // Below Android 6 permissions are granted at install, so albums load directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    fetchAlbums();
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                    } else {
                        fetchAlbums();
                    }
                }
                break;
        }
    }

    /**
     * Back first closes an open image grid, sliding it down and the album list up; only when the
     * grid is hidden does it fall through to the default and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.startAnimation(slideDownAnimation);
            imageGrid.setVisibility(View.GONE);
            albumListLayout.startAnimation(slideUpAnimation);
            albumListLayout.setVisibility(View.VISIBLE);
            titleText.setText(ImageSelectionActivity.this.getResources().getString(R.string.album));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views and listeners are bound before the permission request, because the permission result
     * leads to fetchAlbums, whose callback writes to titleText and albumRecyclerView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        MediaUtils.setStatusBarColor(this, "#FAFAFA");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        titleText = findViewById(R.id.txtToolbarTitle);
        titleText.setText(getResources().getString(R.string.album));

        if (getIntent() != null && getIntent().getExtras() != null) {
            maxImageCount = getIntent().getExtras().getInt("noOfImage", 10);
        }

        nextButton = findViewById(R.id.ivNext);

        messageText = findViewById(R.id.txt_img_msg);
        messageText.setText(StringUtils.newBuilder("Select Maximum ").append(maxImageCount).append(" Photos").toString());

        imageGrid = findViewById(R.id.gridViewImages);
        albumRecyclerView = findViewById(R.id.listViewAlbumName);
        albumListLayout = findViewById(R.id.llListView);

        selectedImageLayout = findViewById(R.id.llSelectedImage);
        recyclerLayout = findViewById(R.id.llRecyclerView);
        dividerView = findViewById(R.id.divider_view);

        selectedRecyclerView = findViewById(R.id.rvSelectedImage);
        // The strip of chosen images scrolls horizontally.
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        selectedCountText = findViewById(R.id.txtSelectedImgCount);
        clearAllButton = findViewById(R.id.txtClearAllImage);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // The label starts at the initial count, so the grid's limit check has text to compare
        // against from the first tap.
        selectedCountText.setText(String.format("%d", selectedCount));
        FrameLayout adContainer = findViewById(R.id.adFrameLayout);
        AdHelper.showBanner(this, adContainer);
        new SpotsDialog(this, this.getResources().getString(R.string.fetch_album), R.style.Custom);

        // The clear-all and next actions are handled by listener objects that are given this
        // activity.
        clearAllButton.setOnClickListener(new ClearImagesClickListener(this));
        nextButton.setOnClickListener(new ConvertClickListener(this));

        // On Android 6 and later the permission is requested on every create, even if already
        // granted; the grant then arrives through onRequestPermissionsResult, which calls
        // fetchAlbums.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            fetchAlbums();
        }

    }

    /**
     * Routes the toolbar up arrow through onBackPressed so it also closes the grid before leaving;
     * other items return false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }

    }

    /**
     * On a grant, albums load. On a denial with the permission still missing, a non-cancelable
     * dialog offers Ok, which asks again if the system still allows a prompt and otherwise opens
     * this app's settings page, and Cancel, which closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE:
                // When the first result is not a grant, the method leaves at the break below
                // without loading, whatever checkSelfPermission reports.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Asking again counts as possible when there is no permission name, on
                        // releases before 6, or when the system says a rationale should be shown;
                        // otherwise the settings page is used.
                        final boolean canAskAgain = permissions.length <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Storage permission is required to load albums.");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (canAskAgain) {
                                    ActivityCompat.requestPermissions(ImageSelectionActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                                } else {
                                    // The settings screen is opened for a result so that
                                    // onActivityResult checks the permission again on return.
                                    startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")), PERMISSION_SETTING_REQUEST_CODE);
                                }
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ImageSelectionActivity.this.finish();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();
                    }
                    break;
                }
                fetchAlbums();
                break;
        }
    }

    /**
     * Every resume returns to the album list with the grid hidden, so coming back from another
     * screen never lands in the grid.
     */
    @Override
    public void onResume() {
        super.onResume();
        imageGrid.setVisibility(View.GONE);
        albumListLayout.setVisibility(View.VISIBLE);
        titleText.setText(this.getResources().getString(R.string.album));
    }

    /**
     * Dismissal of the name dialog needs no action on this screen.
     */
    @Override
    public void onDialogDismissed() {
    }

    /**
     * Shows one row per album map, with its cover, name and count; being static, it holds only the
     * context it is given, not the activity's fields.
     */
    public static class AlbumAdapter extends RecyclerView.Adapter {

        public final ArrayList<HashMap<String, String>> albums;
        public Context context;
        public AlbumClickListener clickListener;

        public AlbumAdapter(Context context, ArrayList<HashMap<String, String>> albums) {
            this.albums = albums;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_album_select, parent, false);
            return new AlbumViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;

            HashMap<String, String> album = albums.get(position);

            if (album != null) {
                // Appending an empty string turns a missing name into the text "null" instead of
                // failing.
                albumViewHolder.albumName.setText(album.get("album_name") + "");

                if (album.containsKey("path") && album.get("path") != null && position >= 0 && position < albums.size()) {
                    File file = new File(album.get("path"));
                    // Glide loads the cover from the file path and shows the placeholder until the
                    // image arrives.
                    Glide.with(context).load(file).placeholder(R.drawable.icon_placeholder).into(albumViewHolder.albumImage);
                }

                // Counts are shown in parentheses, so a count of "12" reads (12).
                albumViewHolder.albumCount.setText(String.format("(%s)", album.get("count")));
                // A new click listener is built on every bind and given this adapter and the
                // holder of the row being bound.
                albumViewHolder.albumLayout.setOnClickListener(new garteto.listener2.AlbumClickListener(this, albumViewHolder));
            }
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }

        /**
         * Declares no methods, so the instance set in fetchAlbums carries no behaviour.
         */
        public interface AlbumClickListener {

        }

        /**
         * Caches the four child views of a row so that binding avoids repeated lookups.
         */
        public static class AlbumViewHolder extends RecyclerView.ViewHolder {
            public ImageView albumImage;
            public TextView albumName;
            public TextView albumCount;
            public LinearLayout albumLayout;

            public AlbumViewHolder(View itemView) {
                super(itemView);
                albumImage = itemView.findViewById(R.id.album_img);
                albumName = itemView.findViewById(R.id.album_name);
                albumCount = itemView.findViewById(R.id.album_total);
                albumLayout = itemView.findViewById(R.id.linearImageFolder);
            }
        }
    }

    /**
     * Backs the image GridView from a list of maps keyed by "path"; as an inner class it updates
     * the activity's selection fields directly when a thumbnail is tapped.
     */
    public class GridImageAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<HashMap<String, String>> albums;

        public GridImageAdapter(Context context, ArrayList<HashMap<String, String>> albums) {
            this.context = context;
            this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the map, so callers get the index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView and the holder stored in its tag; a new view is inflated and
            // tagged only when none is offered.
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.adapter_grid_image, parent, false);
            final GridImageViewHolder holder = convertView != null ? (GridImageViewHolder) convertView.getTag() : new GridImageViewHolder();
            if (convertView == null) {
                holder.thumbnail = view.findViewById(R.id.imageView);
                holder.selectedCheck = view.findViewById(R.id.iv_selectedImg);
                holder.selectedOverlay = view.findViewById(R.id.selectedLayout);
                view.setTag(holder);
            }

            final HashMap<String, String> album = albums.get(position);
            // Selection marks are recomputed from selectedPaths on every bind, because a recycled
            // view keeps the previous image's visibility.
            int selectedVisibility = selectedPaths.contains(album.get("path")) ? View.VISIBLE : View.GONE;
            holder.selectedCheck.setVisibility(selectedVisibility);
            holder.selectedOverlay.setVisibility(selectedVisibility);

            // The listener is replaced on each bind and captures this position's map and holder.
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("DefaultLocale")
                public void onClick(View v) {

                    // The limit is read from the count label's text, compared with the limit
                    // written as text such as "10", rather than from selectedCount, so anything
                    // that changes the count must also update the label.
                    if (selectedCountText.getText().equals("" + maxImageCount)) {
                        Toast.makeText(context, "Can't select more than " + maxImageCount + " Images", Toast.LENGTH_LONG).show();
                    } else {
                        // No check against selectedPaths is made here, so tapping an image already
                        // chosen appends its path again and raises the count.
                        holder.selectedCheck.setVisibility(View.VISIBLE);
                        holder.selectedOverlay.setVisibility(View.VISIBLE);
                        selectedCount++;
                        selectedCountText.setText(String.format("%d", selectedCount));
                        selectedPaths.add(album.get("path"));
                        // A fresh adapter over the shared selectedPaths list is set on each
                        // accepted tap, which redraws the whole strip.
                        selectedAdapter = new SelectedImageAdapter(context, selectedPaths);
                        selectedRecyclerView.setAdapter(selectedAdapter);
                        selectedAdapter.notifyDataSetChanged();
                    }
                }
            });

            if (album.containsKey("path") && album.get("path") != null) {
                File file = new File(album.get("path"));
                Glide.with(context).load(file).placeholder(R.drawable.icon_placeholder).into(holder.thumbnail);
            }
            return view;
        }

        /**
         * Holds a grid cell's thumbnail and selection marks; it is stored as the cell view's tag.
         */
        public class GridImageViewHolder {
            public ImageView thumbnail;
            public LinearLayout selectedOverlay;
            public ImageView selectedCheck;
        }
    }

    /**
     * Draws the chosen images as a horizontal strip; its list is the activity's selectedPaths
     * object, passed in by the grid.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter {

        public ArrayList<String> selectedPaths;
        public Context context;

        public SelectedImageAdapter(Context context, ArrayList<String> paths) {
            // Keeps the reference it is given, so changes to the activity's list show up once the
            // strip is rebound.
            selectedPaths = paths;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectedImageViewHolder selectHolder = (SelectedImageViewHolder) holder;
            // The path string is passed to Glide unchanged.
            Object imagePath = selectedPaths.get(position);
            Glide.with(context).load(imagePath).placeholder(R.drawable.icon_placeholder).into(selectHolder.thumbnail);
            // The remove listener captures the position as it was at bind time.
            selectHolder.deleteButton.setOnClickListener(new RemoveImageClickListener(this, position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_selected_image, parent, false);
            return new SelectedImageViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return selectedPaths != null ? selectedPaths.size() : 0;
        }

        public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout deleteButton;

            public SelectedImageViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.imageView);
                deleteButton = view.findViewById(R.id.delete_img);
            }
        }
    }
}
