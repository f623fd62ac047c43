/*
 * Shows the audio files in the audio cutter save folder, lets the user play, multi-select and
 * delete them, and sets a chosen file as ringtone, alarm or notification sound. onCreateView picks
 * the folder by Android version, hands a ListLoadCallback to the loader and builds one toast for
 * the tone setters; setupList fills the list from the static audioItems. The adapter, item list
 * and action-mode handle are static and shared with other classes. applySystemSound stores the uri
 * first and, if writing system settings is not yet allowed, the tone is set later from
 * onActivityResult or onRequestPermissionsResult under request code 122.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.AudioCutterOutputAdapter;
import garteto.audioload.AudioFileLoader;
import garteto.audioload.MediaUtils;
import garteto.model.AudioItem;
import garteto.util.StringUtils;

public class AudioCutterOutputFragment extends Fragment {

    public View rootView;
    /**
     * Uri waiting to become the alarm tone until the write-settings result comes back; the
     * ringtone and notification fields play the same role for their modes.
     */
    public Uri pendingAlarmUri;
    public Uri pendingRingtoneUri;
    public Context context;
    public RecyclerView recyclerView;
    public String savePath;
    public RelativeLayout emptyView;
    /**
     * Static, so setupList reads it from the class rather than from the fragment it is given.
     */
    public static List<AudioItem> audioItems;
    /**
     * Checked before alarmMode everywhere; when both are false the notification sound is the
     * target.
     */
    public boolean ringtoneMode;
    /**
     * Shared across instances; setupList replaces it and onDestroyView clears it only if this
     * fragment's list still shows it.
     */
    public static AudioCutterOutputAdapter adapter;
    public boolean alarmMode;
    public View toastView;
    public Toast toast;
    public TextView folderPathText;
    public int position=0;
    /**
     * Created in setupList, so it stays null until a non-empty list has been shown.
     */
    public ActionModeCallback actionModeCallback;

    /**
     * Set back to null in onDestroyActionMode, and finished from onDestroyView before the adapter
     * is dropped.
     */
    public static ActionMode actionModeHandle;
    public Uri pendingNotificationUri;

    //Method to pause the playing Audio
    public static void pauseAudio(AudioCutterOutputFragment fragment) {
        fragment.pausePlayback();
    }

    /**
     * The uri first goes into the pending field for the current mode, then is applied at once if
     * writing settings is allowed; below API 23 that is checked with checkSelfPermission, where 0
     * means granted. Otherwise API 23 and above open the system screen for this package's
     * write-settings access, and older versions request the permission, both under request code
     * 122. Without an attached activity nothing is requested and the uri just stays pending.
     */
    public static void applySystemSound(AudioCutterOutputFragment fragment, Context context, Uri uri) {
        if (fragment == null) {
            // throw null raises a NullPointerException, so a null fragment fails before any field
            // is touched.
            throw null;
        }
        if (fragment.ringtoneMode) {
            fragment.pendingRingtoneUri = uri;
        } else if (fragment.alarmMode) {
            fragment.pendingAlarmUri = uri;
        } else {
            fragment.pendingNotificationUri = uri;
        }
        if (Build.VERSION.SDK_INT >= 23 ? Settings.System.canWrite(context) : androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SETTINGS") == 0) {
            if (fragment.ringtoneMode) {
                fragment.setRingtone(uri);
            } else if (fragment.alarmMode) {
                fragment.setAlarmTone(uri);
            } else {
                fragment.setNotificationTone(uri);
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse(StringUtils.newStringBuilder("package:").append(context.getPackageName()).toString()));
            if (fragment.getActivity() != null) {
                fragment.getActivity().startActivityForResult(intent, 122);
            }
        } else if (fragment.getActivity() != null) {
            androidx.core.app.ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.WRITE_SETTINGS"}, 122);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final void setAlarmTone(Uri uri) {
        // Type 4 is RingtoneManager.TYPE_ALARM. Changing a default tone needs the write-settings
        // access that applySystemSound checks first, and the toast view comes from onCreateView,
        // so this must not run before it.
        RingtoneManager.setActualDefaultRingtoneUri(this.context, 4, uri);
        ((TextView) this.toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Alarm tone!");
        this.toast.show();
    }

    @SuppressLint({"SetTextI18n"})
    public final void setNotificationTone(Uri uri) {
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION.
        RingtoneManager.setActualDefaultRingtoneUri(this.context, 2, uri);
        ((TextView) this.toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Notification!");
        this.toast.show();
    }

    @SuppressLint({"SetTextI18n"})
    public final void setRingtone(Uri uri) {
        // Type 1 is RingtoneManager.TYPE_RINGTONE.
        RingtoneManager.setActualDefaultRingtoneUri(this.context, 1, uri);
        ((TextView) this.toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Ringtone!");
        this.toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any audio left playing is paused whenever the fragment returns to the front.
        pausePlayback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The grant is checked again here, so coming back from the settings screen without
        // allowing it sets nothing; the same mode order picks which pending uri is applied.
        if (Build.VERSION.SDK_INT >= 23 && requestCode == 122 && Settings.System.canWrite(this.context)) {
            if (this.ringtoneMode) {
                setRingtone(this.pendingRingtoneUri);
            } else if (this.alarmMode) {
                setAlarmTone(this.pendingAlarmUri);
            } else {
                setNotificationTone(this.pendingNotificationUri);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.output_audio_trim, viewGroup, false);
        // The hosting activity serves as context for the loader, the adapter, the toast and the
        // dialogs.
        context = getActivity();
        folderPathText = rootView.findViewById(R.id.txt_folder_path);
        emptyView = rootView.findViewById(R.id.relative_no_audio);
        recyclerView = rootView.findViewById(R.id.recyclerView_audio_trim);
        AudioFileLoader audioFileLoader = new AudioFileLoader(context);
        // Android 10 and newer read from musicAudioCutterDir, older versions from
        // rootAudioCutterDir; the chosen path is also shown above the list.
        if (MediaUtils.isAndroid10OrNewer()) {
            savePath = MediaUtils.musicAudioCutterDir;
        } else {
            savePath = MediaUtils.rootAudioCutterDir;
        }
        StringUtils.appendAndSet(StringUtils.newStringBuilder("Save Path: "), savePath, folderPathText);
        // The loader gets a callback holding this fragment; the list appears only through that
        // callback.
        audioFileLoader.loadAudioFiles(savePath, new ListLoadCallback(this));
        // One toast with a custom green view is built here and reused by the three tone setters,
        // which change only its message text.
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toastView = getLayoutInflater().inflate(R.layout.toast_icon_text, null);
        ImageView toast_icon = toastView.findViewById(com.airbnb.lottie.R.id.icon);
        toast_icon.setImageResource(R.drawable.ic_done_white);
        CardView parentView = toastView.findViewById(R.id.parent_view);
        parentView.setCardBackgroundColor(getResources().getColor(R.color.green_500));
        toast.setView(toastView);
        return rootView;
    }

    //callback invoked after the user grant permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       //system settings permission
        if(requestCode == 122 ){
            // Same dispatch as onActivityResult, for the older path where the permission is
            // requested at runtime.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, you can perform the operation you need
                if (this.ringtoneMode) {
                    setRingtone(this.pendingRingtoneUri);
                } else if (this.alarmMode) {
                    setAlarmTone(this.pendingAlarmUri);
                } else {
                    setNotificationTone(this.pendingNotificationUri);
                }
            }
        }
    }

    //Method to setup items on the list
    public static void setupList(AudioCutterOutputFragment fragment) {
        if (fragment == null) {
            throw null;
        }
        // A null or empty list only shows the empty view; the recycler view keeps whatever adapter
        // it had.
        List<AudioItem> list = audioItems;
        if (list != null && list.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(fragment.context);
            fragment.recyclerView.setLayoutManager(linearLayoutManager);
            // A new adapter replaces the static one and gets this fragment's selection and menu
            // handlers, so earlier handlers stop receiving clicks.
            AudioCutterOutputAdapter d2 = new AudioCutterOutputAdapter(fragment.context, audioItems);
            adapter = d2;
            fragment.recyclerView.setAdapter(d2);
            adapter.itemCallback = new ItemSelectionHandler(fragment);
            adapter.modeListener = new AudioOptionsMenu(fragment);
            // The inner-class instance is bound to this fragment; the null argument is ignored by
            // the constructor.
            fragment.actionModeCallback = fragment.new ActionModeCallback(null);
            return;
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared player when leaving the screen, whichever row was playing.
        AudioCutterOutputAdapter d2 = adapter;
        if (d2 != null) {
            AudioCutterOutputAdapter.stopPlayer();
        }
    }

    public final void pausePlayback() {
        AudioCutterOutputAdapter d2 = adapter;
        // Only a player that is actually playing is paused, so an idle player causes no redraw.
        if (d2 != null && AudioCutterOutputAdapter.mediaPlayer != null && AudioCutterOutputAdapter.mediaPlayer.isPlaying()) {
            AudioCutterOutputAdapter.mediaPlayer.pause();
            // refresh the list so the play state is redrawn
            adapter.notifyDataSetChanged();
        }
    }

    //Action Mode Callback
    public class ActionModeCallback implements ActionMode.Callback {

        /**
         * The argument is not kept.
         */
        public ActionModeCallback(ListLoadCallback listLoadCallback) {
        }

        // asks for confirmation before deleting the selected files
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int i = item.getItemId();
            // Only the delete item opens a dialog; every item, handled or not, returns true.
            if (i == R.id.action_delete) {
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertDialog.setTitle("Delete file from device??");
                alertDialog.setMessage("File will be deleted permanently?");
                alertDialog.setCancelable(true);
                // Yes passes the fragment and this action mode to AudioBatchDeleteListener; No
                // goes to BatchCancelDialogListener.
                alertDialog.setPositiveButton("Yes", new AudioBatchDeleteListener(AudioCutterOutputFragment.this, mode));
                alertDialog.setNegativeButton("No", new BatchCancelDialogListener(AudioCutterOutputFragment.this));
                alertDialog.show();

            }
            return true;

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the selection and redrawing removes the highlights; nulling the handle lets
            // the next selection start a new action mode.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionModeHandle = null;


        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
           mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // finish() runs onDestroyActionMode, which uses the adapter, so it has to come before
            // the adapter is nulled.
            if (actionModeHandle != null) {
                actionModeHandle.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
