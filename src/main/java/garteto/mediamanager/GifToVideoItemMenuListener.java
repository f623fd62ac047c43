/*
 * Builds the per-video popup for GifToVideoOutputFragment and turns each pick into an activity
 * launch, a confirmation dialog or a MediaShareHelper call. onMenuClick copies the item's path,
 * title, resolution, width and height into one Bundle and prepares one VideoCutterActivity intent
 * carrying the item's uri. The click listener adds a boolean flag to that bundle and starts either
 * that intent or a separate VideoCropActivity or VideoConverterActivity intent. A launch happens
 * only if, when the entry is picked, the fragment is added and its context is non-null; otherwise
 * a toast explains the failure. Every branch, success or failure, falls through to one closing
 * return true.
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
import garteto.util.StringUtils;

/**
 * Shows the per-video popup for GifToVideoOutputFragment. Most actions open VideoCutterActivity with one
 * shared bundle plus a boolean flag naming the action.
 */
public class GifToVideoItemMenuListener implements ItemMenuListener {

    /**
     * The fragment supplies context, savePath, isAdded() and getActivity(), all read when an entry
     * is picked. It is also passed to the delete and cancel dialog listeners.
     */
    public final GifToVideoOutputFragment holder;

    /**
     * Only the fragment reference is stored. The popup, bundle and intent are rebuilt on each
     * onMenuClick call.
     */
    public GifToVideoItemMenuListener(GifToVideoOutputFragment viewHolder) {
        holder = viewHolder;
    }

