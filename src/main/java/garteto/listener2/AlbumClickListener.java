/*
 * Handles a tap on an album row in the image picker. It hides the album list, shows the image grid
 * and the views around it, then queries MediaStore for that album's images and gives them to a new
 * grid adapter. The row position is read from the view holder at click time, so it indexes the
 * activity's current albumList. Every piece of state it touches lives on ImageSelectionActivity:
 * the animations, views, album list, title and grid adapter.
 */
package garteto.listener2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ImageSelectionActivity;

import garteto.audioload.AlbumUtils;

public class AlbumClickListener implements View.OnClickListener
{
    public final ImageSelectionActivity.AlbumAdapter.AlbumViewHolder holder;
    public final ImageSelectionActivity.AlbumAdapter adapter;

    public AlbumClickListener(ImageSelectionActivity.AlbumAdapter adapter, ImageSelectionActivity.AlbumAdapter.AlbumViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        // Nothing happens unless the adapter has a click listener set; the adapter's context is
        // cast to ImageSelectionActivity, so it must be that screen.
        if (adapter.clickListener != null) {
            // RecyclerView reports -1 (NO_POSITION) when the row is no longer bound, which the
            // range check below filters out.
            int position = holder.getAdapterPosition();
            ImageSelectionActivity activity = (ImageSelectionActivity) adapter.context;
            // leave the album list and show the images of the chosen album
            activity.albumListLayout.startAnimation(activity.slideDownAnimation);
            activity.albumListLayout.setVisibility(View.GONE);
            activity.imageGrid.startAnimation(activity.slideUpAnimation);
            activity.imageGrid.setVisibility(View.VISIBLE);
            activity.selectedImageLayout.setVisibility(View.VISIBLE);
            activity.recyclerLayout.setVisibility(View.VISIBLE);
            activity.dividerView.setVisibility(View.VISIBLE);
            // The views have already switched even when the position is out of range; only the
            // title and grid contents stay as they were then.
            if (position > -1 && position < activity.albumList.size()) {
                activity.currentTitle = activity.albumList.get(position).get("album_name");
                activity.titleText.setText(activity.currentTitle);
                String albumId = activity.albumList.get(position).get("album_id");
                try {
                    ArrayList<HashMap<String, String>> list = new ArrayList<>();
                    // From API 29 the external volume URI is built by name; older versions use the
                    // fixed constant.
                    Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external")
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {"_data", "bucket_display_name", "date_modified"};
                    // A real album id filters on bucket_id; a null id or the marker id checked
                    // here selects every image on the volume.
                    String selection = albumId != null && !albumId.equals("0All1Photos9Grid0") ? "bucket_id = ?" : null;
                    String[] selectionArgs = selection != null ? new String[]{albumId} : null;
                    // If the resolver returns no cursor, the next line throws and the outer catch
                    // ends the click with the views already switched.
                    Cursor cursor = activity.getContentResolver().query(uri, projection, selection, selectionArgs, "date_modified");
                    int nameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    int dateColumn = cursor.getColumnIndexOrThrow("date_modified");
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(dataColumn);
                        String bucketName = cursor.getString(nameColumn);
                        String dateModified = cursor.getString(dateColumn);
                        try {
                            // GIFs are skipped by extension. A path with no dot gives lastIndexOf
                            // -1, so substring(0) compares the whole path; a null path throws
                            // inside the inner catch and only that row is lost.
                            if (!path.substring(path.lastIndexOf(".") + 1).equalsIgnoreCase("gif")) {
                                list.add(AlbumUtils.buildAlbumMap(albumId, bucketName, path, dateModified, AlbumUtils.formatTimestamp(dateModified), null));
                            }
                        } catch (Exception ignored) {
                            // entries that cannot be read are skipped
                        }
                    }
                    cursor.close();
                    // Rows came back sorted by date_modified ascending, so reversing puts the
                    // newest image first.
                    Collections.reverse(list);
                    // An empty result keeps whatever adapter the grid already had.
                    if (list.size() > 0) {
                        // The adapter is also stored on the activity, so the clear and remove
                        // listeners refresh this same grid.
                        ImageSelectionActivity.GridImageAdapter gridAdapter = activity.gridAdapter = activity.new GridImageAdapter(activity, list);
                        activity.imageGrid.setAdapter(gridAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
