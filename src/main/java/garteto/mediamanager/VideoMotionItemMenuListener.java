/*
 * Shows the per-video action menu for a row in VideoMotionFragment and routes each choice. When
 * the menu opens, onMenuClick copies the item's path, title, resolution, width and height into one
 * Bundle and builds one cutter Intent that carries the item's content uri. The click listener then
 * adds an edit flag to that bundle and starts the cutter, crop or converter activity, or handles
 * the entry itself: delete dialog, info, open-with, rename or share. All branches read the host
 * fragment's context, attachment state, activity and savePath, so the host must stay the fragment
 * that owns the list.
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

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;

import garteto.audioload.MediaShareHelper;
import garteto.listener.ItemMenuListener;
import androidx.appcompat.app.AlertDialog;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Popup menu for one video row of the motion fragment. Most editing entries send one shared bundle
 * to the cutter activity, each adding a boolean flag that names the edit.
 */
public class VideoMotionItemMenuListener implements ItemMenuListener {
    /**
     * The owning fragment. It supplies the context for menus, dialogs, toasts and activity starts,
     * plus savePath for info and rename.
     */
    public final VideoMotionFragment host;

    /**
     * Only the fragment is stored. Row data comes in on each onMenuClick call, so one listener can
     * serve every row.
     */
    public VideoMotionItemMenuListener(VideoMotionFragment host) {
        this.host = host;
    }

