/*
 * Pops up the options menu for one video in the slideshow output list and carries out the chosen
 * action. Each time the menu opens it hides four entries, builds one Bundle from the item's path,
 * title, resolution, width and height, and one Intent to VideoCutterActivity that carries the
 * content URI. Most choices add their own boolean flag to that bundle and start the intent; crop
 * retargets it to VideoCropActivity and blur mask uses a separate intent. Delete asks for
 * confirmation and hands off to the host's deleteVideo; rename, info and share go to
 * MediaShareHelper; open-with launches a chooser. The host fragment supplies the context, save
 * path and activity for every action.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;

import garteto.model.VideoItem;
import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.listener.ItemMenuListener;
import garteto.util.StringUtils;

public class VideoOptionsClickListener implements ItemMenuListener {
    /**
     * Host fragment supplying context, save folder and activity; the static videos list used for
     * deletion lives on its class.
     */
    public final SlideShowOutputFragment host;

    public VideoOptionsClickListener(SlideShowOutputFragment host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(View view, final VideoItem videoItem, final int position) {
        // The popup is anchored to the tapped row's view, so it opens next to that item.
        PopupMenu popup = new PopupMenu(host.context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.more_video_options_menu, popup.getMenu());
        // These four entries are in the shared menu resource but are hidden for this list.
        popup.getMenu().findItem(R.id.convert_to_audio).setVisible(false);
        popup.getMenu().findItem(R.id.mute_video).setVisible(false);
        popup.getMenu().findItem(R.id.motion_video).setVisible(false);
        popup.getMenu().findItem(R.id.gif_to_video).setVisible(false);
        final String path = videoItem.path;
        final String title = videoItem.title;
        final String resolution = videoItem.resolution;
        final String width = videoItem.width;
        final String height = videoItem.height;
        // Built fresh on each menu open, so flags set by a choice on another row never carry over
        // into this bundle.
        final Bundle bundle = StringUtils.createBundle("path", path,
                "title", title);
        bundle.putString("resolution", resolution);
        bundle.putString("width", width);
        bundle.putString("height", height);
        // The shared target for most choices; the boolean key put into the bundle is what tells
        // these branches apart.
        Intent i = new Intent(host.context, VideoCutterActivity.class);
        // The content URI travels as its own extra, outside the bundle.
        i.putExtra("contentUri", videoItem.uri);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.cut_video:
                        // Width and height must both be present; if either is null the user sees a
                        // resolution error and nothing starts.
                        if (width != null && height != null) {
                            bundle.putBoolean("videoCutter", true);
                            i.putExtra("bundle", bundle);
                            // Starting only while the fragment is added avoids launching from a
                            // detached fragment.
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.add_audio:
                        if (width != null && height != null) {
                            bundle.putBoolean("addAudio", true);
                            // Add audio is the only branch that also passes the item's duration.
                            bundle.putString("duration", videoItem.duration);
                            i.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    // Boomerang skips the width and height check and starts regardless of
                    // resolution.
                    case R.id.boomerang_video:
                        bundle.putBoolean("isBoomerang", true);
                        i.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null) {
                            host.context.startActivity(i);
                        } else {
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.resize_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isResize", true);
                            i.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.crop_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isCrop", true);
                            i.putExtra("bundle", bundle);
                            // Crop reuses the same intent and extras but switches the target class
                            // to VideoCropActivity before starting.
                            i.setClass(host.context, VideoCropActivity.class);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.rotate_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isRotate", true);
                            i.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.mirror_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isMirror", true);
                            i.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.add_text:
                        if (width != null && height != null) {
                            bundle.putBoolean("isAddText", true);
                            i.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.blur_mask:
                        // Blur mask builds its own intent to VideoCropActivity, copies the content
                        // URI onto it, and does no width or height check.
                        Intent intent = new Intent(host.context, VideoCropActivity.class);
                        intent.putExtra("contentUri", videoItem.uri);
                        // The flag goes into the same bundle the other branches use, so the bundle
                        // keeps the path, title and size fields.
                        bundle.putBoolean("isBlurMask", true);
                        intent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null) {
                            host.context.startActivity(intent);
                        } else {
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.convert_to_gif:
                        if (width != null && height != null) {
                            bundle.putBoolean("videoToGif", true);
                            i.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(i);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.delete:
                        // The host and its static list are captured now, so the Yes handler
                        // deletes from the list that exists when the menu item is clicked, at the
                        // position given when the menu opened.
                        SlideShowOutputFragment fragment = host;
                        List videos = SlideShowOutputFragment.videos;
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        builder.setCancelable(true);
                        DialogInterface.OnClickListener onClickListener =
                                (dialog, which) -> fragment.deleteVideo(position, videos, dialog, which);
                        builder.setPositiveButton("Yes", onClickListener);
                        DialogInterface.OnClickListener onClickListener1 =
                                SlideShowOutputFragment::dismissDialogAndEnd2;
                        builder.setNegativeButton("No", onClickListener1);
                        builder.show();
                        break;
                    case R.id.rename:
                        // Rename receives the item, the save folder, its position and the host
                        // activity.
                        MediaShareHelper.showVideoRenameDialog(videoItem, host.savePath, position, host.getActivity(), 17);
                        break;
                    case R.id.info:
                        // Info is shown only while the fragment is attached, because the helper
                        // needs an activity.
                        if (host.getActivity() != null) {
                            MediaShareHelper.showVideoInfo(videoItem, host.savePath, host.getActivity());
                        }
                        break;
                    case R.id.open_with:
                        Intent intent1 = null;
                        try {
                            intent1 = new Intent();
                            intent1.setAction(Intent.ACTION_VIEW);
                            intent1.setDataAndType(Uri.parse(String.valueOf(videoItem.uri)), "video/*");
                            // The read grant lets the receiving app open a content URI it has no
                            // other access to.
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(Intent.createChooser(intent1, "Open With"));
                            } else {
                                Toast.makeText(host.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.share:
                        // Share passes only the file path.
                        MediaShareHelper.shareVideo(videoItem.path);
                        break;

                }
                // Returns true for every item, including ones with no case, so the click is always
                // treated as handled.
                return true;
            }
        });
        popup.show();
    }
}
