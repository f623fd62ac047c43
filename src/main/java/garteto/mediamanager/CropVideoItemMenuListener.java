/*
 * Builds a popup over the tapped row of CropVideoListFragment and routes each pick to an editor
 * activity, a confirmation dialog or a MediaShareHelper call. onMenuClick reads the row's path,
 * title, resolution, width and height once. It packs them into one Bundle and prepares one
 * VideoCutterActivity intent carrying the item's uri. The click listener then adds a boolean flag
 * to that bundle and starts that intent or a separate VideoCropActivity or VideoConverterActivity
 * one. A launch happens only if, when the entry is picked, the fragment is added and its context
 * is non-null. Delete, info, open with, rename and share never touch the bundle.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

/**
 * Popup menu for one row of CropVideoListFragment. Most entries launch an editor activity and pass
 * the row's details as a Bundle under the extra "bundle".
 */
public class CropVideoItemMenuListener implements ItemMenuListener {
    /**
     * The fragment whose context, isAdded() state, savePath and getActivity() the entries read
     * when they are picked, not when the menu opens. It is also handed to the delete and cancel
     * dialog listeners.
     */
    public final CropVideoListFragment owner;

    /**
     * Only the fragment reference is kept. A new popup, bundle and intent are built on every
     * onMenuClick call.
     */
    public CropVideoItemMenuListener(CropVideoListFragment owner) {
        this.owner = owner;
    }

