/*
 * Builds and handles the per-video overflow menu for AddTextFragment's list. onMenuClick inflates
 * the options menu and hides the GIF-to-video entry. It then prepares a Bundle with the item's
 * path, title, resolution, width and height, plus an Intent aimed at VideoCutterActivity that
 * carries the content URI. Each editing choice puts one boolean flag into that Bundle, attaches
 * the Bundle and starts an activity. Delete, info, rename, open-with and share instead open a
 * dialog or hand off to MediaShareHelper or to another app.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;

import garteto.audioload.MediaShareHelper;
import garteto.listener.ItemMenuListener;
import garteto.model.VideoItem;
import androidx.appcompat.app.AlertDialog;
import garteto.util.StringUtils;

public class VideoOptionsListener implements ItemMenuListener {

    /**
     * Supplies the context, attachment state, save path and activity that every menu action uses.
     */
    public final AddTextFragment owner;

    public VideoOptionsListener(AddTextFragment addTextFragment) {
        this.owner = addTextFragment;
    }

    @Override
    public void onMenuClick(View view, final VideoItem videoItem, final int position) {
        // The popup is anchored to the tapped view and created on the owner's context.
        PopupMenu popupMenu = new PopupMenu(this.owner.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.more_video_options_menu, popupMenu.getMenu());
        // The GIF-to-video entry is hidden for every item in this list.
        popupMenu.getMenu().findItem(R.id.gif_to_video).setVisible(false);
        // These are copied into finals so the anonymous menu listener can read them; width and
        // height stay Strings and are only null-checked, never parsed.
        final String uriPath = videoItem.path;
        final String title = videoItem.title;
        final String resolution = videoItem.resolution;
        final String width = videoItem.width;
        final String height = videoItem.height;
        // The path and title go in through StringUtils.createBundle. This one Bundle is shared by
        // every case, and each case adds its own flag before attaching it.
        final Bundle bundle = StringUtils.createBundle("path", uriPath, "title", title);
        bundle.putString("resolution", resolution);
        bundle.putString("width", width);
        bundle.putString("height", height);
        // This is the default target for most choices. crop_video retargets this same Intent,
        // while blur_mask and convert_to_audio build their own.
        final Intent intent = new Intent(this.owner.context, VideoCutterActivity.class);
        // The content URI travels as a separate extra, outside the Bundle.
        intent.putExtra("contentUri", videoItem.uri);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Every path ends by returning true, including the break cases and any unmatched
                // id, so the click is always reported as consumed.
                switch (menuItem.getItemId()) {
                    case R.id.add_audio:
                        // Tools that depend on resolution need both width and height. A null in
                        // either gives the resolution toast and starts nothing; for example, a
                        // width of "1920" with a null height stops here.
                        if (width != null && height != null) {
                            bundle.putBoolean("addAudio", true);
                            // Only the audio flow also carries the duration string in the Bundle.
                            bundle.putString("duration", videoItem.duration);
                            intent.putExtra("bundle", bundle);
                            // Every launch is gated on isAdded() and a non-null context;
                            // otherwise a generic error toast is shown.
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.add_text:
                        // Adding text uses the same resolution check and the default
                        // VideoCutterActivity target.
                        if (width != null && height != null) {
                            bundle.putBoolean("isAddText", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.blur_mask:
                        // Blur mask goes to VideoCropActivity through its own Intent with no width
                        // or height check, unlike crop_video.
                        Intent cropIntent = new Intent(owner.context, VideoCropActivity.class);
                        // The separate Intent needs its own copy of the contentUri extra, since
                        // only the default Intent received it earlier.
                        cropIntent.putExtra("contentUri", videoItem.uri);
                        bundle.putBoolean("isBlurMask", true);
                        cropIntent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context != null) {
                            owner.context.startActivity(cropIntent);
                            return true;
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.boomerang_video:
                        // Boomerang, like motion and mute, starts VideoCutterActivity without
                        // checking width or height.
                        bundle.putBoolean("isBoomerang", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context != null) {
                            owner.context.startActivity(intent);
                            return true;
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.convert_to_audio:
                        // Conversion to audio starts VideoConverterActivity through its own
                        // Intent, also without a resolution check.
                        Intent converterIntent = new Intent(owner.context, VideoConverterActivity.class);
                        converterIntent.putExtra("contentUri", videoItem.uri);
                        bundle.putBoolean("videoToAudio", true);
                        converterIntent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context != null) {
                            owner.context.startActivity(converterIntent);
                            return true;
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.convert_to_gif:
                        if (width != null && height != null) {
                            // GIF conversion is gated on resolution and targets the default
                            // activity.
                            bundle.putBoolean("videoToGif", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.crop_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isCrop", true);
                            intent.putExtra("bundle", bundle);
                            // setClass retargets the shared Intent to VideoCropActivity after the
                            // flag is set; the contentUri extra put earlier stays on it.
                            intent.setClass(owner.context, VideoCropActivity.class);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.cut_video:
                        if (width != null && height != null) {
                            // Cutting uses the resolution check and the default target unchanged.
                            bundle.putBoolean("videoCutter", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.delete:
                        AddTextFragment fragment = owner;
                        // The delete dialog receives the static videoList and the tapped position.
                        // Confirming runs VideoDeleteListener and cancelling runs
                        // VideoDialogCancelListener.
                        List<VideoItem> list = AddTextFragment.videoList;
                        int index = position;
                        // The dialog is built on the owner's context without the isAdded check
                        // that the launch cases use.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        builder.setCancelable(true);
                        VideoDeleteListener videoDeleteListener = new VideoDeleteListener(fragment, index, list);
                        builder.setPositiveButton("Yes", videoDeleteListener);
                        VideoDialogCancelListener videoDialogCancelListener = new VideoDialogCancelListener(fragment);
                        builder.setNegativeButton("No", videoDialogCancelListener);
                        builder.show();
                        break;
                    case com.airbnb.lottie.R.id.info:
                        // Info is shown only while the fragment has an activity; otherwise the
                        // choice does nothing.
                        if (owner.getActivity() != null) {
                            MediaShareHelper.showVideoInfo(videoItem, owner.savePath, owner.getActivity());
                            break;
                        }
                        break;
                    case R.id.mirror_video:
                        if (width != null && height != null) {
                            // Mirroring keeps the resolution check and the default activity.
                            bundle.putBoolean("isMirror", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.motion_video:
                        // Changing motion skips the resolution check and starts the default
                        // activity.
                        bundle.putBoolean("changeMotion", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context != null) {
                            owner.context.startActivity(intent);
                            return true;
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.mute_video:
                        // Muting likewise needs no width or height before launching.
                        bundle.putBoolean("muteVideo", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context != null) {
                            owner.context.startActivity(intent);
                            return true;
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.open_with:
                        try {
                            Intent viewIntent = new Intent();
                            viewIntent.setAction("android.intent.action.VIEW");
                            viewIntent.setDataAndType(Uri.parse(String.valueOf(videoItem.uri)), "video/*");
                            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (owner.isAdded() && owner.context != null) {
                                // Wrapping the Intent in a chooser shows the app picker each time;
                                // if no activity can handle it, the catch below shows a message.
                                owner.context.startActivity(Intent.createChooser(viewIntent, "Open With"));
                                break;
                            }
                            // The detached case shows the sharing error text rather than the
                            // generic one.
                            Toast.makeText(owner.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                            break;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(owner.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            break;
                        }
                    case R.id.rename:
                        // Rename is delegated with the save path, the list position and the result
                        // of getActivity, which is passed without a null check.
                        MediaShareHelper.showVideoRenameDialog(videoItem, owner.savePath, position, owner.getActivity(), 15);
                        break;
                    case R.id.resize_video:
                        if (width != null && height != null) {
                            // Resize and rotate follow the same resolution check and default
                            // target as cutting.
                            bundle.putBoolean("isResize", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.rotate_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isRotate", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context != null) {
                                owner.context.startActivity(intent);
                                return true;
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.share:
                        // Share passes the file path rather than the content URI, and runs without
                        // the isAdded check.
                        MediaShareHelper.shareVideo(videoItem.path);
                        return true;
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
