/*
 * Lists audio files from the video-to-audio save folder, with playback control, a contextual mode
 * for deleting or sharing several files, and setting a file as ringtone, alarm or notification
 * tone. onCreateView picks the folder, starts a loader with a handler bound to this fragment, and
 * builds one reusable success toast. The static refreshList rebuilds the adapter from the static
 * audioList. setToneWithPermission stores the URI in the slot that matches isRingtone and isAlarm,
 * then either applies it at once or asks for write-settings access with request code 122.
 * onActivityResult and onRequestPermissionsResult later apply the stored URI. The list, adapter,
 * action mode and selected files are static and shared by every instance.
 */
package garteto.mediamanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import garteto.model.AudioItem;
import garteto.adapter.VideoToAudioOutputAdapter;
import androidx.appcompat.app.AlertDialog;
import garteto.audioload.AudioFileLoader;
import garteto.audioload.MediaUtils;
import garteto.util.StringUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

@SuppressWarnings("deprecation")
public class VideoToAudioOutputFragment extends Fragment {

    /**
     * Static list read by refreshList; this file never assigns it.
     */
    public static List<AudioItem> audioList;
    public static VideoToAudioOutputAdapter adapter;
    public static ActionMode actionMode;

    public Context context;
    public View rootView;

    public TextView folderPathText;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    /**
     * One pending URI per tone type, kept so the choice survives the permission round trip.
     */
    public Uri ringtoneUri, alarmUri, notificationUri;
    /**
     * isRingtone takes priority over isAlarm; when both are false the notification tone is used.
     */
    public boolean isRingtone, isAlarm;
    public int selectedCount = 0;
    public AudioActionCallback actionModeCallback;
    public String savePath;
    /**
     * Static; holds the files from the most recent share.
     */
    public static List<File> selectedFiles;
    /**
     * The toast and its view are built in onCreateView, so the set-tone methods must not run
     * before it; each call only changes the message and shows the toast.
     */
    public Toast toast;
    public View toastView;

