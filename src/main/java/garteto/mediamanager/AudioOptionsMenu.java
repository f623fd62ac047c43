/*
 * Opens a popup menu for a row of AudioCutterOutputFragment and carries out the chosen action on
 * that row's AudioItem. onMenuClick inflates the menu next to the tapped view and installs an
 * anonymous click listener that captures the item and its position. Each case pauses audio through
 * AudioCutterOutputFragment.pauseAudio. It then hands off to MediaShareHelper, a delete
 * confirmation dialog, an external viewer or the listener's own setTone. setTone writes the tone
 * choice into a ContentValues for the MediaStore row and into the fragment's ringtoneMode and
 * alarmMode fields.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.listener.AudioMenuCallback;
import garteto.model.AudioItem;

/**
 * Popup menu for one AudioCutterOutputFragment row. Every action pauses playback through the host before
 * doing anything else.
 */
public class AudioOptionsMenu implements AudioMenuCallback {
    public final AudioCutterOutputFragment host;

    public AudioOptionsMenu(AudioCutterOutputFragment host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(View view, final AudioItem audioItem, int position) {
        // The popup is anchored to the view that was tapped, so it appears next to that row.
        PopupMenu popupMenu = new PopupMenu(host.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.more_audio_options_menu, popupMenu.getMenu());
        // The anonymous listener captures audioItem and position; they stay fixed for this menu
        // even if the list changes before an item is picked.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                @SuppressLint({"NonConstantResourceId"})
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.cut:
                            AudioCutterOutputFragment.pauseAudio(host);
                            MediaShareHelper.openAudioCutter(audioItem);
                            return true;
                        case R.id.delete:
                            AudioCutterOutputFragment.pauseAudio(AudioOptionsMenu.this.host);
                            AudioCutterOutputFragment fragment = AudioOptionsMenu.this.host;
                            // The static audioItems list passed here is the one
                            // DeleteAudioConfirmListener later checks to choose between the empty
                            // view and the list.
                            DeleteAudioConfirmListener deleteAudioConfirmListener = new DeleteAudioConfirmListener(fragment, position,
                                    AudioCutterOutputFragment.audioItems);
                            AlertDialog.Builder d = new AlertDialog.Builder(host.context);
                            d.setTitle("Delete file from device??");
                            d.setMessage("File will be deleted permanently?");
                            d.setCancelable(true);
                            d.setPositiveButton("Yes", deleteAudioConfirmListener);
                            // No only cancels the dialog and redraws the list; the file and the
                            // list entries are untouched.
                            final DismissDeleteListener dismissDeleteListener = new DismissDeleteListener(host);
                            d.setNegativeButton("No", dismissDeleteListener);
                            d.show();
                            return true;
                        case com.airbnb.lottie.R.id.info:
                            AudioCutterOutputFragment.pauseAudio(AudioOptionsMenu.this.host);
                            // Info needs an attached activity to show its dialog; when the
                            // fragment is detached, the click is consumed after pausing.
                            if (AudioOptionsMenu.this.host.getActivity() != null) {
                                MediaShareHelper.showAudioInfo(audioItem, AudioOptionsMenu.this.host.savePath, AudioOptionsMenu.this.host.getActivity());
                                return true;
                            }
                            return true;
                        case R.id.open_with:
                            AudioCutterOutputFragment.pauseAudio(AudioOptionsMenu.this.host);
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                // A FileProvider content Uri, not the file path, goes into the
                                // intent, so the target app can open it with the read grant added
                                // below.
                                intent.setDataAndType(FileProvider.getUriForFile(host.context, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", new File(audioItem.path)), "audio/*");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // When the fragment is detached or has no context, the viewer is
                                // not started and the error toast is shown instead.
                                if (AudioOptionsMenu.this.host.isAdded() && AudioOptionsMenu.this.host.context != null) {
                                    AudioOptionsMenu.this.host.context.startActivity(intent);
                                    return true;
                                }
                                Toast.makeText(host.context, "Error sharing audio", Toast.LENGTH_SHORT).show();
                                return true;
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                return true;
                            }
                        case R.id.rename:
                            AudioCutterOutputFragment.pauseAudio(AudioOptionsMenu.this.host);
                            MediaShareHelper.showAudioRenameDialog(audioItem, AudioOptionsMenu.this.host.savePath, position, AudioOptionsMenu.this.host.getActivity(),
                                    2);
                            return true;
                        case R.id.set_as:
                            AudioCutterOutputFragment.pauseAudio(AudioOptionsMenu.this.host);
                            setTone(audioItem.path);
                            return true;
                        case R.id.share:
                            AudioCutterOutputFragment.pauseAudio(AudioOptionsMenu.this.host);
                            MediaShareHelper.shareAudio(audioItem.path);
                            return true;
                        default:
                            return true;
                    }
                }

                private void setTone(String str) {
                    CharSequence[] options = {" Ringtone ", " Alarm "};
                    AlertDialog.Builder d = new AlertDialog.Builder(host.context);
                    d.setTitle("Set as");
                    AudioCutterOutputFragment fragment = AudioOptionsMenu.this.host;
                    // Set before the dialog shows, so the fragment flags agree with the
                    // preselected Ringtone entry if Set is pressed without a tap.
                    fragment.ringtoneMode = true;
                    fragment.alarmMode = false;
                    // Both listeners share content. The choice listener adds the flags, and Set
                    // inserts whatever has been put by then, which is _data with the ringtone flags
                    // until a choice is tapped.
                    final ContentValues content = new ContentValues();
                    content.put("_data", str);
                    content.put("is_ringtone", Boolean.TRUE);
                    content.put("is_notification", Boolean.FALSE);
                    content.put("is_alarm", Boolean.FALSE);
                    // which is the tapped index in options: 0 selects ringtone and 1 selects
                    // alarm; is_notification is written false in both cases.
                    DialogInterface.OnClickListener choiceListener = (dialog, which) -> {
						if (which == 0) {
							content.put("is_ringtone", Boolean.TRUE);
							content.put("is_notification", Boolean.FALSE);
							content.put("is_alarm", Boolean.FALSE);
							host.ringtoneMode = true;
							host.alarmMode = false;
						} else if (which == 1) {
							content.put("is_ringtone", Boolean.FALSE);
							content.put("is_notification", Boolean.FALSE);
							content.put("is_alarm", Boolean.TRUE);
							host.ringtoneMode = false;
							host.alarmMode = true;
						}
					};
                    d.setSingleChoiceItems(options, 0, choiceListener);
                    // Gives the file's MediaStore row the chosen tone flags (a row is inserted only where it has none)
                    DialogInterface.OnClickListener setListener = (dialog, which) -> {
						try {
							// The row's Uri is applied as the system sound and also returned to
							// the activity as result data.
							Uri inUri = MediaShareHelper.toneRow(host.context.getContentResolver(), str, content);
							AudioCutterOutputFragment.applySystemSound(host, host.context,inUri);
							if (host.getActivity() != null) {
								host.getActivity().setResult(Activity.RESULT_OK, new Intent().setData(inUri));
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(host.getActivity(), "Incorrect name found,Please Rename file", Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
					};
                    d.setPositiveButton("Set", setListener);
                    // Cancel uses the shared DismissListener.instance instead of a per-dialog
                    // object.
                    DialogInterface.OnClickListener cancelListener = DismissListener.instance;
                    d.setNegativeButton("Cancel", cancelListener);
                    d.create().show();
                }
            });
        // The listener is set before show, so every tap on this popup goes through the switch
        // above.
        popupMenu.show();
    }
}
