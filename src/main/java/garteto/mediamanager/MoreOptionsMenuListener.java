/*
 * Opens a per-video popup for the boomerang output list and routes the chosen action. Four menu
 * entries are hidden. The rest start an editor activity, share, open the video with another app,
 * rename it, show its details or confirm its deletion. Editor actions share one Bundle holding the
 * video's path, title, resolution, width and height, plus one Intent to VideoCutterActivity that
 * carries the content URI. Each case adds its own boolean flag to the Bundle, attaches it and
 * starts the activity, but only if the fragment is added and has a context.
 */
package garteto.mediamanager;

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
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;

import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.audiotrim.VideoInfoDialog;
import garteto.listener.ItemMenuListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class MoreOptionsMenuListener implements ItemMenuListener {

    public final BoomerangOutputFragment fragment;

    public MoreOptionsMenuListener(BoomerangOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuClick(View view, VideoItem item, int position) {
        // The popup is anchored to the view passed in for the tapped row.
        PopupMenu popup = new PopupMenu(fragment.context, view);
        popup.getMenuInflater().inflate(R.menu.more_video_options_menu, popup.getMenu());

        // Convert to audio, mute, motion and GIF-to-video are hidden for these outputs. Each id
        // must exist in more_video_options_menu, because findItem returns null otherwise and
        // setVisible would then fail.
        MenuItem convertToAudio = popup.getMenu().findItem(R.id.convert_to_audio);
        convertToAudio.setVisible(false);

        MenuItem muteVideo = popup.getMenu().findItem(R.id.mute_video);
        muteVideo.setVisible(false);

        MenuItem motionVideo = popup.getMenu().findItem(R.id.motion_video);
        motionVideo.setVisible(false);

        MenuItem gifToVideo = popup.getMenu().findItem(R.id.gif_to_video);
        gifToVideo.setVisible(false);

        // These values are read once, when the popup opens. Width and height may be null, and that
        // blocks every editor action below except boomerang and blur mask.
        String path = item.getPath();
        String title = item.getName();
        String resolution = item.getResolution();
        String width = item.getWidth();
        String height = item.getHeight();

        // pass the video's path, title, resolution, width and height to the editor activities
        Bundle args = StringUtils.createBundle("path", path,
                "title", title);
        // Path and title go in through createBundle; the three size strings are then added with
        // putString.
        args.putString("resolution", resolution);
        args.putString("width", width);
        args.putString("height", height);

        // intent for the video cutter activity
        Intent cutterIntent = new Intent(fragment.context, VideoCutterActivity.class);
        cutterIntent.putExtra("contentUri", item.uri);

        // The listener captures args, cutterIntent, path, width and height from this call, so a
        // click always acts on the video this popup was opened for.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Each case handles one menu id and then breaks; an id with no case falls through
                // to the true return.
                switch (menuItem.getItemId()) {

                    case R.id.share:
                        // Share is given the file path, not the content URI.
                        MediaShareHelper.shareVideo(item.getPath());
                        break;

                    case R.id.add_text:
                        // The editor cases differ mainly in the boolean key they set, here
                        // isAddText. A null width or height shows a resolution toast instead of
                        // starting the editor.
                        if(width!=null && height!=null) {
                            args.putBoolean("isAddText", true);
                            cutterIntent.putExtra("bundle", args);

                            // When the fragment is detached or has no context, the start is
                            // skipped and an error toast is shown.
                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.add_audio:
                        if(width!=null && height!=null) {
                            args.putBoolean("addAudio", true);
                            // Adding audio also passes the video's duration string in the bundle.
                            args.putString("duration", item.duration);
                            cutterIntent.putExtra("bundle", args);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.convert_to_gif:
                        if(width!=null && height!=null) {
                            args.putBoolean("videoToGif", true);
                            cutterIntent.putExtra("bundle", args);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.cut_video:
                        if(width!=null && height!=null) {
                            args.putBoolean("videoCutter", true);
                            cutterIntent.putExtra("bundle", args);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.crop_video:
                        if(width!=null && height!=null) {
                            args.putBoolean("isCrop", true);
                            cutterIntent.putExtra("bundle", args);
                            // Crop keeps the contentUri extra and the bundle already on
                            // cutterIntent but switches the target class to VideoCropActivity.
                            cutterIntent.setClass(fragment.context, VideoCropActivity.class);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Boomerang is the only cutter case that skips the width and height check.
                    case R.id.boomerang_video:
                        args.putBoolean("isBoomerang", true);
                        cutterIntent.putExtra("bundle", args);

                        if (fragment.isAdded() && fragment.context != null) {
                            fragment.context.startActivity(cutterIntent);
                        } else {
                            Toast.makeText(fragment.context,
                                    "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case R.id.mirror_video:
                        if(width!=null && height!=null) {
                            args.putBoolean("isMirror", true);
                            cutterIntent.putExtra("bundle", args);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case R.id.blur_mask:

                        // Blur mask goes to VideoCropActivity, as crop does; it uses the
                        // same bundle and skips the dimension check.
                        Intent maskBlurIntent = new Intent(fragment.context, VideoCropActivity.class);
                        // The blur-mask intent is built separately, so it needs its own copy of
                        // the content URI extra.
                        maskBlurIntent.putExtra("contentUri", item.uri);

                        args.putBoolean("isBlurMask", true);
                        maskBlurIntent.putExtra("bundle", args);

                        if (fragment.isAdded() && fragment.context != null) {
                            fragment.context.startActivity(maskBlurIntent);
                        } else {
                            Toast.makeText(fragment.context,
                                    "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case R.id.rotate_video:
                        if(width!=null && height!=null) {
                            args.putBoolean("isRotate", true);
                            cutterIntent.putExtra("bundle", args);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.resize_video:
                        if(width!=null && height!=null) {
                            args.putBoolean("isResize", true);
                            cutterIntent.putExtra("bundle", args);

                            if (fragment.isAdded() && fragment.context != null) {
                                fragment.context.startActivity(cutterIntent);
                            } else {
                                Toast.makeText(fragment.context,
                                        "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(fragment.context,
                                    "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.open_with:
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // The item's content URI is used as the data URI, with a generic
                            // video MIME type.
                            intent.setDataAndType(item.uri, "video/*");
                            // The read grant lets the chosen app open the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            if(fragment.isAdded() && fragment.context != null) {
                                // The view intent is wrapped in a chooser; if startActivity throws
                                // ActivityNotFoundException, the catch below shows a toast.
                                fragment.context.startActivity(Intent.createChooser(intent,
                                        "Open With"));
                            }else{
                                Toast.makeText(fragment.context,
                                        "Error sharing Video", Toast.LENGTH_SHORT).show();
                            }

                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(fragment.context,
                                    "No App found to perform this action", Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                        break;

                    case R.id.rename:
                        // Rename receives the video, the fragment's savePath, this row index, the
                        // activity and the constant 12.
                        MediaShareHelper.showVideoRenameDialog(item,
                                fragment.savePath,
                                position,
                                fragment.getActivity(),
                                12);
                        break;

                    case R.id.info:
                        // The dialog needs an attached activity for its fragment manager; without
                        // one, the click does nothing.
                        if (fragment.getActivity() != null) {
                            final VideoInfoDialog audioInfo = new VideoInfoDialog();
                            final Bundle bundle = new Bundle();
                            bundle.putString("name", item.getName());
                            bundle.putString("location", path);
                            bundle.putLong("size", item.getSize());
                            bundle.putString("date", item.getDate());
                            // The info dialog is always told the format is gif, with isGif set to
                            // true, for every video in this list.
                            bundle.putString("format", "gif");
                            bundle.putBoolean("isGif", true);
                            audioInfo.setArguments(bundle);
                            audioInfo.show(fragment.getActivity().getSupportFragmentManager(), "audioInfoDialog");
                        }
                        break;

                    case R.id.delete: {
                        // The confirm dialog uses the shared static item list and this row index:
                        // FileDeleteListener runs on Yes and BoomerangCancelListener runs on No.
                        List<VideoItem> list = BoomerangOutputFragment.items;
                        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        builder.setCancelable(true);

                        FileDeleteListener positiveListener =
                                new FileDeleteListener(fragment, position, list);
                        builder.setPositiveButton("Yes", positiveListener);

                        BoomerangCancelListener negativeListener = new BoomerangCancelListener(fragment);
                        builder.setNegativeButton("No", negativeListener);

                        builder.show();
                        break;
                    }

                }
                // Returning true marks every click as handled, including ids that have no case.
                return true;
            }
        });
        popup.show();
    }
}
