/*
 * Produces real outputs with the app's own tools (three cuts of one clip, one audio merge), then
 * drives the My creations screen through its tabs and each row's popup menu, checking files on
 * disk against the static lists in VideoCutterFragment and AudioMergeFragment. Two further tests
 * hand a running cut to BackgroundService and read its notification. The helpers chain: open
 * builds and records each screen, row lays a list out so its rows exist, menu picks a popup entry,
 * and rename and confirm answer the dialog that entry shows. Tests share a fresh folder, the
 * screens list and static fields that setup resets.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.mediamanager.AudioMergeFragment;
import garteto.mediamanager.VideoCutterFragment;
import garteto.model.AudioItem;
import garteto.model.VideoItem;
import garteto.trimmer.TrimRangeSeekBar;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.MainActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.OutputFolderActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedAudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

/**
 * R3: outputs made by two tools are listed in My creations under their tools' tabs, and each row
 * plays, shares, shows its info, renames, deletes (one, then several) and re-opens in a tool.
 * R1: "convert in background" hands the run to BackgroundService's notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MyCreationsTest {
    /**
     * A new temporary folder for each test, made under the app's external files directory and
     * handed to TestMedia so every generated input and output lands there.
     */
    File dir;
    /**
     * Each screen opened through open or handOver is recorded here so that leave can finish it
     * after the test.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs before each test and resets state that would otherwise carry over from an earlier test
     * in the same process.
     */
    @Before
    public void mediaStore() throws Exception {
        // Inside the app's external files, which the app's FileProvider shares; FileProvider keeps
        // each authority's folders from the first test that asked, so they are looked up afresh.
        dir = Files.createTempDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath(), "my-creations").toFile();
        // The field is private and static, so it is read with reflection on the class and null as
        // the instance; if the library renames it, getDeclaredField throws and every test fails
        // here in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        TestMedia.useFolder(dir);
        // The selection list is a static field shared by all tests, so it is replaced with an
        // empty one before merge picks its two tones.
        AudioListActivity.selectedItems = new ArrayList<>();
        // Both storage permissions are granted on the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void leave() {
        // Finishes the screens in the order they were opened.
        for (ActivityController<?> screen : screens) {
            screen.get().finish();
        }
        TestMedia.idle();
    }

    @Test
    public void outputsAreListedByToolAndEachRowActsOnItsFile() throws Exception {
        File clip = TestMedia.video(dir, "clip.mp4", 6, true);
        // Each cut call sleeps first, so first, second and third get distinct names.
        File first = cut(clip), second = cut(clip), third = cut(clip);
        File merged = merge();

        OutputFolderActivity screen = open(OutputFolderActivity.class, fromHomeTile());
        // Polls until both fragments have set their static adapters, which shows that both lists
        // are filled.
        TestMedia.waitFor(() -> VideoCutterFragment.videoAdapter != null && AudioMergeFragment.audioAdapter != null,
                "lists not loaded");
        // Tab 1 carries the video cutter's outputs and tab 3 the audio merge outputs; later steps
        // index the pager with these numbers.
        assertEquals(MediaUtils.videoCutterTitle, screen.tabLayout.getTabAt(1).getText().toString());
        assertEquals(MediaUtils.audioMergeTitle, screen.tabLayout.getTabAt(3).getText().toString());
        // Newest first: third was cut last, so the expected order is third, second, first.
        assertEquals(paths(third, second, first), videoPaths());
        assertEquals(1, AudioMergeFragment.audioFiles.size());
        assertEquals(merged.getPath(), AudioMergeFragment.audioFiles.get(0).path);

        // Play: a tap on a row opens it in a player chooser.
        screen.viewPager.setCurrentItem(1);
        // The pager adapter hands back the fragment at position 1, whose recycler view holds the
        // video rows.
        RecyclerView list = ((VideoCutterFragment) screen.pagerAdapter.getItem(1)).recyclerView;
        row(list, 0).findViewById(R.id.constraint_nameView).performClick();
        // The uri is built with the package name as the FileProvider authority, so the row must
        // share the content uri of the newest file, third.
        assertEquals(FileProvider.getUriForFile(screen, screen.getPackageName(), third), chosen(screen, Intent.ACTION_VIEW).getData());

        // Share (audio): the merged file's content uri goes out with ACTION_SEND.
        screen.viewPager.setCurrentItem(3);
        RecyclerView audioList = ((AudioMergeFragment) screen.pagerAdapter.getItem(3)).recyclerView;
        menu(row(audioList, 0), R.id.share);
        assertEquals("content", ((Uri) chosen(screen, Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Cut: the audio cutter gets the file's uri.
        menu(row(audioList, 0), R.id.cut);
        // Unlike share, the cutter receives a file uri, not a content uri.
        assertEquals(Uri.fromFile(merged), shadowOf(screen).getNextStartedActivity().getParcelableExtra("contentUri"));
        // Set as ringtone: the file's own row becomes the ringtone and the file stays.
        menu(row(audioList, 0), R.id.set_as);
        // The ringtone choice asks for confirmation first, so the positive button is tapped.
        confirm();
        assertTrue(merged.exists());
        // The ringtone uri is resolved back to a path, so the check holds only if it points at the
        // merged file itself.
        assertEquals(merged.getPath(), MediaPathResolver.resolvePath(screen, RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE)));

        // Info: the real length and size of the file.
        screen.viewPager.setCurrentItem(1);
        menu(row(list, 0), R.id.info);
        DialogFragment info = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("audioInfoDialog");
        // Rounds to whole milliseconds, then integer division drops the fraction: a probed 2999.6
        // ms gives 3000, then 3 s, and formatDurationShort(3000) is expected.
        long seconds = Math.round(TestMedia.probe(third).durationMs / 1000.0 * 1000) / 1000;
        assertEquals(MediaUtils.formatDurationShort(seconds * 1000),
                ((TextView) info.getDialog().findViewById(R.id.txt_infoLength)).getText().toString());
        // The size text must match formatFileSize on the file's real byte count, with false as the
        // second argument.
        assertEquals(MediaUtils.formatFileSize(third.length(), false),
                ((TextView) info.getDialog().findViewById(R.id.txt_infoSize)).getText().toString());
        info.dismiss();

        // Re-edit: "Mute video" opens the editor on this file with the mute tool.
        menu(row(list, 0), R.id.mute_video);
        // getNextStartedActivity removes the intent it returns, so each later check sees only
        // intents started after this one.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCutterActivity.class.getName(), edit.getComponent().getClassName());
        Bundle bundle = edit.getBundleExtra("bundle");
        // The editor gets the path of the file on that row, third, inside the "bundle" extra.
        assertEquals(third.getPath(), bundle.getString("path"));
        assertTrue(bundle.getBoolean("muteVideo"));
        // As in cutRun, describe is called on the file before the cutter opens it.
        TestMedia.describe(third);
        open(VideoCutterActivity.class, edit);
        // The opened cutter holds the path in a static field.
        assertEquals(third.getPath(), VideoCutterActivity.videoPath);
        // "Crop" opens the crop tool, which reads its isCrop flag.
        menu(row(list, 0), R.id.crop_video);
        assertEquals(VideoCropActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Rename, twice: the file gets the new name and the row shows it.
        menu(row(list, 0), R.id.rename);
        // The first rename changes the name to trip; the menu is then opened again from the row as
        // it now stands.
        rename(screen, "trip");
        menu(row(list, 0), R.id.rename);
        rename(screen, "holiday");
        // Only the last name stays on disk; neither the original file nor trip is expected to
        // remain.
        File renamed = new File(third.getParent(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(third.exists());
        assertEquals("holiday", VideoCutterFragment.videoList.get(0).title);
        assertEquals(renamed.getPath(), VideoCutterFragment.videoList.get(0).path);

        // A file that is gone is not renamed: the dialog says so and stays open.
        assertTrue(first.delete());
        menu(row(list, 2), R.id.rename);
        DialogFragment dialog = rename(screen, "other");
        // The toast text is matched exactly as the app shows it.
        assertEquals("Input file does not exists,File can not be Renamed", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(new File(first.getParent(), "other.mp4").exists());
        dialog.dismiss();
        TestMedia.idle();

        // Delete one: the renamed file and its row go.
        menu(row(list, 0), R.id.delete);
        confirm();
        assertFalse(renamed.exists());
        assertEquals(paths(second, first), videoPaths());

        // Delete several: a long press starts the selection, a tap adds a row, the bar deletes both.
        row(list, 0).findViewById(R.id.constraint_nameView).performLongClick();
        row(list, 1).findViewById(R.id.constraint_nameView).performClick();
        TestMedia.idle();
        assertEquals(2, VideoCutterFragment.videoAdapter.getSelectedCount());
        // The delete entry is passed straight to the fragment's action mode callback, with the
        // fragment's static action mode, instead of a tap on the bar.
        MenuItem delete = new RoboMenuItem(R.id.action_delete);
        ((VideoCutterFragment) screen.pagerAdapter.getItem(1)).actionModeCallback
                .onActionItemClicked(VideoCutterFragment.actionMode, delete);
        confirm();
        assertFalse(second.exists());
        assertTrue(VideoCutterFragment.videoList.isEmpty());
        // Every file in the output folder is now gone: holiday and second were deleted by the app,
        // and first by the test.
        assertEquals(0, second.getParentFile().listFiles().length);
    }

    @Test
    public void anEmptyNameIsRefusedAndANewNameRenamesTheAudio() throws Exception {
        File merged = merge();
        OutputFolderActivity screen = open(OutputFolderActivity.class, new Intent());
        TestMedia.waitFor(() -> AudioMergeFragment.audioAdapter != null, "list not loaded");
        screen.viewPager.setCurrentItem(3, false);
        RecyclerView list = ((AudioMergeFragment) screen.pagerAdapter.getItem(3)).recyclerView;

        menu(row(list, 0), R.id.rename);
        // A name of spaces only is refused with an error on the text field, and the file keeps its
        // name.
        DialogFragment dialog = rename(screen, "   ");
        assertEquals("Please enter file name to be saved",
                ((EditText) dialog.getDialog().findViewById(R.id.et_rename)).getError().toString());
        assertTrue(merged.exists());

        // The name of another file in the folder is refused; that file stays as it was.
        File other = new File(merged.getParent(), "other.mp3");
        // low.mp3 was left in the test folder by merge; copying it beside the merged file gives a
        // real name clash.
        Files.copy(new File(dir, "low.mp3").toPath(), other.toPath());
        // The bytes are read before the rename attempt, so the compare below shows that the
        // existing file was not overwritten.
        byte[] otherBytes = Files.readAllBytes(other.toPath());
        rename(screen, "other");
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(merged.exists());
        assertArrayEquals(otherBytes, Files.readAllBytes(other.toPath()));

        // A free name goes through: the file moves to song.mp3 and the single list entry takes the
        // new title and path.
        rename(screen, "song");
        File renamed = new File(merged.getParent(), "song.mp3");
        assertTrue(renamed.exists());
        AudioItem item = AudioMergeFragment.audioFiles.get(0);
        assertEquals("song", item.title);
        assertEquals(renamed.getPath(), item.path);
    }

    @Test
    public void switchingTabsEndsTheSelection() throws Exception {
        merge();
        OutputFolderActivity screen = open(OutputFolderActivity.class, new Intent());
        TestMedia.waitFor(() -> AudioMergeFragment.audioAdapter != null, "list not loaded");
        screen.viewPager.setCurrentItem(3, false);
        RecyclerView list = ((AudioMergeFragment) screen.pagerAdapter.getItem(3)).recyclerView;
        row(list, 0).findViewById(R.id.constraint_nameView).performLongClick();
        assertNotNull(AudioMergeFragment.actionModeHelper);
        assertEquals(1, AudioMergeFragment.audioAdapter.getSelectedCount());

        // No smooth scroll, so the page change is applied at once before idle.
        screen.viewPager.setCurrentItem(4, false);
        TestMedia.idle();
        assertNull(AudioMergeFragment.actionModeHelper);
        assertEquals(0, AudioMergeFragment.audioAdapter.getSelectedCount());
    }

    @Test
    public void convertInBackgroundShowsTheRunInANotification() throws Exception {
        File clip = TestMedia.video(dir, "clip.mp4", 6, true);
        // The run is still going when the button is tapped, so the service's notification shows
        // the run's title and a cancel action.
        ExecutionActivity run = handOver(cutRun(clip));
        Notification posted = notification();
        assertEquals(run.title, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Cancel & Delete", posted.actions[0].title.toString());

        // When the run is done the notification says so and offers the output.
        TestMedia.waitFor(() -> run.conversionDone, "run not done");
        TestMedia.waitFor(() -> "Conversion successfully completed".equals(
                String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT))), "not told done");
        Notification done = notification();
        // Once the run is done, the two actions change to Delete and Play, in that order.
        assertEquals(Arrays.asList("Delete", "Play"), Arrays.asList(done.actions[0].title.toString(), done.actions[1].title.toString()));

        // Play opens the output's content uri in a player chooser, as a new task from the service.
        done.actions[1].actionIntent.send();
        TestMedia.idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(run.outputUri, view.getData());
        // The inner view intent grants read access, so a player app can open the content uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteOnTheFinishedNotificationRemovesTheOutput() throws Exception {
        File clip = TestMedia.video(dir, "clip.mp4", 6, true);
        ExecutionActivity run = handOver(cutRun(clip));
        TestMedia.waitFor(() -> run.conversionDone, "run not done");
        File output = new File(run.filePath);
        assertTrue(output.exists());
        TestMedia.waitFor(() -> "Conversion successfully completed".equals(
                String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT))), "not told done");

        // Action 0 on the finished notification is Delete; the test waits for the confirming text
        // before it checks the disk.
        notification().actions[0].actionIntent.send();
        TestMedia.waitFor(() -> "File deleted Successfully".equals(
                String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT))), "not deleted");
        assertFalse(output.exists());
    }

    /** Opens the run and taps "convert in background" while it is still going: ffmpeg reads its input
     *  at real speed (-re), as a longer source would take. */
    ExecutionActivity handOver(Intent intent) {
        // The extra is copied into a mutable list so that an option can be inserted.
        List<String> command = new ArrayList<>(Arrays.asList(intent.getStringArrayExtra("command")));
        // Inserts -re just before the first -i, so it applies to the input: [-y, -i, in.mp4]
        // becomes [-y, -re, -i, in.mp4]. If there is no -i, indexOf gives -1 and add throws
        // IndexOutOfBoundsException.
        command.add(command.indexOf("-i"), "-re");
        intent.putExtra("command", command.toArray(new String[0]));
        // setup takes the screen through create, start and resume, so the run is already going
        // when the button is tapped.
        ActivityController<ExecutionActivity> controller = Robolectric.buildActivity(ExecutionActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ExecutionActivity.class)).setup();
        screens.add(controller);
        controller.get().findViewById(R.id.btn_background_convert).performClick();
        // Must come after the tap, because startService reads the service intent that the tap
        // started.
        startService();
        return controller.get();
    }

    /** Runs the service the screen started. */
    static void startService() {
        // Takes the next started service intent, removing it, and checks that it is
        // BackgroundService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), service.getComponent().getClassName());
        // The service is created and then given one start command with flags 0 and start id 1, as
        // the system would do.
        Robolectric.buildService(BackgroundService.class, service).create().startCommand(0, 1);
    }

    /** The service's notification (runs of earlier tests may still post theirs under other ids). */
    static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks the notification up by the service's static id; the assert fails the test if
        // nothing is posted under it.
        Notification posted = shadowOf(manager).getNotification(BackgroundService.notificationId);
        assertNotNull(posted);
        return posted;
    }

    // ---- screens

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass overrides any component already set, so callers may pass a blank intent or one
        // captured from a started activity.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        // The controller is recorded before idle so leave finishes this screen even if a later
        // step fails.
        TestMedia.idle();
        return controller.get();
    }

    /** Taps the home screen's My creations tile (past its double-tap guard) and grants storage. */
    Intent fromHomeTile() {
        MainActivity home = open(MainActivity.class, new Intent());
        // Moves the clock 300 ms forward so the tap is not taken as a repeat of an earlier one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        home.findViewById(R.id.iv_myCreation).performClick();
        // The permission result is delivered directly with request code 786 and a granted read
        // permission, as if the prompt had been accepted.
        home.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The tile must have started the My creations screen; the intent is returned for open to
        // use.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(OutputFolderActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    /** Runs the conversion screen until ffmpeg is done and the result is saved; the saved file. */
    File execute(Intent run) throws InterruptedException {
        // Opens the run screen with the given intent and returns the saved output file that
        // TestMedia reports.
        return TestMedia.output(open(ExecutionActivity.class, run));
    }

    // ---- tools that make the outputs

    /** The video cutter, opened as the video picker does, keeps 1 s to 4 s; returns its run. */
    Intent cutRun(File file) throws Exception {
        // The bundle carries the keys the cutter reads: path, title, a 160x120 resolution with its
        // width and height, and the videoCutter flag.
        Bundle bundle = new Bundle();
        bundle.putString("path", file.getPath());
        bundle.putString("title", file.getName());
        bundle.putString("resolution", "160x120");
        bundle.putString("width", "160");
        bundle.putString("height", "120");
        bundle.putBoolean("videoCutter", true);
        TestMedia.describe(file);
        VideoCutterActivity cutter = open(VideoCutterActivity.class, new Intent()
                .putExtra("contentUri", Uri.fromFile(file)).putExtra("bundle", bundle));
        // The trim view keeps its video view in a static field; its shadow is given a 6000 ms
        // length before the prepared callback fires.
        ShadowVideoView player = shadowOf(VideoTrimView.videoView);
        player.setDuration(6000);
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        TestMedia.idle();
        VideoTrimView trimmer = VideoCutterActivity.trimmerView;
        // A finished drag (ACTION_UP) of the min thumb that sets the kept range to 1000 to 4000 ms
        // of the 6000 ms clip.
        trimmer.rangeChangeListener.onRangeSeekBarValuesChanged(trimmer.rangeSeekBar, 1000L, 4000L,
                MotionEvent.ACTION_UP, true, TrimRangeSeekBar.Thumb.MIN);
        // The cut menu item opens the options dialog tagged videoTrimOptions; its convert button
        // starts the run screen.
        cutter.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        TestMedia.idle();
        DialogFragment dialog = (DialogFragment) cutter.getSupportFragmentManager().findFragmentByTag("videoTrimOptions");
        dialog.getDialog().findViewById(R.id.btn_cutter_convert).performClick();
        // Returns the intent the cutter started for ExecutionActivity, without opening that
        // screen.
        return TestMedia.started(cutter, ExecutionActivity.class);
    }

    /** A cut output; the cutter names outputs by the second, so cuts are a second apart. */
    File cut(File file) throws Exception {
        // 1100 ms is more than one second, so two cuts in a row never share a name.
        Thread.sleep(1100);
        return execute(cutRun(file));
    }

    /** Two tones merged with the audio merge tool. */
    File merge() throws Exception {
        // Two tones are generated in the test folder and marked as picked before the list screen
        // opens.
        TestMedia.pick(TestMedia.audio(dir, "low.mp3", 2), TestMedia.audio(dir, "high.mp3", 1));
        SelectedAudioListActivity list = open(SelectedAudioListActivity.class, new Intent());
        list.findViewById(R.id.btn_merge).performClick();
        TestMedia.idle();
        // The merge button shows a confirmation dialog tagged audioMergeConfirmDialog; its own
        // merge button starts the run.
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("audioMergeConfirmDialog");
        dialog.getDialog().findViewById(R.id.btn_merge).performClick();
        return execute(TestMedia.started(list, ExecutionActivity.class));
    }

    // ---- the output lists

    static List<String> paths(File... files) {
        // Keeps the argument order, so callers write the expected list order directly.
        List<String> paths = new ArrayList<>();
        for (File file : files) paths.add(file.getPath());
        return paths;
    }

    static List<String> videoPaths() {
        List<String> paths = new ArrayList<>();
        // Paths in the order of the fragment's static list, for comparison with paths.
        for (VideoItem item : VideoCutterFragment.videoList) paths.add(item.path);
        return paths;
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out at 720x1280 px, which is the 360x640 dp screen at xhdpi (2x);
        // without a layout the recycler view has bound no rows and the lookup returns null.
        TestMedia.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row's "more" button and picks the entry from the popup it shows. */
    static void menu(View row, int id) {
        // The view with id checkbox_audio is what opens the row's popup menu.
        row.findViewById(R.id.checkbox_audio).performClick();
        TestMedia.idle();
        // The popup is read from the application shadow as the most recent one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        // The popup's content is searched for its first ListView, whose adapter items are MenuItem
        // objects.
        ListView entries = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (((MenuItem) entries.getAdapter().getItem(i)).getItemId() == id) {
                // Clicks the entry with no view, passing its position and the menu id; the first
                // match wins.
                entries.performItemClick(null, i, id);
                TestMedia.idle();
                return;
            }
        }
        // Reached only when no entry has the id, so a missing menu entry fails the test clearly.
        throw new AssertionError("no menu entry " + id);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search in pre-order: the view itself is checked before its children, and
        // null means no match in the tree.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent inside the chooser the screen started last, of the given action. */
    static Intent chosen(OutputFolderActivity screen, String action) {
        // Takes the screen's next started activity, which must be a chooser whose inner intent has
        // the given action.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        return inner;
    }

    /** Types a name into the rename dialog and taps Rename; returns the dialog. */
    static DialogFragment rename(OutputFolderActivity screen, String name) {
        // The dialog is found by its tag renameDialog, so a rename menu tap must have shown it
        // first.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("renameDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_rename)).setText(name);
        dialog.getDialog().findViewById(R.id.btn_rename).performClick();
        TestMedia.idle();
        // The dialog is returned so callers can check a field error or whether it is still
        // showing.
        return dialog;
    }

    /** Taps "Yes" in the delete dialog. */
    static void confirm() {
        // Uses the latest dialog shown; if that is not an androidx AlertDialog, the cast throws
        // ClassCastException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
    }
}
