/*
 * Shows a popup menu of actions for one video in VideoResizeFragment's list and carries out the
 * chosen entry. Each onMenuClick call builds one bundle (path, title, resolution, width, height)
 * and one intent aimed at VideoCutterActivity with the item's content uri. Most entries add a
 * boolean mode flag to that bundle and start that intent; crop retargets it, while blur mask and
 * convert to audio build their own intents that still carry the shared bundle. Open with, share,
 * rename, delete and info go to the system chooser, MediaShareHelper or a confirmation dialog
 * instead. Every activity start first checks that the fragment is added and has a context,
 * otherwise a toast is shown.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;

import garteto.model.VideoItem;
import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.listener.ItemMenuListener;
import garteto.util.StringUtils;

/*
 * Shows the video options popup menu
 * */

public class VideoOptionsPopup implements ItemMenuListener {

    /**
     * Fragment supplying the context, savePath, activity and attached state that the menu actions
     * use.
     */
    public final VideoResizeFragment owner;

    public VideoOptionsPopup(VideoResizeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onMenuClick(View view, VideoItem item, int position) {
        // bundle and intent are each assigned only once, which keeps them effectively final so the
        // anonymous listener below can capture them; assigning either a second time would stop
        // this compiling.
        Bundle bundle;
        Intent intent;
        final String path = item.path;
        final String title = item.title;
        final String resolution = item.resolution;
        final String width = item.width;
        final String height = item.height;
        PopupMenu menu = new PopupMenu(owner.context, view);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.more_video_options_menu, menu.getMenu());
        // The gif to video entry is hidden for this list, so its id never reaches the switch
        // below.
        menu.getMenu().findItem(R.id.gif_to_video).setVisible(false);
        // width and height are also kept as locals because most entries refuse to launch when
        // either is null.
        bundle = StringUtils.createBundle("path", path, "title", title);
        bundle.putString("resolution", resolution);
        bundle.putString("width", width);
        bundle.putString("height", height);
        // Default target for most entries; they differ only in the flag they add to the bundle
        // before starting it.
        intent = new Intent(owner.context, VideoCutterActivity.class);
        intent.putExtra("contentUri", item.uri);
        // Runs later, when the user picks an entry from the shown menu.
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Suppresses the lint warning about switching on R.id values, which need not be
            // compile-time constants in every build setup.
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.open_with:
                            try {
                                // A separate intent, so the shared cutter intent and bundle are
                                // left untouched for this entry.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.parse(String.valueOf(item.uri)), "video/*");
                                // Gives the chosen viewer app temporary read access to the content
                                // uri.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                if (owner.isAdded() && owner.context != null) {
                                    owner.context.startActivity(Intent.createChooser(intent, "Open With"));
                                }else {
                                    Toast.makeText(owner.context,"Error sharing Video",Toast.LENGTH_SHORT).show();
                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(owner.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        break;
                    case R.id.share:
                        // Sharing needs only the file path, not the content uri or the bundle.
                        MediaShareHelper.shareVideo(item.path);

                        break;
                    case R.id.cut_video:
                        // Cutter modes need both dimensions; a null in either shows the resolution
                        // error and starts nothing.
                        if (width!=null&&height!=null) {
                            bundle.putBoolean("videoCutter", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case R.id.convert_to_gif:
                        // Same guard and launch as cutting, with the gif flag instead.
                        if (width!=null&&height!=null){bundle.putBoolean("videoToGif", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case R.id.resize_video:
                        if (width!=null&&height!=null) {
                            // Resize follows the same pattern: dimension check, flag, then guarded
                            // start.
                            bundle.putBoolean("isResize", true);

                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.rotate_video:
                        // Rotate also requires both dimensions before launching the cutter intent.
                        if (width!=null&&height!=null){bundle.putBoolean("isRotate", true);

                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.crop_video:
                        if (width!=null&&height!=null){
                            bundle.putBoolean("isCrop", true);
                            intent.putExtra("bundle", bundle);
                            // Replaces the target class on the shared intent, so crop opens
                            // VideoCropActivity while keeping the content uri extra set above.
                            intent.setClass(owner.context, VideoCropActivity.class);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.blur_mask: {
                        // Blur mask builds its own crop intent and skips the dimension check, but
                        // still writes its flag into the shared bundle.
                        Intent intent = new Intent(owner.context, VideoCropActivity.class);
                        intent.putExtra("contentUri", item.uri);
                            bundle.putBoolean("isBlurMask", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        break;
                    }
                    case R.id.rename:
                        // Rename is handed to MediaShareHelper with the item, the fragment's
                        // savePath, the row position and the activity.
                        MediaShareHelper.showVideoRenameDialog(item, owner.savePath, position, owner.getActivity(), 8);
                        break;
                    case R.id.delete:
                        // Deletion waits for confirmation: Yes gets a
                        // ResizeVideoDeleteItemListener holding the fragment, the position and the
                        // static items list, No gets a CloseOnClickListener, and the cancelable
                        // dialog can also be closed with back.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.context);
                        alertDialogBuilder.setTitle("Delete file from device??");
                        alertDialogBuilder.setMessage("File will be deleted permanently?");
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setPositiveButton("Yes", new ResizeVideoDeleteItemListener(owner, position, VideoResizeFragment.items));
                        alertDialogBuilder.setNegativeButton("No", new CloseOnClickListener(owner));
                        alertDialogBuilder.show();
                        break;
                    case R.id.add_text:
                        if (width!=null&&height!=null){
                            bundle.putBoolean("isAddText", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.add_audio:
                        if (width!=null&&height!=null){
                            bundle.putBoolean("addAudio", true);
                            // Adding audio also passes the item's duration string in the bundle.
                            bundle.putString("duration",item.duration);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.convert_to_audio:

                        // Audio conversion targets VideoConverterActivity with its own intent and,
                        // like blur mask, has no dimension check.
                        Intent intentAudio = new Intent(owner.context, VideoConverterActivity.class);
                        intentAudio.putExtra("contentUri", item.uri);
                        bundle.putBoolean("videoToAudio", true);
                        intentAudio.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context!=null) {
                            owner.context.startActivity(intentAudio);
                        } else {
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.mirror_video:
                        if(width!=null&&height!=null){
                            bundle.putBoolean("isMirror", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }
                        else {
                            Toast.makeText(owner.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.info:
                        // Info needs a live activity; without one this entry does nothing.
                        if (owner.getActivity() != null) {
                            MediaShareHelper.showVideoInfo(item, owner.savePath, owner.getActivity());
                        }
                        break;
                    case R.id.boomerang_video:

                            // Boomerang, motion and mute launch the cutter intent without checking
                            // width and height.
                            bundle.putBoolean("isBoomerang", true);
                            intent.putExtra("bundle", bundle);
                            if (owner.isAdded() && owner.context!=null) {
                                owner.context.startActivity(intent);
                            } else {
                                Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        break;
                    case R.id.motion_video:
                        bundle.putBoolean("changeMotion", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context!=null) {
                            owner.context.startActivity(intent);
                        } else {
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.mute_video:
                        bundle.putBoolean("muteVideo", true);
                        intent.putExtra("bundle", bundle);
                        if (owner.isAdded() && owner.context!=null) {
                            owner.context.startActivity(intent);
                        } else {
                            Toast.makeText(owner.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
                // Every entry, including unmatched ids, reports the click as handled.
                return true;
            }
        });
        // Displays the menu; the listener above acts only once an entry is picked.
        menu.show();
    }
}
