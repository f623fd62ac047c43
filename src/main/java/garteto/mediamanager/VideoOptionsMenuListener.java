/*
 * Builds and shows the per-video options popup for BlurMaskOutputFragment and routes each choice.
 * Before the menu opens it hides the gif-to-video entry, packs the item's path, title, resolution,
 * width and height into one Bundle, and prepares one VideoCutterActivity intent carrying the
 * content URI. Most actions add their own boolean flag to that bundle and launch that intent. Crop
 * retargets the intent to VideoCropActivity, while convert-to-audio and blur mask build intents of
 * their own. Delete opens a confirmation dialog, info and rename go to MediaShareHelper, open-with
 * shows a chooser, and share passes the path on.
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

import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.listener.ItemMenuListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class VideoOptionsMenuListener implements ItemMenuListener {

  /**
   * Supplies the context, attached state, saveFolder and activity used by the menu actions.
   */
  public final BlurMaskOutputFragment fragment;

  public VideoOptionsMenuListener(BlurMaskOutputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMenuClick(View view, VideoItem item, int position) {
    // The popup is anchored to the view that was tapped.
    PopupMenu popupMenu = new PopupMenu(fragment.context, view);
    popupMenu.getMenuInflater().inflate(R.menu.more_video_options_menu, popupMenu.getMenu());
    // The gif-to-video entry is hidden for every item in this list.
    popupMenu.getMenu().findItem(R.id.gif_to_video).setVisible(false);
    String path = item.path;
    String title = item.title;

    String resolution = item.resolution;

    String width = item.width;

    String height = item.height;

    // Built once per popup and shared by the actions, each of which adds its own flag key before
    // launching.
    Bundle bundle = StringUtils.createBundle("path", path, "title", title);
    bundle.putString("resolution", resolution);
    bundle.putString("width", width);
    bundle.putString("height", height);
    // Default target for most actions. crop_video changes its class, and convert_to_audio and
    // blur_mask use separate intents.
    Intent videoIntent = new Intent(fragment.context, VideoCutterActivity.class);
    videoIntent.putExtra("contentUri", item.uri);

    // Captures item, position, bundle and videoIntent from onMenuClick, so the choice acts on the
    // row whose menu was opened.
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @SuppressLint("NonConstantResourceId")
      @Override
      public boolean onMenuItemClick(MenuItem item1) {
        switch (item1.getItemId()) {
          case R.id.cut_video:
            // Actions that need the frame size check width and height first; if either is null, a
            // resolution error toast shows and nothing starts.
            if (width != null && height != null) {
              bundle.putBoolean("videoCutter", true);
              videoIntent.putExtra("bundle", bundle);
              // Launching needs both isAdded() returning true and a non-null context. Otherwise a
              // generic error toast is shown.
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }
            break;
          // Own intent to VideoConverterActivity with the content URI and the videoToAudio flag,
          // launched without the resolution check.
          case R.id.convert_to_audio:
            Intent intent21 = new Intent(fragment.context, VideoConverterActivity.class);
            intent21.putExtra("contentUri", item.uri);
            bundle.putBoolean("videoToAudio", true);
            intent21.putExtra("bundle", bundle);
            if (fragment.isAdded() && fragment.context != null) {
              fragment.context.startActivity(intent21);
            }
            else {
              Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
            }

            break;
          // Same cutter intent as cut_video, flagged videoToGif instead.
          case R.id.convert_to_gif:
            if (width != null && height != null) {
              bundle.putBoolean("videoToGif", true);
              videoIntent.putExtra("bundle", bundle);

              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }

            break;
          // Motion change launches without checking width or height.
          case R.id.motion_video:
            bundle.putBoolean("changeMotion", true);
            videoIntent.putExtra("bundle", bundle);
            if (fragment.isAdded() && fragment.context != null) {
              fragment.context.startActivity(videoIntent);
            }
            else {
              Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
            }
            break;
          // setClass switches the shared intent to VideoCropActivity and keeps its content URI
          // extra.
          case R.id.crop_video:
            if (width != null && height != null) {
              bundle.putBoolean("isCrop", true);
              videoIntent.putExtra("bundle", bundle);
              videoIntent.setClass(fragment.context, VideoCropActivity.class);
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }
            break;
          case R.id.add_text:

            if (width != null && height != null) {
              bundle.putBoolean("isAddText", true);
              videoIntent.putExtra("bundle", bundle);
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }
            break;
          // Also passes the item's duration in the bundle.
          case R.id.add_audio:
            if (width != null && height != null) {
              bundle.putBoolean("addAudio", true);
              bundle.putString("duration", item.duration);
              videoIntent.putExtra("bundle", bundle);

              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }
            break;
          // Boomerang launches without the resolution check.
          case R.id.boomerang_video:
            bundle.putBoolean("isBoomerang", true);
            videoIntent.putExtra("bundle", bundle);
            if (fragment.isAdded() && fragment.context != null) {
              fragment.context.startActivity(videoIntent);
            }
            else {
              Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
            }
            break;
          case R.id.mirror_video:
            if (width != null && height != null) {
              bundle.putBoolean("isMirror", true);
              videoIntent.putExtra("bundle", bundle);
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }

            break;
          // Mute launches without the resolution check.
          case R.id.mute_video:

            bundle.putBoolean("muteVideo", true);
            videoIntent.putExtra("bundle", bundle);
            if (fragment.isAdded() && fragment.context != null) {
              fragment.context.startActivity(videoIntent);
            }
            else {
              Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
            }
            break;
          case R.id.resize_video:
            if (width != null && height != null) {
              bundle.putBoolean("isResize", true);
              videoIntent.putExtra("bundle", bundle);
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }
            break;
          // Separate intent to VideoCropActivity with the content URI and the isBlurMask flag,
          // launched without the resolution check.
          case R.id.blur_mask:

            Intent intent2 = new Intent(fragment.context, VideoCropActivity.class);
            intent2.putExtra("contentUri", item.uri);
            bundle.putBoolean("isBlurMask", true);
            intent2.putExtra("bundle", bundle);
            if (fragment.isAdded() && fragment.context != null) {
              fragment.context.startActivity(intent2);
            }
            else {
              Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
            }
            break;
          case R.id.rotate_video:
            if (width != null && height != null) {
              bundle.putBoolean("isRotate", true);
              videoIntent.putExtra("bundle", bundle);
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(videoIntent);
              }
              else {
                Toast.makeText(fragment.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
              }
            }
            else {
              Toast.makeText(fragment.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
            }
            break;
          // Uses the static BlurMaskOutputFragment.videoItems list and this row's position. Yes
          // goes to RemoveVideoListener and No to BlurMaskDeleteCancelListener.
          case R.id.delete: {
            List<VideoItem> list = BlurMaskOutputFragment.videoItems;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setTitle("Delete file from device??");
            builder.setMessage("File will be deleted permanently?");
            builder.setCancelable(true);
            RemoveVideoListener confirmListener = new RemoveVideoListener(fragment, position, list);
            builder.setPositiveButton("Yes", confirmListener);
            BlurMaskDeleteCancelListener cancelListener = new BlurMaskDeleteCancelListener(fragment);
            builder.setNegativeButton("No", cancelListener);
            builder.show();
            break;
          }
          case R.id.info:
            // Info needs an attached activity; without one nothing happens.
            if (fragment.getActivity() != null) {
              MediaShareHelper.showVideoInfo(item, fragment.saveFolder, fragment.getActivity());
            }
            break;
          case R.id.rename:
            MediaShareHelper.showVideoRenameDialog(item, fragment.saveFolder, position, fragment.getActivity(), 13);
            break;
          case R.id.open_with:
            // Only ActivityNotFoundException is caught; it shows a "No App found" toast.
            try {
              Intent intent1 = new Intent();
              intent1.setAction(Intent.ACTION_VIEW);
              // The item's content URI is used when present, else the stored path, with a generic
              // video type. A chooser is always shown.
              intent1.setDataAndType(item.uri != null ? Uri.parse(String.valueOf(item.uri)) : Uri.parse(path), "video/*");
              // Read permission lets the chosen app open the content URI.
              intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              if (fragment.isAdded() && fragment.context != null) {
                fragment.context.startActivity(Intent.createChooser(intent1, "Open With"));
              }
              else {
                Toast.makeText(fragment.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
              }
            } catch (ActivityNotFoundException e) {
              Toast.makeText(fragment.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
              e.printStackTrace();
            }
            break;
          case R.id.share:
            // Share uses only the file path, not the content URI.
            MediaShareHelper.shareVideo(item.path);
            break;
        }
        // Every click, including an unmatched id, is reported as handled.
        return true;
      }
    });
    popupMenu.show();
  }
}