    /**
     * Runs once per tap on a row's menu button. view anchors the popup, item supplies every value
     * the entries send on, and position is the row index later given to delete and rename.
     */
    @Override
    public void onMenuClick(View view, VideoItem item, int position) {
        // The popup is built on owner.context as read now and anchored to the tapped view. Each
        // entry reads owner.context again when it is picked.
        PopupMenu popupMenu = new PopupMenu(owner.context, view);
        // Inflation has to come first so that findItem below can reach gif_to_video in this menu.
        popupMenu.getMenuInflater().inflate(R.menu.more_video_options_menu, popupMenu.getMenu());
        // The gif_to_video entry is hidden for this list.
        popupMenu.getMenu().findItem(R.id.gif_to_video).setVisible(false);

        // These values are read once, when the menu opens, and the click handler uses these
        // copies.
        String path = item.path;
        // Any of these may be null. Only width and height are tested, and only by the entries that
        // need the frame size; resolution is passed on unchecked.
        String title = item.title;
        String resolution = item.resolution;
        String width = item.width;
        String height = item.height;


        // A single Bundle is built per showVideoMenu call and shared by all entries. Each pick
        // adds its own flag key. Nothing is ever removed, so the bundle holds every flag put since
        // this menu was shown.
        Bundle bundle = StringUtils.createBundle("path", path, "title", title);
        // Each key is put even when its value is null, so the receiving activity sees exactly what
        // this row held.
        bundle.putString("resolution", resolution);
        bundle.putString("width", width);
        bundle.putString("height", height);

        // Shared intent for the entries that open VideoCutterActivity. Blur mask and convert to
        // audio build their own intents for VideoCropActivity and VideoConverterActivity.
        Intent intent = new Intent(owner.context, VideoCutterActivity.class);
        // The uri travels beside the bundle under contentUri. The blur mask and convert entries
        // set the same extra on their own intents.
        intent.putExtra("contentUri", item.uri);
        // The listener closes over bundle, intent and the copied width and height. item.uri,
        // item.duration and item.path, however, are read from the item at the moment an entry is
        // picked.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem item1) {
                // Each case ends in one of three ways: it launches and returns, it shows a toast
                // and breaks, or it opens a dialog or helper and breaks. Every break reaches the
                // final return true.
                switch (item1.getItemId()) {
                    case R.id.add_audio:
                        // Entries that need the frame size check that width and height are
                        // non-null. Without them the resolution error toast is shown and nothing
                        // starts. Blur mask, boomerang, convert to audio, motion and mute skip
                        // this check.
                        if (width != null && height != null) {
                            // Example: with width "1280" and height "720" the bundle gains
                            // addAudio=true and the duration, is attached under "bundle", and the
                            // cutter is started.
                            bundle.putBoolean("addAudio", true);
                            // Only add audio also passes the duration.
                            bundle.putString("duration", item.duration);
                            intent.putExtra("bundle", bundle);
                            // Every launch needs both isAdded() to be true and a non-null context.
                            // Failing either, the entry shows "Unknown Error Occurred" and breaks
                            // out, which still returns true below.
                            if (owner.isAdded()) {
                                // The context is read into a local so that the null check and
                                // startActivity use the same value.
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            // This is reached when the fragment is detached or its context is
                            // null. The toast is still built on owner.context.
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            // Example: a row with width "1280" but height null lands here. No flag
                            // is put and nothing is launched.
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    // Add text follows the add audio pattern, but it sends no duration.
                    case R.id.add_text:
                        if (width != null && height != null) {
                            bundle.putBoolean("isAddText", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    // Blur mask opens VideoCropActivity, not the cutter, and does not check the
                    // resolution.
                    case R.id.blur_mask:
                        // A separate intent is built here, so the shared cutter intent still
                        // targets VideoCutterActivity. The shared bundle, however, gains
                        // isBlurMask.
                        Intent intent1 = new Intent(owner.context, VideoCropActivity.class);
                        intent1.putExtra("contentUri", item.uri);
                        bundle.putBoolean("isBlurMask", true);
                        intent1.putExtra("bundle", bundle);
                        if (owner.isAdded()) {
                            Context context = owner.context;
                            if (context != null) {
                                context.startActivity(intent1);
                                return true;
                            }
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.boomerang_video:
                        // Boomerang has no size check, so it launches with whatever width and
                        // height the bundle holds, null included.
                        bundle.putBoolean("isBoomerang", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded()) {
                            Context context = owner.context;
                            if (context != null) {
                                context.startActivity(intent);
                                return true;
                            }
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    // Converting to audio uses VideoConverterActivity with the flag
                    // "videoToAudio".
                    case R.id.convert_to_audio:
                        // As with blur mask, this entry builds its own intent but reuses the
                        // shared bundle and adds videoToAudio to it.
                        Intent intent2 = new Intent(owner.context, VideoConverterActivity.class);
                        intent2.putExtra("contentUri", item.uri);
                        bundle.putBoolean("videoToAudio", true);
                        intent2.putExtra("bundle", bundle);
                        if (owner.isAdded()) {
                            Context context = owner.context;
                            if (context != null) {
                                context.startActivity(intent2);
                                return true;
                            }
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.convert_to_gif:
                        if (width != null && height != null) {
                            bundle.putBoolean("videoToGif", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case R.id.crop_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isCrop", true);
                            intent.putExtra("bundle", bundle);
                            // setClass changes the shared intent in place, so from this point that
                            // intent object targets VideoCropActivity. Its contentUri and bundle
                            // extras stay on it.
                            intent.setClass(owner.context, VideoCropActivity.class);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case R.id.cut_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("videoCutter", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    // Delete asks for confirmation first. "Yes" gives DeleteSingleVideoListener
                    // the row position and the static audioList. "No" runs ExitDialogListener. The
                    // position is the one captured when the menu opened.
                    case R.id.delete:
                        // The owner and the captured position are copied into locals only so they
                        // can be handed to the dialog listeners.
                        CropVideoListFragment fragment =
                                owner;
                        // This is the static list the loaded-videos callback last stored. The
                        // dialog listener receives this reference as it stands when Delete is
                        // picked.
                        List<VideoItem> list =
                                CropVideoListFragment.audioList;
                        int pos = position;
                        // Unlike the launch entries, delete builds the dialog on fragment.context
                        // without checking isAdded().
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        // Because the dialog is cancelable, back can dismiss it without running
                        // either button's listener.
                        builder.setCancelable(true);
                        DeleteSingleVideoListener deleteVideoListener =
                                new DeleteSingleVideoListener(fragment, pos, list);
                        builder.setPositiveButton("Yes", deleteVideoListener);
                        ExitDialogListener cancelListener = new ExitDialogListener(fragment);
                        builder.setNegativeButton("No", cancelListener);
                        // show() returns at once. Any deletion happens later, only from the Yes
                        // listener, so this case removes nothing itself.
                        builder.show();
                        break;
                    // This case matches the id constant from com.airbnb.lottie.R, not the app's
                    // own R.
                    case com.airbnb.lottie.R.id.info:
                        // Info is skipped silently when getActivity() is null.
                        if (owner.getActivity() != null) {
                            // showVideoInfo gets the item together with owner.savePath and
                            // getActivity() as read at pick time.
                            MediaShareHelper.showVideoInfo(item, owner.savePath, owner.getActivity());
                            break;
                        }
                        break;
                    case R.id.mirror_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isMirror", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case R.id.motion_video:
                        bundle.putBoolean("changeMotion", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded()) {
                            Context context = owner.context;
                            if (context != null) {
                                context.startActivity(intent);
                                return true;
                            }
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.mute_video:
                        bundle.putBoolean("muteVideo", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded()) {
                            Context context = owner.context;
                            if (context != null) {
                                context.startActivity(intent);
                                return true;
                            }
                        }
                        Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.open_with:
                        Intent intent3;
                        try {
                            // A fresh ACTION_VIEW intent is used here, so the shared bundle and
                            // the cutter intent play no part.
                            intent3 = new Intent();
                            intent3.setAction(Intent.ACTION_VIEW);
                            intent3.setDataAndType(Uri.parse(String.valueOf(item.uri)), "video/*");
                            // The read grant lets the chosen app open the content uri through this
                            // intent.
                            intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    // createChooser wraps the view intent so the system picker
                                    // titled Open With is shown instead of a default app.
                                    context.startActivity(Intent.createChooser(intent3, "Open With"));
                                    return true;
                                }
                            }
                            // When the launch conditions fail, this entry shows a sharing message
                            // instead of the generic error.
                            Toast.makeText(owner.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                            break;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(owner.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            // After the long toast the stack trace is printed. The case then
                            // breaks and the listener returns true.
                            e.printStackTrace();
                            break;
                        }
                    case R.id.rename:
                        // Rename is given the save folder, the row position, getActivity() and the
                        // literal 10, unchanged.
                        MediaShareHelper.showVideoRenameDialog(item, owner.savePath, position, owner.getActivity(), 10);
                        // The rename helper also receives getActivity() as read at pick time,
                        // while info, by contrast, checks it for null first.
                        break;
                    case R.id.resize_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isResize", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case R.id.rotate_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isRotate", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded()) {
                                Context context = owner.context;
                                if (context != null) {
                                    context.startActivity(intent);
                                    return true;
                                }
                            }
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    // Sharing uses only the file path. The bundle is not involved.
                    case R.id.share:
                        // item.path is read from the item at pick time, not from the local path
                        // copied when the menu opened.
                        MediaShareHelper.shareVideo(item.path);
                        break;
                }
                // Every pick returns true, handled or not. Successful launches return the same
                // value early.
                return true;
            }
        });
        // The popup is shown only after the hidden entry and the click listener are in place, so
        // every pick reaches the handler above.
        popupMenu.show();
    }
}
