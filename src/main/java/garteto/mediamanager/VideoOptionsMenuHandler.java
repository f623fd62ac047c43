/*
 * Shows a popup of actions for one video row in RotateVideoListFragment and carries out the chosen
 * action. Each tap on a row's menu gathers the video's path, title, resolution, width and height
 * into one Bundle, and prepares a default Intent for VideoCutterActivity holding the video's
 * content URI. The click listener then adds a mode flag to the bundle and starts an editor, or it
 * shows info, shares, renames, opens a chooser, or asks before deleting. Most editing actions need
 * both width and height, and every launch needs the fragment to be added and to have a context.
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

public class VideoOptionsMenuHandler implements ItemMenuListener {
   /**
    * Reference to the fragment that hosts this handler.
    */
   public final RotateVideoListFragment host;

   /**
    * Create a new menu handler.
    */
   public VideoOptionsMenuHandler(RotateVideoListFragment host) {
      this.host = host;
   }

   @Override
   public void onMenuClick(View view, VideoItem videoItem, int position) {


      // The popup is anchored to the tapped view, so it opens beside that row; a fresh popup,
      // bundle and intent are built on every call.
      PopupMenu popup = new PopupMenu(this.host.context, view);

      //inflating menu from xml resource
      popup.getMenuInflater().inflate(R.menu.more_video_options_menu, popup.getMenu());
      // The gif-to-video entry is hidden for every video in this list.
      popup.getMenu().findItem(R.id.gif_to_video).setVisible(false);


      // These values are read once and captured by the click listener below; a null width or
      // height blocks every size-dependent action.
      String path = videoItem.path;
      String title = videoItem.title;
      String resolution = videoItem.resolution;
      String width = videoItem.width;
      String height = videoItem.height;

      // One bundle carries path, title, resolution, width and height to whichever editor opens,
      // and each menu case adds its own boolean key on top before attaching it.
      Bundle bundle = StringUtils.createBundle("path", path, "title", title);
      bundle.putString("resolution", resolution);
      bundle.putString("width", width);
      bundle.putString("height", height);

      // This intent is the default target for most cases; crop points it at another class, while
      // blur mask and convert to audio build their own intents instead.
      Intent intent = new Intent(this.host.context, VideoCutterActivity.class);
      intent.putExtra("contentUri", videoItem.uri);

      //adding click listener
      popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
         @SuppressLint("NonConstantResourceId")
         @Override
         public boolean onMenuItemClick(MenuItem item) {



            // Each branch ends in a launch, a helper call, a dialog or a Toast; an ID that matches
            // no case does nothing.
            switch (item.getItemId()) {
               // Info needs the hosting activity, so it is silently skipped while the fragment is
               // detached.
               case com.airbnb.lottie.R.id.info:

                  if (VideoOptionsMenuHandler.this.host.getActivity() != null) {
                     MediaShareHelper.showVideoInfo(videoItem, VideoOptionsMenuHandler.this.host.savePath, VideoOptionsMenuHandler.this.host.getActivity());
                  }

                  break;


               case R.id.share:

                  // Share works from the file path, unlike open with, which works from the content
                  // URI.
                  MediaShareHelper.shareVideo(videoItem.path);

                  break;

               // Resize, rotate, mirror, crop, cut, convert to GIF, add audio and add text all
               // require both width and height; the remaining actions launch without that check.
               case R.id.resize_video:


                  if (width != null && height != null) {


                     // The flag goes into the bundle before the bundle is attached, so the editor
                     // receives isResize = true along with the five string values.
                     bundle.putBoolean("isResize", true);
                     intent.putExtra("bundle", bundle);



                        // Both isAdded and a non-null context must hold before startActivity;
                        // failing either shows "Unknown Error Occurred" and nothing is launched.
                        if (VideoOptionsMenuHandler.this.host.isAdded()) {
                           if (VideoOptionsMenuHandler.this.host.context != null) {
                              VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                           } else {
                              Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                           }
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }


                  } else {
                     // A video whose width or height is null gets this message instead of an
                     // editor.
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }


                  break;

               case R.id.rotate_video:

                  if (width != null && height != null) {


                     // Rotation follows the same checks as resize and differs only in the key
                     // isRotate.
                     bundle.putBoolean("isRotate", true);
                     intent.putExtra("bundle", bundle);


                        if (VideoOptionsMenuHandler.this.host.isAdded()) {
                           if (VideoOptionsMenuHandler.this.host.context != null) {
                              VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                           } else {
                              Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                           }
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }


                  break;

               case R.id.mirror_video:

                  if (width != null && height != null) {


                     // Mirroring sets isMirror and otherwise follows the resize path.
                     bundle.putBoolean("isMirror", true);
                     intent.putExtra("bundle", bundle);


                        if (VideoOptionsMenuHandler.this.host.isAdded()) {
                           if (VideoOptionsMenuHandler.this.host.context != null) {
                              VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                           } else {
                              Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                           }
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }
                  break;

               // Boomerang skips the size check and needs only the attached fragment and its
               // context.
               case R.id.boomerang_video:


                  bundle.putBoolean("isBoomerang", true);
                  intent.putExtra("bundle", bundle);


                  if (VideoOptionsMenuHandler.this.host.isAdded()) {
                     if (VideoOptionsMenuHandler.this.host.context != null) {
                        VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                  }
                  break;


               case R.id.blur_mask:

                  // Blur mask opens VideoCropActivity through its own intent, carrying the same
                  // content URI and the bundle with isBlurMask set.
                  Intent intent1 = new Intent(VideoOptionsMenuHandler.this.host.context, VideoCropActivity.class);
                  intent1.putExtra("contentUri", videoItem.uri);
                  bundle.putBoolean("isBlurMask", true);
                  intent1.putExtra("bundle", bundle);


                  if (VideoOptionsMenuHandler.this.host.isAdded()) {
                     if (VideoOptionsMenuHandler.this.host.context != null) {
                        VideoOptionsMenuHandler.this.host.context.startActivity(intent1);
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                  }
                  break;


               case R.id.crop_video:

                  if (width != null && height != null) {


                     bundle.putBoolean("isCrop", true);
                     intent.putExtra("bundle", bundle);
                     // setClass redirects the shared intent to VideoCropActivity while its
                     // contentUri extra stays as set above.
                     intent.setClass(VideoOptionsMenuHandler.this.host.context, VideoCropActivity.class);


                        if (VideoOptionsMenuHandler.this.host.isAdded()) {
                           if (VideoOptionsMenuHandler.this.host.context != null) {
                              VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                           } else {
                              Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                           }
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }
                  break;


               case R.id.cut_video:

                  if (width != null && height != null) {


                     // Cutting sets videoCutter and keeps the default VideoCutterActivity target.
                     bundle.putBoolean("videoCutter", true);
                     intent.putExtra("bundle", bundle);


                     if (VideoOptionsMenuHandler.this.host.isAdded()) {
                        if (VideoOptionsMenuHandler.this.host.context != null) {
                           VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }
                  break;


               case R.id.motion_video:


                  // Motion change, like mute below, opens the default editor without the size
                  // check, marked by changeMotion or muteVideo.
                  bundle.putBoolean("changeMotion", true);
                  intent.putExtra("bundle", bundle);

                  if (VideoOptionsMenuHandler.this.host.isAdded()) {
                     if (VideoOptionsMenuHandler.this.host.context != null) {
                        VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                  }
                  break;

               case R.id.mute_video:

                  bundle.putBoolean("muteVideo", true);
                  intent.putExtra("bundle", bundle);

                  if (VideoOptionsMenuHandler.this.host.isAdded()) {
                     if (VideoOptionsMenuHandler.this.host.context != null) {
                        VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                  }
                  break;


               case R.id.open_with:

                  try {
                     // Open with asks other apps to view the content URI as any video type; the
                     // read-permission flag lets the chosen app open that URI.
                     Intent intent2 = new Intent();
                     intent2.setAction(Intent.ACTION_VIEW);
                     // A null uri turns into the text "null" through String.valueOf before it is
                     // parsed.
                     intent2.setDataAndType(Uri.parse(String.valueOf(videoItem.uri)), "video/*");
                     intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                     if (VideoOptionsMenuHandler.this.host.isAdded()) {
                        if (VideoOptionsMenuHandler.this.host.context != null) {
                           // The chooser titled "Open With" lists the matching apps; when the
                           // launch throws ActivityNotFoundException, a long Toast is shown
                           // instead.
                           VideoOptionsMenuHandler.this.host.context.startActivity(Intent.createChooser(intent2, "Open With"));
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                        }
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error sharing Video", Toast.LENGTH_SHORT).show();
                     }
                  } catch (ActivityNotFoundException e) {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                     e.printStackTrace();
                  }
                  break;

               case R.id.rename:

                  // Renaming is handed to MediaShareHelper with the video, the fragment's save
                  // path, the row position, the hosting activity and the value 9.
                  MediaShareHelper.showVideoRenameDialog(videoItem, VideoOptionsMenuHandler.this.host.savePath, position, VideoOptionsMenuHandler.this.host.getActivity(), 9);
                  break;


               case R.id.convert_to_audio:

                  // Conversion to audio opens VideoConverterActivity through its own intent, with
                  // the same URI and bundle plus videoToAudio, and needs no size.
                  Intent intent2 = new Intent(VideoOptionsMenuHandler.this.host.context, VideoConverterActivity.class);
                  intent2.putExtra("contentUri", videoItem.uri);
                  bundle.putBoolean("videoToAudio", true);
                  intent2.putExtra("bundle", bundle);

                  if (VideoOptionsMenuHandler.this.host.isAdded()) {
                     if (VideoOptionsMenuHandler.this.host.context != null) {
                        VideoOptionsMenuHandler.this.host.context.startActivity(intent2);
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                  }
                  break;

               case R.id.convert_to_gif:

                  if (width != null && height != null) {


                     // GIF conversion requires the size and sets videoToGif on the default editor
                     // intent.
                     bundle.putBoolean("videoToGif", true);
                     intent.putExtra("bundle", bundle);


                     if (VideoOptionsMenuHandler.this.host.isAdded()) {
                        if (VideoOptionsMenuHandler.this.host.context != null) {
                           VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }
                  break;

               case R.id.add_audio:

                  if (width != null && height != null) {


                     bundle.putBoolean("addAudio", true);
                     // Add audio also passes the video's duration string, and it is the only case
                     // that does.
                     bundle.putString("duration", videoItem.duration);
                     intent.putExtra("bundle", bundle);


                     if (VideoOptionsMenuHandler.this.host.isAdded()) {
                        if (VideoOptionsMenuHandler.this.host.context != null) {
                           VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }
                  break;

               case R.id.add_text:

                  if (width != null && height != null) {


                     // Adding text sets isAddText and follows the same size and attachment checks
                     // as resize.
                     bundle.putBoolean("isAddText", true);
                     intent.putExtra("bundle", bundle);


                     if (VideoOptionsMenuHandler.this.host.isAdded()) {
                        if (VideoOptionsMenuHandler.this.host.context != null) {
                           VideoOptionsMenuHandler.this.host.context.startActivity(intent);
                        } else {
                           Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                     } else {
                        Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                     }


                  } else {
                     Toast.makeText(VideoOptionsMenuHandler.this.host.context, "Error getting Video Resolution", Toast.LENGTH_SHORT).show();
                  }
                  break;

               case R.id.delete:

                  // Deletion asks for confirmation first; the position from this menu call and the
                  // fragment's static audioList go to DeleteVideoConfirmListener, which removes
                  // the entry only on Yes.
                  RotateVideoListFragment activity = VideoOptionsMenuHandler.this.host;
                  List<VideoItem> videos = RotateVideoListFragment.audioList;
                  int position2 = position;
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                  builder.setTitle("Delete file from device??");
                  // message, cancelable flag and the Yes/No buttons are set on the dialog parameters
                  builder.setMessage("File will be deleted permanently?");
                  // Being cancelable lets Back close the dialog without deleting anything.
                  builder.setCancelable(true);
                  builder.setPositiveButton("Yes", new DeleteVideoConfirmListener(activity, position2, videos));
                  builder.setNegativeButton("No", new CancelJoinListener(activity));
                  builder.show();


                  break;

            }
            // Returning true marks the click as handled for every item, including IDs no case
            // matches.
            return true;
         }
      });

      // The listener is set before show, so the first tap on an item is already routed through it.
      popup.show();
   }
}
