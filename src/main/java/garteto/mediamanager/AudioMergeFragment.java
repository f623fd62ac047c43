/*
 * Lists the audio files in a merge folder, which is picked by Android version, and lets the user
 * delete files or set one as the ringtone, alarm or notification sound. onCreateView shows the
 * folder path, starts AudioFileLoader with a VideoListLoadListener for this fragment, and prepares
 * a reusable toast. populateList reads the static audioFiles list and builds the static adapter
 * with its selection and menu listeners. The list, adapter and action mode are static, so every
 * instance shares them. Setting a sound needs write-settings access, so the chosen uri is stored
 * first and the result callbacks apply it under request code 122.
 */
package garteto.mediamanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import java.util.List;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.AudioPlayerAdapter;
import garteto.audioload.AudioFileLoader;
import garteto.audioload.MediaUtils;
import androidx.core.content.PermissionChecker;
import androidx.appcompat.app.AlertDialog;
import garteto.model.AudioItem;
import androidx.core.app.ActivityCompat;
import garteto.util.StringUtils;

public class AudioMergeFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Static and shared by every instance; populateList reads it, and a null or empty list shows
     * emptyLayout instead of rows.
     */
    public static List<AudioItem> audioFiles;
    /**
     * Shared static adapter that other classes can reach; onDestroyView nulls it only while it is
     * still attached to this fragment's list.
     */
    public static AudioPlayerAdapter audioAdapter;
    public ActionModeCallback actionModeCallback;
    /**
     * The open contextual action bar, or null when no selection mode is active;
     * onDestroyActionMode resets it and onDestroyView checks it.
     */
    public static ActionMode actionModeHelper;
    public Context context;
    public TextView folderPathView;
    public RelativeLayout emptyLayout;
    /**
     * Pick the sound type for a pending set request: ringtoneMode wins over alarmMode, and when
     * both are false the file becomes the notification sound.
     */
    public boolean ringtoneMode, alarmMode;
    /**
     * Each holds the file chosen for its sound type while write-settings access is requested, so
     * onActivityResult or onRequestPermissionsResult can still apply it.
     */
    public Uri ringtoneUri, alarmUri, notificationUri;
    public String savePath;

    public View toastView;
    public Toast toast;

    public int selectedIndex = 0;

    public class ActionModeCallback implements ActionMode.Callback {

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only the delete action is handled; any other item id still returns true, so the
            // click counts as consumed.
            switch (item.getItemId()) {
                case R.id.action_delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete file from device??");
                    builder.setMessage("File will be deleted permanently?");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Yes", new AudioDeleteListener(AudioMergeFragment.this, mode));
                    builder.setNegativeButton("No", new AudioDismissListener(AudioMergeFragment.this));
                    builder.show();
                    break;
            }
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_actionmode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the selection and redrawing every row removes all highlights; the null
            // marks that no action mode is open.
            audioAdapter.selectedItems.clear();
            audioAdapter.notifyDataSetChanged();
            actionModeHelper = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu did not change.
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.output_audio_merge, container, false);
        context = getActivity();

        folderPathView = rootView.findViewById(R.id.txt_folder_path);
        emptyLayout = rootView.findViewById(R.id.relative_no_audio);
        recyclerView = rootView.findViewById(R.id.recyclerView_audio_merge);

        AudioFileLoader models = new AudioFileLoader(context);
        // Android 10 and newer read from the music merge folder, and older versions from the root
        // merge folder.
        if (MediaUtils.isAndroid10OrNewer())
            savePath = MediaUtils.musicAudioMergeDir;
        else
            savePath = MediaUtils.rootAudioMergeDir;

        // Prefixes the label so the view reads "Save Path: " followed by the folder.
        StringUtils.appendAndSet(StringUtils.newBuilder("Save Path: "), savePath, folderPathView);
        models.loadAudioFiles(savePath, new VideoListLoadListener(this));

        // One toast is reused by all three setAs methods, which only swap its message text before
        // showing it.
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toastView = this.getLayoutInflater().inflate(R.layout.toast_icon_text, null);

        ((ImageView) toastView.findViewById(com.airbnb.lottie.R.id.icon)).setImageResource(R.drawable.ic_done_white);

        CardView cardView = toastView.findViewById(R.id.parent_view);
        cardView.setCardBackgroundColor(getResources().getColor(R.color.green_500));

        toast.setView(toastView);

        return rootView;
    }

    /**
     * Static so that listener classes holding only a fragment can call it. With entries, it hides
     * the empty layout and creates a new adapter over audioFiles, replacing any earlier one. It
     * also attaches the selection and menu listeners and the action mode callback. With a null or
     * empty list it only shows the empty layout.
     */
    public static void populateList(AudioMergeFragment frag){
        if(audioFiles != null && audioFiles.size()>0){
            frag.emptyLayout.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(frag.context);
            frag.recyclerView.setLayoutManager(mLayoutManager);
            audioAdapter = new AudioPlayerAdapter(frag.context, audioFiles);
            frag.recyclerView.setAdapter(audioAdapter);

            audioAdapter.playbackCallback = new AudioMergeSelectionListener(frag);
            audioAdapter.clickListener = new AudioMenuListener(frag);
            // The action mode callback is created only here, so it stays null until a non-empty
            // list has been shown.
            frag.actionModeCallback = frag.new ActionModeCallback();
        } else {
            frag.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void pausePlaybackStatic(AudioMergeFragment mergeFragmentNew){
        mergeFragmentNew.stopPlayback();
    }

    public final void stopPlayback() {
        // Pauses rather than stops, and only while playing, so the player keeps its position;
        // redrawing every row lets them reflect the new state.
        if(audioAdapter != null && AudioPlayerAdapter.mediaPlayer != null && AudioPlayerAdapter.mediaPlayer.isPlaying()){
            AudioPlayerAdapter.mediaPlayer.pause();
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is stopped only once an adapter exists.
        if(audioAdapter != null)
            AudioPlayerAdapter.stopPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        stopPlayback();
    }

    //region SetAsRingtone methods
    public static void setRingtoneWithPermission(AudioMergeFragment frag, Context context, Uri path) {

        // From API 23 the check is Settings.System.canWrite; below that it is a permission check
        // where 0 means granted. When allowed, the uri is applied at once to the type chosen by
        // ringtoneMode, then alarmMode, otherwise notification.
        if (Build.VERSION.SDK_INT >= 23 ? Settings.System.canWrite(context) : PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == 0) {
            if (frag.ringtoneMode) {
                frag.ringtoneUri = path;
                frag.setAsRingtone(path);
            } else if (frag.alarmMode) {
                frag.alarmUri = path;
                frag.setAsAlarm(path);
            } else {
                frag.notificationUri = path;
                frag.setAsNotification(path);
            }
        } else {
            // The uri is stored in the matching field before asking, because the answer arrives
            // later in a separate callback.
            if (frag.ringtoneMode) {
                frag.ringtoneUri = path;
            } else if (frag.alarmMode) {
                frag.alarmUri = path;
            } else {
                frag.notificationUri = path;
            }
            // From Android M the user grants access on the system write-settings screen for this
            // package; older versions use a runtime permission request. Both use request code 122
            // and are skipped when the fragment has no activity.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse(StringUtils.newBuilder("package:").append(context.getPackageName()).toString()));
                if (frag.getActivity() != null)
                    frag.getActivity().startActivityForResult(intent, 122);
            } else {
                if (frag.getActivity() != null)
                    ActivityCompat.requestPermissions(frag.getActivity(), new String[]{Manifest.permission.WRITE_SETTINGS}, 122);
            }
        }
    }

    /**
     * Writes path as the device default ringtone through RingtoneManager, then shows the shared
     * success toast with a ringtone message.
     */
    @SuppressLint("SetTextI18n")
    public final void setAsRingtone(Uri path) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, path);
        ((TextView) toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Ringtone!");
        toast.show();
    }

    /**
     * Same as setAsRingtone but for the default alarm sound.
     */
    @SuppressLint("SetTextI18n")
    public final void setAsAlarm(Uri path) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, path);
        ((TextView) toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Alarm tone!");
        toast.show();
    }

    /**
     * Same as setAsRingtone but for the default notification sound.
     */
    @SuppressLint("SetTextI18n")
    public final void setAsNotification(Uri path) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, path);
        ((TextView) toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Notification!");
        toast.show();
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only for request code 122 on API 23 and up, and only if write access now exists;
        // resultCode is ignored, so the canWrite check decides. The stored uri is chosen in the
        // same ringtone, alarm, notification order.
        if (Build.VERSION.SDK_INT >= 23 && requestCode == 122 && Settings.System.canWrite(context)) {
            if (ringtoneMode) {
                setAsRingtone(ringtoneUri);
            } else if(alarmMode){
                setAsAlarm(alarmUri);
            } else {
                setAsNotification(notificationUri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Applies the stored uri only when the first result is 0, meaning granted; an empty
        // results array does nothing.
        if(requestCode == 122){
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if(ringtoneMode){
                    setAsRingtone(ringtoneUri);
                } else if(alarmMode){
                    setAsAlarm(alarmUri);
                } else {
                    setAsNotification(notificationUri);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (audioAdapter != null && recyclerView != null && recyclerView.getAdapter() == audioAdapter) {
            // Finishing first keeps the adapter set while onDestroyActionMode runs, since that
            // callback clears the adapter's selection.
            if (actionModeHelper != null) {
                actionModeHelper.finish();
            }
            recyclerView.setAdapter(null);
            audioAdapter = null;
        }
        super.onDestroyView();
    }

}
