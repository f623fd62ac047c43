/*
 * Handles the popup menu choices for one row of VideoToAudioOutputFragment and reaches the
 * fragment through the handler's host field. onMenuItemClick pauses playback and then does one of
 * four things: it hands the row's AudioItem to MediaShareHelper (cut, info, rename, share), opens
 * a confirmation or picker dialog (delete, set as), or starts an external viewer (open with). The
 * Set-as path runs through setTone. Its two dialog listeners share one ContentValues and write the
 * ringtone or alarm choice back into the fragment's isRingtone and isAlarm fields.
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
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.app.AlertDialog;
import garteto.audioload.MediaShareHelper;
import garteto.model.AudioItem;

/**
 * Menu click handler for one VideoToAudioOutputFragment row. The item and position are fixed when the menu
 * opens, and every action pauses playback first.
 */
public class AudioMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AudioItem audio;
    public final AudioMenuHandler owner;
    /**
     * Index of the row in VideoToAudioOutputFragment.audioList when the menu was built; the delete
     * and rename actions pass it on unchanged.
     */
    public final int position;

    public AudioMenuItemListener(AudioMenuHandler menuHandler, AudioItem audioItem, int position) {
        this.owner = menuHandler;
        this.audio = audioItem;
        this.position = position;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    @SuppressLint({"NonConstantResourceId"})
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch, including unknown ids, returns true, so the click is always reported as
        // handled.
        switch (menuItem.getItemId()) {
            case R.id.cut:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                MediaShareHelper.openAudioCutter(this.audio);
                return true;
            case R.id.delete:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                // Yes runs this listener with the fragment, the captured position and the static
                // audioList; nothing is removed until it is tapped.
                VideoToAudioDeleteItemListener deleteListener = new VideoToAudioDeleteItemListener(this.owner.host, this.position, VideoToAudioOutputFragment.audioList);
                AlertDialog.Builder d = new AlertDialog.Builder(owner.host.context);
				d.setTitle("Delete file from device??");
				d.setMessage("File will be deleted permanently?");
				d.setCancelable(true);
				d.setPositiveButton("Yes", deleteListener);
				VideoToAudioDeleteCancelListener cancelListener = new VideoToAudioDeleteCancelListener(this.owner.host);
				d.setNegativeButton("No", cancelListener);
				d.show();
				return true;
            // Matching goes by the numeric id, so this case fires for a menu item whose id equals
            // the Lottie library's info id.
            case com.airbnb.lottie.R.id.info:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                // Without an attached activity the info dialog is skipped; playback stays paused
                // and the click still counts as handled.
                if (this.owner.host.getActivity() != null) {
                    MediaShareHelper.showAudioInfo(this.audio, this.owner.host.savePath, this.owner.host.getActivity());
                    return true;
                }
                return true;
            case R.id.open_with:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws; the content Uri takes the place of the raw file path
                    // handed to other apps.
                    intent.setDataAndType(FileProvider.getUriForFile(this.owner.host.context, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", new File(this.audio.path)), "audio/*");
                    // The read grant lets the receiving viewer open the content Uri without a
                    // storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The viewer is launched only when the fragment is added and a context exists.
                    // Otherwise the user gets the error toast.
                    if (this.owner.host.isAdded() && this.owner.host.context != null) {
                        this.owner.host.context.startActivity(intent);
                        return true;
                    }
                    Toast.makeText(this.owner.host.context, "Error sharing audio", Toast.LENGTH_SHORT).show();
                    return true;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.owner.host.context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    return true;
                }
            case R.id.rename:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                // The trailing 0 is passed through as is; AudioOptionsMenu makes the same call
                // with 2.
                MediaShareHelper.showAudioRenameDialog(this.audio, this.owner.host.savePath, this.position, this.owner.host.getActivity(), 0);
                return true;
            case R.id.set_as:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                setTone(this.audio.path);
                return true;
            case R.id.share:
                VideoToAudioOutputFragment.pausePlaybackOf(this.owner.host);
                MediaShareHelper.shareAudio(this.audio.path);
                return true;
            default:
                return true;
        }
    }

    /**
     * Ringtone/Alarm picker. Set gives the file's MediaStore row the tone flags and applies its Uri
     * through setToneWithPermission.
     */
    private void setTone(final String str) {
        // Index 0 is Ringtone and 1 is Alarm, matching the which values the choice listener tests.
        CharSequence[] options = {" Ringtone ", " Alarm "};
        AlertDialog.Builder d = new AlertDialog.Builder(owner.host.context);
        d.setTitle("Set as");
        VideoToAudioOutputFragment fragment = owner.host;
        // Set to match the preselected Ringtone item, because the choice listener runs only when
        // the user taps an entry.
        fragment.isRingtone = true;
        fragment.isAlarm = false;
        // The choice listener and the Set listener share this content. Until a choice is tapped it
        // holds _data with the ringtone flags.
        final ContentValues content = new ContentValues();
        content.put("_data", str);
        content.put("is_ringtone", Boolean.TRUE);
        content.put("is_notification", Boolean.FALSE);
        content.put("is_alarm", Boolean.FALSE);
        // Example: tapping Alarm gives which = 1. Content then holds is_ringtone false,
        // is_notification false and is_alarm true, and the fragment's flags become isRingtone
        // false and isAlarm true. A which outside 0 and 1 changes nothing.
        DialogInterface.OnClickListener choiceListener = (dialog, which) -> {
            if (which == 0) {
                content.put("is_ringtone", Boolean.TRUE);
                content.put("is_notification", Boolean.FALSE);
                content.put("is_alarm", Boolean.FALSE);
                owner.host.isRingtone = true;
                owner.host.isAlarm = false;
            } else if (which == 1) {
                content.put("is_ringtone", Boolean.FALSE);
                content.put("is_notification", Boolean.FALSE);
                content.put("is_alarm", Boolean.TRUE);
                owner.host.isRingtone = false;
                owner.host.isAlarm = true;
            }
        };
        d.setSingleChoiceItems(options, 0, choiceListener);
        // Gives the file's MediaStore row the chosen tone flags (a row is inserted only where it has none)
        DialogInterface.OnClickListener setListener = (dialog, which) -> {
            try {
                // The row's Uri is both applied and handed back to the activity as the result.
                Uri inUri = MediaShareHelper.toneRow(owner.host.context.getContentResolver(), str, content);
                VideoToAudioOutputFragment.setToneWithPermission(owner.host, owner.host.context,inUri);
                if (owner.host.getActivity() != null) {
                    owner.host.getActivity().setResult(Activity.RESULT_OK, new Intent().setData(inUri));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure from the row lookup, from applying the tone or from setResult lands
                // here; the dialog is still dismissed below.
                Toast.makeText(owner.host.getActivity(), "Incorrect name found,Please Rename file", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        };
        d.setPositiveButton("Set", setListener);
        // Cancel uses a shared static INSTANCE rather than a new listener per dialog.
        DialogInterface.OnClickListener cancelListener = DismissListener3.INSTANCE;
        d.setNegativeButton("Cancel", cancelListener);
        d.create().show();
    }
}
