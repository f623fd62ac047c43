/*
 * Lists GIF files from shared storage in a three-column grid, with a search box that filters the
 * grid and menu items that reload it in another sort order. onCreate asks for
 * READ_EXTERNAL_STORAGE on Android 6.0 and newer and loads at once on older versions. The
 * permission result, a repeated request or the return from the settings page leads to loadGifs.
 * loadGifs shows a blocking spinner and calls queryGifs, which runs a GifQueryTask on the
 * MediaLibrary executor. Its callback builds the grid and adapter on the first result, swaps the
 * adapter's lists on later sorts, and closes the spinner; gifAdapter, gifList and progressDialog
 * are the state these steps share.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.core.app.ActivityCompat;
import garteto.model.VideoItem;
import garteto.adapter.GifAdapter;
import garteto.audioload.GifQueryTask;
import garteto.audioload.GridSpacingItemDecoration;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.audiotrim.ConvertNameDialog;
import garteto.listener2.GifListCallback;
import androidx.core.content.PermissionChecker;

public class GifListActivity extends AppCompatActivity implements ConvertNameDialog.DismissListener {
    @Override 
    public boolean onSupportNavigateUp() {
        // An expanded search box is collapsed first and the press is consumed. Only a missing or
        // already collapsed search view lets the press leave the screen.
        SearchView searchView = this.searchView;
        if (searchView == null || searchView.isIconified()) {
            onBackPressed();
            return true;
        }
        this.searchView.setIconified(true);
        return true;
    }
    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 marks the return from the app settings page, which is opened when the permission was
        // refused for good. The permission is checked again here.
        if (requestCode == 111) {
            // On Android 6.0 and newer the grant is checked again, and a toast explains a refusal.
            // Older versions skip the check and load directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    loadGifs();
                    return;
                } else {
                    Toast.makeText(this, "Storage permission is needed to list GIFs", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            loadGifs();
        }
    }
    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gif_list);
        this.emptyView = findViewById(R.id.txt_no_gif);
        this.gifRecyclerView = findViewById(R.id.recyclerViewGif);
        this.toolbar = findViewById(R.id.common_toolbar_constraint);
        // MediaLibrary supplies the executor that queryGifs runs its task on.
        this.gifLoader = new MediaLibrary(this);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        this.actionBar = supportActionBar;
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setDisplayShowHomeEnabled(true);
            this.actionBar.setTitle("Select Gif");
        }
        MediaUtils.setStatusBarColor(this, "#FAFAFA");
        // Starts empty, so the sort items report no data until a query returns.
        this.gifList = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer arrives in onRequestPermissionsResult under the same request code, 786.
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 786);
        } else {
            loadGifs();
        }
    }
    @Override 
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list_menu, menu);
        super.onCreateOptionsMenu(menu);
        // "search" is the service name behind Context.SEARCH_SERVICE. The service supplies this
        // activity's searchable configuration to the SearchView.
        SearchManager searchManager = (SearchManager) getSystemService("search");
        this.searchView = (SearchView) menu.findItem(R.id.video_search).getActionView();
        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lifts the default width cap so the expanded box can fill the toolbar.
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() { 
            @Override
            public boolean onQueryTextChange(String query) {
                GifAdapter gifAdapter = GifListActivity.this.gifAdapter;
                if (gifAdapter == null || query == null) {
                    return false;
                }
                gifAdapter.getFilter().filter(query);
                return false;
            }
            @Override
            public boolean onQueryTextSubmit(String query) {
                GifAdapter gifAdapter = GifListActivity.this.gifAdapter;
                if (gifAdapter == null || query == null) {
                    return false;
                }
                gifAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }
    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the spinner's window from outliving the activity if it closes
        // while the query is still pending.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            this.progressDialog = null;
        }
    }
    @SuppressLint({"NonConstantResourceId"})
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The search item opens its own action view, so nothing more is needed here.
        if (itemId == R.id.video_search) {
            return true;
        }
        switch (itemId) {
            // Each sort item repeats the query only when an adapter exists and the list is not
            // empty, passing refresh so the existing adapter is reused. Otherwise a toast reports
            // that there is nothing to sort. The strings are MediaStore column names followed by
            // an SQL direction.
            case R.id.sortAtoZ:
                if (this.gifAdapter != null) {
                    List<VideoItem> gifs = this.gifList;
                    if (gifs != null && gifs.size() > 0) {
                        queryGifs("_display_name ASC", true);
                        break;
                    }
                }
                Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sortDateAsc:
                if (this.gifAdapter != null) {
                    List<VideoItem> gifs = this.gifList;
                    if (gifs != null && gifs.size() > 0) {
                        queryGifs("date_modified ASC", true);
                        break;
                    }
                }
                Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sortDateDesc:
                if (this.gifAdapter != null) {
                    List<VideoItem> gifs = this.gifList;
                    if (gifs != null && gifs.size() > 0) {
                        queryGifs("date_modified DESC", true);
                        break;
                    }
                }
                Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sortZtoA:
                if (this.gifAdapter != null) {
                    List<VideoItem> gifs = this.gifList;
                    if (gifs != null && gifs.size() > 0) {
                        queryGifs("_display_name DESC", true);
                        break;
                    }
                }
                Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
    @Override 
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 786) {
            // An empty grantResults array, which the platform gives when the request is
            // interrupted, counts as a refusal here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadGifs();
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The request is shown again when the system still allows asking, or when the
                // permissions array is empty or the device is older than 6.0. After a refusal
                // marked as final, shouldShowRequestPermissionRationale returns false, which leads
                // to the settings page below.
                if (permissions.length <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 786);
                    return;
                }
                // permission permanently denied: open the app's system settings page
                startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")), 111);
            }
        }
    }
    @Override 
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDialogDismissed() {
    }
    /**
     * Non-null only from loadGifs until the query result arrives or the activity is destroyed.
     */
    public ProgressDialog progressDialog;
    public TextView emptyView;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public GifAdapter gifAdapter;
    public SearchView searchView;
    public RecyclerView gifRecyclerView;
    public List<VideoItem> gifList;
    public MediaLibrary gifLoader;
    /**
     * Guards loadGifs so the first query starts at most once.
     */
    public boolean gifLoadStarted = false;

    public final void queryGifs(String sortOrder, boolean refresh) {
        // A null order, as passed by loadGifs for the first load, means newest first by
        // modification date.
        if (sortOrder == null) {
            sortOrder = "date_modified DESC";
        }
        String order = sortOrder;
        MediaLibrary mediaLibrary = this.gifLoader;
        MediaLibrary.MediaResultCallback callback = new MediaLibrary.MediaResultCallback() {
            @Override
            public void onResult(List<VideoItem> list) {
                GifListActivity gifListActivity = GifListActivity.this;
                gifListActivity.gifList = list;
                if (list == null || list.size() <= 0) {
                    GifListActivity.this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    GifListActivity.this.emptyView.setVisibility(View.GONE);
                    // With refresh, the existing adapter gets the new list as both its full and
                    // its filtered items, so an earlier search result is replaced by the whole
                    // sorted list.
                    if (refresh) {
                        GifListActivity.this.gifAdapter.items = GifListActivity.this.gifList;
                        GifListActivity.this.gifAdapter.filteredItems = GifListActivity.this.gifList;
                        // notify the adapter that its data set changed
                        GifListActivity.this.gifAdapter.notifyDataSetChanged();
                    } else {
                        // refresh is false only when called from loadGifs, which the
                        // gifLoadStarted flag lets run once. So the grid layout, spacing and new
                        // adapter are set up at most once per activity.
                        GifListActivity.this.gifRecyclerView.setLayoutManager(new GridLayoutManager(GifListActivity.this, 3));
                        GifListActivity.this.gifRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, MediaUtils.dpToPx(GifListActivity.this, 2), true));
                        GifListActivity.this.gifAdapter = new GifAdapter(GifListActivity.this, GifListActivity.this.gifList);
                        GifListActivity.this.gifRecyclerView.setAdapter(GifListActivity.this.gifAdapter);
                    }
                    // The click callback is set again after every non-empty result, for both a new
                    // and a reused adapter.
                    GifListActivity.this.gifAdapter.clickListener = new GifListCallback(gifListActivity);
                }
                // The spinner closes whatever the result, including an empty one.
                if (GifListActivity.this.progressDialog != null && GifListActivity.this.progressDialog.isShowing()) {
                    GifListActivity.this.progressDialog.dismiss();
                    GifListActivity.this.progressDialog = null;
                }
            }
        };
        // The query runs as a GifQueryTask on the MediaLibrary executor, and the callback above
        // receives its list.
        mediaLibrary.executor.execute(new GifQueryTask(mediaLibrary, order, callback));
    }
    public final void loadGifs() {
        // gifLoadStarted is set before the first query and never cleared. A second call, for
        // example from the settings return after a grant, therefore starts no new query.
        if (!this.gifLoadStarted) {
            if (this.gifAdapter == null) {
                this.gifLoadStarted = true;
                // The spinner cannot be cancelled, so it stays until the query callback or
                // onDestroy dismisses it.
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Please wait a little");
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                queryGifs(null, false);
                return;
            }
            List<VideoItem> list = this.gifList;
            if (list != null && list.size() > 0) {
                // notify the adapter that its data set changed
                this.gifAdapter.notifyDataSetChanged();
            }
        }
    }
}
