/*
 * Shows a popup menu of actions for one audio entry on the merge screen and carries out the chosen
 * action. onMenuClick builds the popup on the tapped view. For every recognised action its item
 * listener first pauses the host fragment's playback, then hands off to MediaShareHelper, a
 * confirmation dialog, an external viewer intent or a ringtone/alarm chooser. In the chooser, the
 * list listener and the "Set" button share one ContentValues object and the host's ringtoneMode
 * and alarmMode flags, so the last tapped entry decides what is written.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaShareHelper;
import garteto.listener.AudioMenuCallback;
import androidx.appcompat.app.AlertDialog;
import garteto.model.AudioItem;

public class AudioMenuListener implements AudioMenuCallback {
    /**
     * The fragment whose context, save path, mode flags and activity every menu action reads; it
     * is set once in the constructor.
     */
    public final AudioMergeFragment host;

    public AudioMenuListener(AudioMergeFragment host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(View v, AudioItem audioItem, int position) {
        // The popup is anchored to the tapped row view and built with the host's context, so
        // host.context must be non-null when a row's menu is opened.
        PopupMenu popup = new PopupMenu(host.context, v);
        popup.getMenuInflater().inflate(R.menu.more_audio_options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch, unknown ids included, returns true, so the click is always
                // reported as handled.
                switch (item.getItemId()) {
                    case R.id.cut:
                        AudioMergeFragment.pausePlaybackStatic(host);
                        MediaShareHelper.openAudioCutter(audioItem);
                        return true;
                    case R.id.delete: {
                        AudioMergeFragment.pausePlaybackStatic(host);
                        AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
                        builder.setTitle("Delete file from device??");
                        builder.setMessage("File will be deleted permanently?");
                        builder.setCancelable(true);
                        // The delete listener gets the row position and the fragment's static
                        // audioFiles list; it uses that list only to decide whether to show the
                        // empty layout after removal.
                        builder.setPositiveButton("Yes",
                                new DeleteAudioListener(host, position, AudioMergeFragment.audioFiles));
                        builder.setNegativeButton("No", new AudioCancelListener(host));
                        builder.show();
                        return true;
                    }
                    // The info id is taken from the Lottie library's R class rather than from the
                    // app's own R.
                    case com.airbnb.lottie.R.id.info:
                        AudioMergeFragment.pausePlaybackStatic(host);
                        // Without an attached activity the info dialog is skipped, although
                        // playback has already been paused.
                        if (host.getActivity() != null) {
                            MediaShareHelper.showAudioInfo(audioItem,
                                    host.savePath, host.getActivity());
                        }
                        return true;
                    case R.id.open_with:
                        AudioMergeFragment.pausePlaybackStatic(host);
                        try {
                            Intent iA = new Intent();
                            iA.setAction(Intent.ACTION_VIEW);
                            // FileProvider.getUriForFile throws IllegalArgumentException when the
                            // file lies outside the provider's configured paths, and that case
                            // reaches the catch below with the same "No App found" toast as a
                            // missing viewer app.
                            iA.setDataAndType(FileProvider.getUriForFile(host.context, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", new File(audioItem.path)), "audio/*");
                            // Lets the receiving app read the content URI without needing storage
                            // permission of its own.
                            iA.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The viewer is started only while the fragment is attached; otherwise
                            // a short error toast is shown instead.
                            if (host.isAdded() && host.context != null) {
                                host.context.startActivity(iA);
                            } else {
                                Toast.makeText(host.context, "Error sharing audio", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ActivityNotFoundException | IllegalArgumentException ex) {
                            Toast.makeText(host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                        return true;
                    case R.id.rename:
                        AudioMergeFragment.pausePlaybackStatic(host);
                        // The position lets the helper update the matching row after renaming; the
                        // final argument 3 is passed through as it stands.
                        MediaShareHelper.showAudioRenameDialog(audioItem, host.savePath, position,
                                host.getActivity(), 3);
                        return true;
                    case R.id.set_as: {
                        AudioMergeFragment.pausePlaybackStatic(host);
                        CharSequence[] items = {" Ringtone ", " Alarm "};
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(host.context);
                        builder1.setTitle("Set as");
                        // The flags start in the ringtone state to match the preselected first
                        // list entry, so pressing Set without tapping anything sets a ringtone.
                        host.ringtoneMode = true;
                        host.alarmMode = false;
                        String path = audioItem.path;
                        // This holds the path with the ringtone flags of the preselected entry.
                        // The list listener sets the flags of a tapped entry, and "Set" inserts
                        // whatever the last tapped entry left here.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, path);
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                        values.put(MediaStore.Audio.Media.IS_ALARM, false);
                        DialogInterface.OnClickListener listener = (dialog, which) -> {
                            // which is the index into items: 0 is " Ringtone " and 1 is " Alarm ",
                            // and both cases clear IS_NOTIFICATION.
                            switch (which) {
                                case 0:
                                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                                    host.ringtoneMode = true;
                                    host.alarmMode = false;
                                    break;
                                case 1:
                                    values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                                    values.put(MediaStore.Audio.Media.IS_ALARM, true);
                                    host.ringtoneMode = false;
                                    host.alarmMode = true;
                                    break;
                                default:
                                    break;
                            }
                        };
                        // single choice list, first entry checked
                        builder1.setSingleChoiceItems(items, 0, listener);
                        DialogInterface.OnClickListener op = (dialog, which) -> {
                            try {
                                // The file's own row takes the chosen flags (a row is inserted
                                // only where it has none). Its URI is passed on for setting the
                                // ringtone.
                                Uri newUri = MediaShareHelper.toneRow(host.context.getContentResolver(), path, values);
                                // The URI from toneRow goes to the fragment's permission-aware
                                // helper and is also returned to the hosting activity as the
                                // RESULT_OK data.
                                AudioMergeFragment.setRingtoneWithPermission(host, host.context, newUri);
                                if (host.getActivity() != null) {
                                    host.getActivity().setResult(Activity.RESULT_OK, new Intent().setData(newUri));
                                }
                            } catch (Exception e) {
                                // Any exception from the row lookup, from setting the tone or from
                                // setting the result ends up here, and the toast suggests renaming
                                // the file.
                                e.printStackTrace();
                                Toast.makeText(host.getActivity(), "Incorrect name found,Please Rename file", Toast.LENGTH_SHORT).show();
                            }
                            // The chooser is dismissed whether or not setting the tone succeeded.
                            dialog.dismiss();
                        };
                        builder1.setPositiveButton("Set", op);
                        // Cancel uses a shared dismiss listener, so values is never written to the
                        // media store.
                        builder1.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
                        builder1.create().show();
                        return true;
                    }
                    case R.id.share:
                        AudioMergeFragment.pausePlaybackStatic(host);
                        // Sharing works from the file path alone; no context is passed from this
                        // listener.
                        MediaShareHelper.shareAudio(audioItem.path);
                        return true;
                    default:
                        return true;
                }
            }
        });
        popup.show();
    }
}