    /**
     * A null or empty list only shows the empty view; otherwise a new adapter is built, so earlier
     * selection is dropped.
     */
    public static void refreshList(VideoToAudioOutputFragment fragment) {
        if (audioList != null && audioList.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                    fragment.context);
            fragment.recyclerView.setLayoutManager(layoutManager);
            adapter = new VideoToAudioOutputAdapter(fragment.context, audioList);
            fragment.recyclerView.setAdapter(adapter);
            adapter.longClickListener = new VideoListContractHandler(fragment);
            adapter.selectionListener = new AudioMenuHandler(fragment);
            fragment.actionModeCallback = fragment.new AudioActionCallback();
        } else fragment.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless an adapter exists and the shared player is playing; the redraw lets rows
     * update their play state.
     */
    public final void pausePlayback() {
        if (adapter != null && VideoToAudioOutputAdapter.mediaPlayer != null
                && VideoToAudioOutputAdapter.mediaPlayer.isPlaying()) {
            VideoToAudioOutputAdapter.mediaPlayer.pause();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static wrapper so helper objects holding a fragment can pause its playback.
     */
    public static void pausePlaybackOf(VideoToAudioOutputFragment fragment) {
        fragment.pausePlayback();
    }

    public static void setToneWithPermission(VideoToAudioOutputFragment fragment, final Context c, Uri uri) {
        boolean canWrite;
        // API 23 and newer use Settings.System.canWrite; older versions compare the permission
        // check with 0, the granted value.
        if (Build.VERSION.SDK_INT >= 23) {
            canWrite = Settings.System.canWrite(c);
        } else canWrite = PermissionChecker.checkSelfPermission(c,
                Manifest.permission.WRITE_SETTINGS) == 0;
        // The URI is stored before the permission check so the result callbacks can apply it
        // later. Example: isRingtone false and isAlarm true stores alarmUri, then calls
        // setAlarmTone if writing is already allowed.
        if (fragment.isRingtone) {
            fragment.ringtoneUri = uri;
        } else if (fragment.isAlarm) {
            fragment.alarmUri = uri;
        } else {
            fragment.notificationUri = uri;
        }
        if (canWrite) {
            if (fragment.isRingtone) {
                fragment.setRingtone(uri);
            } else if (fragment.isAlarm) {
                fragment.setAlarmTone(uri);
            } else {
                fragment.setNotificationTone(uri);
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + c.getPackageName()));
            if (fragment.getActivity() != null) {
                fragment.getActivity().startActivityForResult(intent, 122);
            }
        } else {
            if (fragment.getActivity() != null) {
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.WRITE_SETTINGS}, 122);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setRingtone(Uri uri) {
        // Writing the system default needs write-settings access, which setToneWithPermission
        // checks first.
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
        ((TextView) toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Ringtone!");
        toast.show();
    }

    @SuppressLint("SetTextI18n")
    public final void setAlarmTone(Uri uri) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
        ((TextView) toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Alarm tone!");
        toast.show();
    }

    @SuppressLint("SetTextI18n")
    public final void setNotificationTone(Uri uri) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
        ((TextView) toastView.findViewById(com.airbnb.lottie.R.id.message)).setText("Successfully Sated as Notification!");
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming pauses any audio still playing from the shared player.
        pausePlayback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Access is judged by canWrite, not resultCode, and the stored URI is chosen by the flags'
        // values when the result arrives.
        if (Build.VERSION.SDK_INT >= 23
                && requestCode == 122
                && Settings.System.canWrite(context)) {
            if (isRingtone) {
                setRingtone(ringtoneUri);
            } else if (isAlarm) {
                setAlarmTone(alarmUri);
            } else {
                setNotificationTone(notificationUri);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.output_videotoaudio, container, false);
        context = getActivity();
        this.folderPathText = rootView.findViewById(R.id.txt_folder_path);
        this.emptyView = rootView.findViewById(R.id.relative_no_audio);
        this.recyclerView = rootView.findViewById(R.id.recyclerView_videoToMp3);
        AudioFileLoader fileFinder = new AudioFileLoader(context);
        if (MediaUtils.isAndroid10OrNewer())
            savePath = MediaUtils.musicVideoToAudioDir;
        else
            savePath = MediaUtils.rootVideoToAudioDir;
        StringUtils.appendAndSet(StringUtils.newBuilder("Save Path: "), savePath, folderPathText);
        fileFinder.loadAudioFiles(savePath, new VideoListLoadHandler(this));
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        // Inflated with no parent because the toast, not a view group, hosts it.
        toastView = this.getLayoutInflater().inflate(R.layout.toast_icon_text, null);
        ((ImageView) toastView.findViewById(com.airbnb.lottie.R.id.icon)).setImageResource(R.drawable.ic_done_white);
        ((CardView) toastView.findViewById(R.id.parent_view))
                .setCardBackgroundColor(getResources().getColor(R.color.green_500));
        toast.setView(toastView);
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grant array counts as not granted, so nothing is applied.
        if (requestCode == 122 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isRingtone) {
                setRingtone(ringtoneUri);
            } else if (isAlarm) {
                setAlarmTone(alarmUri);
            } else {
                setNotificationTone(notificationUri);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the static player when leaving the screen, but only if an adapter has been
        // built.
        if (adapter != null) VideoToAudioOutputAdapter.releasePlayer();
    }

    @SuppressLint("NonConstantResourceId")
    public class AudioActionCallback implements ActionMode.Callback {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete file from device??");
                    builder.setMessage("File will be deleted permanently?");
                    builder.setCancelable(true);
                    AlertDialog.OnClickListener onClickListener =
                            new VideoToAudioDeleteSelectedListener(VideoToAudioOutputFragment.this, mode);
                        builder.setPositiveButton("Yes", onClickListener);
                    AlertDialog.OnClickListener onClickListener1 =
                            new StopPlaybackDialogListener(VideoToAudioOutputFragment.this);
                        builder.setNegativeButton("No", onClickListener1);
                    builder.show();
                    break;
                case R.id.action_share:
                    // Share maps each selected position to a File using the item's path,
                    // collecting them in the adapter's static filesToShare.
                    selectedFiles = new ArrayList<>();
                    // Selected positions index into adapter.items, so they must match the
                    // current list.
                    ArrayList<Integer> selectedItemPositions = (ArrayList<Integer>) adapter.getSelectedPositions();
                    VideoToAudioOutputAdapter.filesToShare = new ArrayList<>();
                    for (int i = 0; i < selectedItemPositions.size(); i++) {
                        int position = selectedItemPositions.get(i);
                        // When the item list is empty, no file is added for any position.
                        if (adapter.items.size() > 0) {
                            File file = new File(String.valueOf(adapter.items.get(position).path));
                            VideoToAudioOutputAdapter.filesToShare.add(file);
                        }

                    }
                    if (VideoToAudioOutputAdapter.filesToShare != null) {
                        selectedFiles = VideoToAudioOutputAdapter.filesToShare;
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (File file : VideoToAudioOutputAdapter.filesToShare) {
                            uris.add(Uri.fromFile(file));
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        // Lets file:// URIs be handed to other apps
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        intent.setType("audio/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        context.startActivity(Intent.createChooser(intent, "Share using"));
                        // Ending the mode after the chooser opens clears the selection through
                        // onDestroyActionMode.
                        actionMode.finish();
                    }
                    return true;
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
            // Clearing the selection and redrawing removes the highlight from all rows once the
            // mode ends.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu did not change.
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
        if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
            // The mode is finished before the adapter is nulled because onDestroyActionMode
            // dereferences the static adapter.
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
            adapter = null;
        }
        super.onDestroyView();
    }

}