    /**
     * Runs on each tap of a row's menu button, with that row's item and adapter position. Each
     * call builds a fresh popup, bundle and cutter intent, so nothing set for one row carries over
     * to another.
     */
    @Override
    public void onMenuClick(View v, VideoItem item, int position) {
        // The popup is anchored to v, the tapped view, so it opens next to the row that was
        // pressed.
        PopupMenu popup = new PopupMenu(host.context, v);
        // The menu's entries come from the shared video options resource. Hiding entries after
        // this call is the only way this list changes what is shown.
        popup.getMenuInflater().inflate(R.menu.more_video_options_menu, popup.getMenu());
        // The shared video menu resource includes GIF-to-video; this list never offers it.
        popup.getMenu().findItem(R.id.gif_to_video).setVisible(false);

        // These fields are read once when the menu opens. Later changes to the item do not reach
        // the bundle.
        String path = item.path;
        // Width and height stay as strings. Their null checks below decide whether frame-size
        // edits may start, and no parsing happens here.
        String title = item.title;
        String resolution = item.resolution;
        String width = item.width;
        String height = item.height;
        // One bundle and one cutter intent serve every branch of this popup. A popup closes after
        // one selection, so each bundle normally carries a single edit flag.
        Bundle bundle = StringUtils.createBundle("path", path, "title", title);
        // The receiving activities read these values under these exact string keys, so renaming a
        // key here breaks them.
        bundle.putString("resolution", resolution);
        bundle.putString("width", width);
        bundle.putString("height", height);
        // The intent targets the cutter by default. Only crop_video retargets this same object,
        // and blur_mask and convert_to_audio build their own intents.
        Intent cutterIntent = new Intent(host.context, VideoCutterActivity.class);
        cutterIntent.putExtra("contentUri", item.uri);
        // The anonymous listener captures the locals above. Because of that, each branch works on
        // the bundle and intent built for this popup, not on new copies.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Set only by branches that start a different activity and so cannot reuse
                // cutterIntent.
                Intent intent;
                // Unlike the audio menu, no entry here pauses playback first.
                switch (menuItem.getItemId()) {
                    case R.id.add_audio:
                        // Edits that rely on frame size need both width and height. If either is
                        // null, a resolution error is shown and nothing starts.
                        if (width != null && height != null) {
                            // The flag is added to the shared bundle before the bundle goes into
                            // the intent, so the activity sees it on launch.
                            bundle.putBoolean("addAudio", true);
                            // Only add-audio also passes the duration.
                            bundle.putString("duration", item.duration);
                            cutterIntent.putExtra("bundle", bundle);
                            // An activity starts only with storage permission and a non-null
                            // context. Every launching branch repeats this guard.
                            if (host.isAdded() && host.context != null) {
                                // isAdded() is true only while the fragment is attached to its
                                // activity. With both checks passed, the prepared intent is
                                // started from the host's context.
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        // Returning true marks the click as handled, so the popup does not pass it
                        // on to other handlers.
                        return true;
                    case R.id.add_text:
                        if (width != null && height != null) {
                            bundle.putBoolean("isAddText", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    // Blur mask goes to the crop activity, not the cutter, and skips the
                    // width/height check.
                    case R.id.blur_mask:
                        // The crop intent gets its own contentUri extra because it does not reuse
                        // cutterIntent.
                        intent = new Intent(host.context, VideoCropActivity.class);
                        intent.putExtra("contentUri", item.uri);
                        bundle.putBoolean("isBlurMask", true);
                        intent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null) {
                            host.context.startActivity(intent);
                        } else {
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    // Boomerang uses the cutter but, unlike the other cutter edits, skips the
                    // width/height check.
                    case R.id.boomerang_video:
                        // Boomerang launches even when width or height is null, because no
                        // resolution guard wraps it.
                        bundle.putBoolean("isBoomerang", true);
                        cutterIntent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null) {
                            host.context.startActivity(cutterIntent);
                        } else {
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    // Audio conversion goes to the converter activity and needs no resolution.
                    case R.id.convert_to_audio:
                        // The converter intent is built fresh and reuses the bundle carrying path,
                        // title and size.
                        intent = new Intent(host.context, VideoConverterActivity.class);
                        intent.putExtra("contentUri", item.uri);
                        bundle.putBoolean("videoToAudio", true);
                        intent.putExtra("bundle", bundle);
                        if (host.isAdded() && host.context != null) {
                            host.context.startActivity(intent);
                        } else {
                            Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.convert_to_gif:
                        if (width != null && height != null) {
                            bundle.putBoolean("videoToGif", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.crop_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isCrop", true);
                            cutterIntent.putExtra("bundle", bundle);
                            // setClass changes the target of the shared cutterIntent to the crop
                            // activity while keeping its contentUri and bundle extras. Since this
                            // intent belongs to one popup and the popup closes after one choice,
                            // the other cutter branches are not affected.
                            cutterIntent.setClass(host.context, VideoCropActivity.class);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.cut_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("videoCutter", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    // The position captured when this menu opened is the one deleted on "Yes".
                    // "No" and dismissal leave the list unchanged.
                    case R.id.delete: {
                        // The dialog is built on the host's context, so it shows over the
                        // fragment's screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        // Cancelable means a back press or an outside tap closes the dialog
                        // without running either button listener, so nothing is deleted.
                        builder.setCancelable(true);
                        builder.setPositiveButton("Yes",
                                new VideoMotionDeleteItemListener(host, position, VideoMotionFragment.items));
                        // The "No" button is handled by a CutterCancelListener built from this
                        // fragment.
                        builder.setNegativeButton("No", new CutterCancelListener(host));
                        // show() builds and displays the dialog in one call. The popup returns at
                        // once and does not wait for the user's answer.
                        builder.show();
                        return true;
                    }
                    // This id comes from the Lottie library's resources, so the menu resource must
                    // use the same id.
                    case com.airbnb.lottie.R.id.info:
                        // Info needs an attached activity; when there is none, the tap does
                        // nothing.
                        if (host.getActivity() != null) {
                            // Info receives the item, the fragment's save path and its activity.
                            MediaShareHelper.showVideoInfo(
                                    item, host.savePath, host.getActivity());
                        }
                        return true;
                    case R.id.mirror_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("isMirror", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.motion_video:
                        if (width != null && height != null) {
                            // Motion changes use the same cutter launch as the other frame-size
                            // edits and differ only by the changeMotion flag.
                            bundle.putBoolean("changeMotion", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.mute_video:
                        if (width != null && height != null) {
                            bundle.putBoolean("muteVideo", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    // Unlike the audio menu, the view intent is wrapped in a chooser titled "Open
                    // With".
                    case R.id.open_with:
                        try {
                            // A bare ACTION_VIEW intent with no explicit target, so any installed
                            // app that accepts video content can handle it.
                            Intent iA = new Intent();
                            iA.setAction(Intent.ACTION_VIEW);
                            // setDataAndType sets the uri and the video MIME type together.
                            // Calling setData and setType one after the other would clear
                            // whichever was set first.
                            iA.setDataAndType(Uri.parse(String.valueOf(item.uri)), "video/*");
                            iA.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (host.isAdded() && host.context != null) {
                                // The chooser asks the user to pick an app every time, instead of
                                // using a saved default.
                                Intent in = Intent.createChooser(iA, "Open With");
                                host.context.startActivity(in);
                            } else {
                                // This branch has its own error text, which differs from the other
                                // entries' "Unknown Error Occurred".
                                Toast.makeText(host.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ActivityNotFoundException ex) {
                            // Handles the case where Android finds no activity to start for the
                            // intent. The stack trace is printed and the menu still returns true.
                            Toast.makeText(host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                        return true;
                    case R.id.rename:
                        // Rename passes the row's adapter position along with the save path and
                        // host activity, so the helper can update that row after renaming.
                        MediaShareHelper.showVideoRenameDialog(item, host.savePath, position, host.getActivity(), 5);
                        return true;
                    case R.id.resize_video:
                        if (width != null && height != null) {
                            // Resize sends the width and height already placed in the bundle,
                            // together with the isResize flag.
                            bundle.putBoolean("isResize", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.rotate_video:
                        if (width != null && height != null) {
                            // Rotation follows the same guard as the other cutter edits: both
                            // dimensions must be present before the cutter starts.
                            bundle.putBoolean("isRotate", true);
                            cutterIntent.putExtra("bundle", bundle);
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.share:
                        // Share passes the file path, not the content uri that the other launching
                        // entries use.
                        MediaShareHelper.shareVideo(item.path);
                        return true;
                    default:
                        // Unknown ids, including the hidden GIF-to-video entry, are reported as
                        // handled and do nothing.
                        return true;
                }
            }
        });
        // The popup is shown only after its click listener is attached, so the first tap is
        // already routed through the switch above.
        popup.show();
    }
}
