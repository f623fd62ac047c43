/*
 * Builds and shows a popup menu for one row of VideoToGifOutputFragment. Before showing, it
 * prepares one GifToVideoDialog, one fragment transaction and one arguments bundle, which the open
 * and gif_to_video items share, differing only in the isFromGifActivity flag. Info, share and
 * rename hand the row's data to dialogs and helpers, while delete only asks for confirmation.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaShareHelper;
import garteto.audiotrim.GifToVideoDialog;
import garteto.audiotrim.VideoInfoDialog;
import garteto.listener.ItemMenuListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Overflow menu for one entry in VideoToGifOutputFragment. The editing actions are hidden, leaving open,
 * info, share, rename, delete and gif_to_video.
 */
public class VideoItemMenuListener implements ItemMenuListener {
    public final VideoToGifOutputFragment fragment;

    public VideoItemMenuListener(VideoToGifOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuClick(View view, VideoItem videoItem, int position) {
        // The popup anchors to the tapped view and uses the fragment's context, which the cast
        // below requires to be an AppCompatActivity.
        PopupMenu overflowMenu1 = new PopupMenu(this.fragment.context, view);
        overflowMenu1.getMenuInflater().inflate(R.menu.more_video_options_menu, overflowMenu1.getMenu());
        // The open_with item is relabelled "Open" and later opens the GifToVideoDialog rather than
        // another app.
        overflowMenu1.getMenu().findItem(R.id.open_with).setTitle("Open");
        overflowMenu1.getMenu().findItem(R.id.convert_to_audio).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.mute_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.cut_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.motion_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.convert_to_gif).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.mirror_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.resize_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.rotate_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.crop_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.boomerang_video).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.blur_mask).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.add_audio).setVisible(false);
        overflowMenu1.getMenu().findItem(R.id.add_text).setVisible(false);
        String path = videoItem.path;
        String title = videoItem.title;
        String duration = videoItem.resolution;
        String width = videoItem.width;
        String height = videoItem.height;
        Bundle bundle2 = StringUtils.createBundle("path", path, "title", title);
        bundle2.putString("resolution", duration);
        bundle2.putString("width", width);
        bundle2.putString("height", height);
        // The cast throws ClassCastException if the fragment's context is not an
        // AppCompatActivity.
        androidx.fragment.app.FragmentManager manager = ((AppCompatActivity) this.fragment.context).getSupportFragmentManager();
        // Made for every menu opening, even when the user picks info, share, rename or delete, or
        // closes the menu.
        GifToVideoDialog gifToVideoDialog = new GifToVideoDialog();
        if (manager == null) {
            throw null;
        }
        // A FragmentTransaction can be committed only once, so at most one of open and
        // gif_to_video can use it per popup.
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        Bundle dialogArgs = new Bundle();
        // The bundle holds only the path here; each item adds its own flag before setting it as
        // arguments.
        dialogArgs.putString("videoPath", videoItem.path);
        overflowMenu1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            /**
             * This method will be invoked when a menu item is clicked if the item itself did
             * not already handle the event.
             *
             * @param item {@link MenuItem} that was clicked
             * @return {@code true} if the event was handled, {@code false} otherwise.
             */
            @Override
            @SuppressLint({"NonConstantResourceId"})
            public boolean onMenuItemClick(MenuItem item) {
                // Each branch returns true, so every click counts as handled, including unknown
                // items.
                switch (item.getItemId()) {


                    // The info dialog gets the title, path, size and date, with format fixed to
                    // "gif" and isGif set; without an attached activity nothing is shown.
                    case com.airbnb.lottie.R.id.info:
                        if (VideoItemMenuListener.this.fragment.getActivity() != null) {
                            VideoInfoDialog audioInfoDialog = new VideoInfoDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", videoItem.title);
                            bundle.putString("location", path);
                            bundle.putLong("size", videoItem.size);
                            bundle.putString("date", videoItem.dateModified);
                            bundle.putString("format", "gif");
                            bundle.putBoolean("isGif", true);
                            audioInfoDialog.setArguments(bundle);
                            audioInfoDialog.show(VideoItemMenuListener.this.fragment.getActivity().getSupportFragmentManager(), "audioInfoDialog");
                            return true;
                        }
                        return true;
                    case R.id.share:
                        //sharing the selected video
                        MediaShareHelper.shareVideo(path);
                        return true;
                    // The rename helper also gets the fragment's save path, the row position and
                    // the activity.
                    case R.id.rename:
                        //renaming the selected video
                        MediaShareHelper.showVideoRenameDialog(videoItem, VideoItemMenuListener.this.fragment.savePath, position, VideoItemMenuListener.this.fragment.getActivity(), 6);
                        return true;
                    case R.id.delete:
                        //Deleting the selected video
                        // Delete only asks for confirmation here. DeleteConfirmListener does the
                        // removal, using the shared videos list and this position.
                        List<VideoItem> list = VideoToGifOutputFragment.videos;
                        // Yes hands the fragment, this position and the shared list to
                        // DeleteConfirmListener; No goes to CancelClickListener.
                        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(VideoItemMenuListener.this.fragment.context);
                        alertDialog.setTitle("Delete file from device??");
                        alertDialog.setMessage("File will be deleted permanently?");
                        alertDialog.setCancelable(true);
                        alertDialog.setPositiveButton("Yes", new DeleteConfirmListener(VideoItemMenuListener.this.fragment, position, list));
                        alertDialog.setNegativeButton("No", new CancelClickListener(VideoItemMenuListener.this.fragment));
                        alertDialog.show();
                        return true;
                    case R.id.open_with:
                        // False marks this as plain opening; gif_to_video below sends true.
                        dialogArgs.putBoolean("isFromGifActivity", false);
                        gifToVideoDialog.setArguments(dialogArgs);
                        // The dialog is added into android.R.id.content as an ordinary fragment
                        // and put on the back stack, so Back removes it.
                        transaction.add(android.R.id.content, gifToVideoDialog);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        return true;


                    case R.id.gif_to_video:
                        // Same dialog and transaction as open, with the flag set to true.
                        dialogArgs.putBoolean("isFromGifActivity", true);
                        gifToVideoDialog.setArguments(dialogArgs);
                        transaction.add(android.R.id.content, gifToVideoDialog);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        return true;
                    default:
                        return true;
                }
            }
        });
        // The menu appears only after its click listener is in place.
        overflowMenu1.show();
    }
}
