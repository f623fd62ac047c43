/*
 * Builds and shows a per-row popup for MirrorVideoOutputFragment and routes each chosen action.
 * One Bundle and one Intent aimed at VideoCutterActivity are prepared before the popup appears.
 * Most menu cases add their own boolean flag to that bundle, attach it as the "bundle" extra and
 * start an activity, while info, share, rename and delete go to MediaShareHelper or a confirmation
 * dialog. Every launch path first checks that the host fragment is still added and has a context,
 * and shows a toast otherwise.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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

import garteto.model.VideoItem;
import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.listener.ItemMenuListener;
import garteto.util.StringUtils;

/**
 * Popup of actions for one row of MirrorVideoOutputFragment; most entries open an editing activity with
 * the row's metadata in a "bundle" extra.
 */
public class MirrorVideoItemMenuListener implements ItemMenuListener {

    /**
     * Fragment that owns the row; its context, savePath and attachment state are read on each menu
     * action.
     */
    public final MirrorVideoOutputFragment host;

    public MirrorVideoItemMenuListener(MirrorVideoOutputFragment host)
    {
        super();
        this.host = host;
    }

    @Override
    public void onMenuClick(View view, VideoItem item, int position)
    {
        // The popup is anchored to the view passed in, so it opens beside the element that was
        // clicked.
        PopupMenu popupMenu = new PopupMenu(host.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.more_video_options_menu, popupMenu.getMenu());
        // The shared options menu is reused here with two entries hidden, so those actions cannot
        // be picked from this popup.
        popupMenu.getMenu().findItem(R.id.mirror_video).setVisible(false);
        popupMenu.getMenu().findItem(R.id.gif_to_video).setVisible(false);
        // Copied into locals so the anonymous click listener below can read them; width and height
        // may be null, which several cases check before launching.
        String videoPath = item.path;
        String videoTitle = item.title;
        String videoResolution = item.resolution;
        String videoWidth = item.width;
        String videoHeight = item.height;

        // Created fresh on each call, so a flag added by one popup's choice never carries into
        // another row's popup. It starts with path, title, resolution, width and height; cases add
        // a flag and, once, a duration.
        Bundle bundle =
                StringUtils.createBundle("path", videoPath, "title", videoTitle);
        bundle.putString("resolution", videoResolution);
        bundle.putString("width", videoWidth);
        bundle.putString("height", videoHeight);
        // Default target for most editing actions; crop retargets it with setClass, while convert
        // to audio and blur mask build separate intents.
        final Intent intent = new Intent(host.context, VideoCutterActivity.class);
        // The content URI travels as its own extra, outside the bundle; the separate intents built
        // below copy it across the same way.
        intent.putExtra("contentUri", item.uri);
        // The listener captures bundle and intent by reference, so each case's putBoolean and
        // putExtra calls land on the objects built above.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Ids without a case do nothing in the switch but still return true.
                switch (menuItem.getItemId()) {

                    // Info needs the host activity, so nothing happens when getActivity() returns
                    // null.
                    case R.id.info:
                        if (host.getActivity() != null)
                            MediaShareHelper.showVideoInfo(item, host.savePath, host.getActivity());
                        break;

                    // Share uses only the file path, not the content URI.
                    case R.id.share: {
                        MediaShareHelper.shareVideo(videoPath);
                        break;
                    }

                    // Sends the content URI as an ACTION_VIEW intent with a generic video type so
                    // any installed video handler can be picked.
                    case R.id.open_with: {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            // String.valueOf turns the stored uri into text before it is parsed
                            // back into a Uri.
                            i.setDataAndType(
                                    android.net.Uri.parse(String.valueOf(item.uri)),
                                    "video/*");
                            // Read permission is granted so the chosen app can open the content
                            // URI.
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // Wrapping in createChooser shows the app picker each time rather than
                            // going straight to a default handler.
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(Intent.createChooser(i, "Open With"));
                            else
                                Toast.makeText(host.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                        } catch (ActivityNotFoundException e) {
                            // A missing handler is reported with a long toast and logged instead
                            // of crashing the click.
                            Toast.makeText(host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    }

                    case R.id.rename:
                        // Rename receives the row position along with the item, save path and host
                        // activity.
                        MediaShareHelper.showVideoRenameDialog(item, host.savePath, position, host.getActivity(), 7);
                        break;

                    // Crop, rotate, resize, cut, GIF, add audio, mirror and add text all need
                    // known dimensions; if width or height is null they show a resolution error
                    // toast and start nothing.
                    case R.id.crop_video: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("isCrop", true);
                            intent.putExtra("bundle", bundle);
                            // Only crop changes the shared intent's target, from
                            // VideoCutterActivity to VideoCropActivity; the contentUri extra set
                            // earlier stays on it.
                            intent.setClass(host.context, VideoCropActivity.class);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Rotate, resize, motion, boomerang, mute, cut, GIF, add audio, mirror and add
                    // text all start VideoCutterActivity with the same base bundle; apart from the
                    // duration that add audio adds, only the boolean flag differs between them.
                    case R.id.rotate_video: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("isRotate", true);
                            intent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.resize_video: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("isResize", true);
                            intent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Uses a separate intent to VideoConverterActivity, copying the content URI
                    // across; no dimension check is made here.
                    case R.id.convert_to_audio: {
                        Intent intent1 = new Intent(host.context, VideoConverterActivity.class);
                        intent1.putExtra("contentUri", item.uri);
                        bundle.putBoolean("videoToAudio", true);
                        intent1.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null)
                            host.context.startActivity(intent1);
                        else
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Motion, boomerang and mute launch without checking width or height.
                    case R.id.motion_video: {
                        bundle.putBoolean("changeMotion", true);
                        intent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null)
                            host.context.startActivity(intent);
                        else
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.boomerang_video: {
                        bundle.putBoolean("isBoomerang", true);
                        intent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null)
                            host.context.startActivity(intent);
                        else
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.mute_video: {
                        bundle.putBoolean("muteVideo", true);
                        intent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null)
                            host.context.startActivity(intent);
                        else
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.cut_video: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("videoCutter", true);
                            intent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.convert_to_gif: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("videoToGif", true);
                            intent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.add_audio: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("addAudio", true);
                            // Add audio is the only case that also puts the item's duration into
                            // the bundle.
                            bundle.putString("duration", item.duration);
                            intent.putExtra("bundle", bundle);

                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Blur mask targets VideoCropActivity through its own intent, like crop, but
                    // skips the dimension check and sets isBlurMask instead of isCrop.
                    case R.id.blur_mask: {
                        Intent intent12 = new Intent(host.context, VideoCropActivity.class);
                        intent12.putExtra("contentUri", item.uri);
                        bundle.putBoolean("isBlurMask", true);
                        intent12.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null)
                            host.context.startActivity(intent12);
                        else
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.mirror_video: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("isMirror", true);
                            intent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.add_text: {
                        if (videoWidth != null && videoHeight != null) {
                            bundle.putBoolean("isAddText", true);
                            intent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null)
                                host.context.startActivity(intent);
                            else
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case R.id.delete: {
                        // The fragment's shared static list is read at click time, not when the
                        // popup was built.
                        List<VideoItem> list = MirrorVideoOutputFragment.videos;
                        AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        // Being cancelable, the dialog can be dismissed with back without calling
                        // either button listener.
                        builder.setCancelable(true);
                        // Yes hands the row position and that list to ConfirmDeleteItemListener;
                        // No goes to DismissAndRefreshFragmentListener with only the host.
                        ConfirmDeleteItemListener confirmListener = new ConfirmDeleteItemListener(host, position, list);
                        builder.setPositiveButton("Yes", confirmListener);
                        DismissAndRefreshFragmentListener cancelListener = new DismissAndRefreshFragmentListener(host);
                        builder.setNegativeButton("No", cancelListener);
                        builder.show();
                        break;
                    }
                }

                // Returning true for every id marks the click as handled by this listener.
                return true;
            }
        });

        //display the menu once all the listener is set
        popupMenu.show();
    }

}