    /**
     * items is the single VideoItem of the tapped row, and pos is its index, which rename and
     * delete use later.
     */
    @Override
    public void onMenuClick(View view, VideoItem items, int pos) {
        // The popup is built on holder.context as read now and is anchored to the tapped view.
        PopupMenu opt = new PopupMenu(holder.context, view);
        // Inflation must come before the findItem calls below, which need these ids to exist in
        // the inflated menu.
        opt.getMenuInflater().inflate(R.menu.more_video_options_menu, opt.getMenu());

        // getting relevant info about the current file selected
        String path = items.path;
        // These fields may be null. Actions that need the resolution check width and height before
        // launching.
        String title = items.title;
        // The resolution string is only passed on. Only width and height decide whether the
        // size-dependent actions may run.
        String resolution = items.resolution;
        String width = items.width;
        String height = items.height;

        // building a bundle to hold the gathered file info
        Bundle bundle = StringUtils.createBundle("path", path, "title", title);
        // Example: with width "640" and height "480" both keys hold those strings. With height
        // null the key is still put and holds null.
        bundle.putString("resolution", resolution);
        bundle.putString("width", width);
        bundle.putString("height", height);

        // This is the shared target for the cutter-based actions. Blur mask and audio conversion
        // build their own intents.
        Intent intent = new Intent(holder.context, VideoCutterActivity.class);
        // The uri is passed separately from the bundle, under contentUri. The blur mask and
        // converter intents below set the same extra.
        intent.putExtra("contentUri", items.uri);

        // Mute and GIF-to-video are hidden from this menu.
        opt.getMenu().findItem(R.id.mute_video).setVisible(false);
        // The entries are hidden before show(), so they never appear. Their ids have no case in
        // the switch below.
        opt.getMenu().findItem(R.id.gif_to_video).setVisible(false);

        // The listener closes over this bundle and intent, so every pick from this popup writes
        // into the same two objects. Flags are only added, never removed, and blur mask and audio
        // conversion attach this same bundle too.
        opt.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Any id without a case, such as the hidden entries', skips the switch and still
                // returns true.
                switch (menuItem.getItemId()) {
                    case R.id.open_with:
                        try {

                            // Open with builds its own ACTION_VIEW intent and ignores the shared
                            // bundle and the cutter intent.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_VIEW);
                            shareIntent.setDataAndType(Uri.parse(String.valueOf(items.uri)),"video/*");
                            // The read grant lets the chosen app open the content uri through this
                            // intent.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // Every launch requires isAdded() and a non-null context;
                            // otherwise a toast is shown.
                            if (holder.isAdded() && holder.context != null) {
                                // createChooser shows the system picker titled Open With instead
                                // of going straight to a default app.
                                holder.context.startActivity(Intent.createChooser(shareIntent, "Open With"));
                            } else {
                                // On this failure, open with shows a sharing message rather than
                                // the Unknown Error Occurred toast the editor entries use.
                                Toast.makeText(holder.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                            }

                        } catch (ActivityNotFoundException e) {
                            // Only open_with catches ActivityNotFoundException.
                            Toast.makeText(holder.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            // After the toast the trace is printed, and control reaches the break
                            // and then return true.
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rename:
                        // The rename works on holder.savePath and the item's position.
                        MediaShareHelper.showVideoRenameDialog(items, holder.savePath, pos, holder.getActivity(), 16);
                        // The rename helper also receives getActivity() as read now, together with
                        // the literal 16.
                        break;
                    case R.id.share:
                        // items.path is read from the item at pick time, not from the local path
                        // copied when the menu opened.
                        MediaShareHelper.shareVideo(items.path);
                        break;

                    case R.id.add_audio:
                        // Add audio, add text, GIF, crop, cut, resize, rotate and mirror need both
                        // width and height. Boomerang, blur mask, audio conversion and motion do
                        // not.
                        if (width != null && height != null) {
                            // video cutter activity, adding audio to video
                            bundle.putBoolean("addAudio", true);
                            // Only add audio also passes the duration.
                            bundle.putString("duration", items.duration);
                            // The bundle attached here also carries any flags put by earlier picks
                            // from this same popup.
                            intent.putExtra("bundle", bundle);

                            // Both conditions are checked at pick time, so a popup still open
                            // after the fragment is detached launches nothing.
                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Example: width "640" with height null lands here. No flag or
                            // duration is put and nothing starts.
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.add_text:
                        if (width != null && height != null) {
                            // Add text follows the add audio pattern, but it sends no duration.
                            bundle.putBoolean("isAddText", true);
                            intent.putExtra("bundle", bundle);
                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.delete:
                        // The list and position are handed to the dialog; deletion happens only
                        // when "Yes" is chosen.
                        List<VideoItem> list = GifToVideoOutputFragment.items;
                        // Unlike the launch entries, delete builds the dialog on holder.context
                        // without checking isAdded(). Because it is cancelable, back can dismiss
                        // it without running either listener.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(holder.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        builder.setCancelable(true);
                        // DeleteFileListener gets the static items list as it stands now and the
                        // position captured when the menu opened.
                        DeleteFileListener listener = new DeleteFileListener(holder, pos, list);
                        builder.setPositiveButton("Yes", listener);
                        // "No" is handled by CancelDialogListener.
                        builder.setNegativeButton("No", new CancelDialogListener(holder));
                        // show() returns at once. Any deletion happens later in the Yes listener,
                        // not in this case.
                        builder.show();
                        break;
                    case R.id.info:
                        // Info needs an attached activity and is skipped without one.
                        if (holder.getActivity() != null) {
                            // This case uses the app's own R.id.info. savePath is read at pick
                            // time.
                            MediaShareHelper.showVideoInfo(items, holder.savePath, holder.getActivity());
                        }
                        break;
                    case R.id.boomerang_video:
                        // Boomerang has no size check, so it launches even when width or height is
                        // null.
                        bundle.putBoolean("isBoomerang", true);
                        intent.putExtra("bundle", bundle);
                        if (holder.isAdded() && holder.context != null) {
                            holder.context.startActivity(intent);
                        } else {
                            Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case R.id.blur_mask:
                        //passing the path of the video selected to the video crop activity
                        Intent blurMaskIntent = new Intent(holder.context, VideoCropActivity.class);
                        // This separate intent leaves the shared cutter intent untouched. The
                        // shared bundle, however, gains isBlurMask, which any later pick from this
                        // popup also carries.
                        blurMaskIntent.putExtra("contentUri", items.uri);
                        bundle.putBoolean("isBlurMask", true);
                        blurMaskIntent.putExtra("bundle", bundle);
                        if (holder.isAdded() && holder.context != null) {
                            holder.context.startActivity(blurMaskIntent);
                        } else {
                            Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case R.id.convert_to_audio:
                        //passing the path of the video selected to the video converter activity
                        Intent audioToVideoIntent = new Intent(holder.context, VideoConverterActivity.class);
                        // As with blur mask, the converter intent gets its own contentUri but
                        // shares the one bundle.
                        audioToVideoIntent.putExtra("contentUri", items.uri);
                        // The "videoToAudio" flag selects audio extraction in
                        // VideoConverterActivity.
                        bundle.putBoolean("videoToAudio", true);
                        audioToVideoIntent.putExtra("bundle", bundle);
                        if (holder.isAdded() && holder.context != null) {
                            holder.context.startActivity(audioToVideoIntent);
                        } else {
                            Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.convert_to_gif:
                        if (width != null && height != null) {
                            // GIF conversion goes to the cutter and uses the same size check as
                            // add audio.
                            bundle.putBoolean("videoToGif", true);
                            intent.putExtra("bundle", bundle);

                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.crop_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isCrop", true);
                            intent.putExtra("bundle", bundle);
                            // setClass retargets the shared intent in place. After a crop pick,
                            // that intent object points at VideoCropActivity, and its contentUri
                            // and bundle are kept.
                            intent.setClass(holder.context, VideoCropActivity.class);

                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.cut_video:
                        if (width != null && height != null) {
                            //passing the path of the video selected to the video cutter activity
                            bundle.putBoolean("videoCutter", true);
                            // Cut sends the videoCutter flag through the shared cutter intent. It
                            // uses the same attach, check and toast steps as add text.
                            intent.putExtra("bundle", bundle);
                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.resize_video:
                        if (width != null && height != null) {
                            // Resize, and rotate and mirror below, differ from cut only in the
                            // flag name they set.
                            bundle.putBoolean("isResize", true);
                            intent.putExtra("bundle", bundle);

                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.rotate_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isRotate", true);
                            intent.putExtra("bundle", bundle);

                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.mirror_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isMirror", true);
                            intent.putExtra("bundle", bundle);

                            if (holder.isAdded() && holder.context != null) {
                                holder.context.startActivity(intent);
                            } else {
                                Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(holder.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.motion_video:
                        // Motion has no size check, so, like boomerang, it launches when width or
                        // height is null.
                        bundle.putBoolean("changeMotion", true);
                        intent.putExtra("bundle", bundle);
                        if (holder.isAdded() && holder.context != null) {
                            holder.context.startActivity(intent);
                        } else {
                            Toast.makeText(holder.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

                // Returns true for every item, including ids with no case.
                return true;
            }
        });
        // The popup is shown last, after the hidden entries and the click listener are in place.
        opt.show();
    }
}
