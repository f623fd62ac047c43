/*
 * Builds small test clips with ffmpeg once per class and points the media listing at that temp
 * folder before each test. Each test then opens an editing screen with the extras a picker would
 * send, drives it with touch events, clicks and a shadowed player, and runs the command it
 * produces through TestMedia.execute so the output file can be measured. The helpers chain in a
 * fixed order: pickerIntent or pickImages builds the entry, save taps the menu item and hands off
 * to convert, and convert presses the naming dialog's button and returns the intent aimed at
 * ExecutionActivity. The picker's static selection list and duration outlive each test, so tests
 * that read them set them first.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import garteto.audiotrim.GifToVideoDialog;
import garteto.listener2.CompositeSwipeCallback;
import garteto.model.VideoItem;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.CompositeActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.GifListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ImageSelectionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCompressActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.cropViewClass.CropVideoView;

/**
 * Crop, blur, merge, compress, GIF to MP4 and images to video (V12–V17): each screen is opened
 * with the extras its caller sets, driven like a user, and its command run in ExecutionActivity;
 * the output file shows the tool's effect. Then the code's own refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherVideoToolsTest {
    /**
     * Set once in makeMedia and read by every test; grayFrame and colorsAt also create their temp
     * files in dir.
     */
    static File dir, video, shortVideo;

    @BeforeClass
    public static void makeMedia() throws Exception {
        // A new directory on each run, so files from an earlier run never reach the media listing.
        dir = Files.createTempDirectory("other-tools").toFile();
        video = new File(dir, "clip.mp4");
        // Four seconds of a 320x240 test pattern at 10 fps with a sine track; -shortest ends the
        // file with the shorter input so both streams stop together. The crop and blur arithmetic
        // below depends on this exact size.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=4:size=320x240:rate=10", "-f", "lavfi", "-i", "sine=duration=4",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", video.getPath());
        shortVideo = new File(dir, "short.mp4");
        // Two seconds and silent, short enough for the crop screen to refuse it.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                shortVideo.getPath());
    }

    @Before
    public void listMedia() {
        // Reset before each test because several tests switch the listing to a subfolder of their
        // own.
        TestMedia.useFolder(dir);
    }

    @Test
    public void cropKeepsTheChosenRectangle() throws Exception {
        VideoCropActivity screen = openCrop(video, 4000, "isCrop");
        CropVideoView view = screen.cropVideoView;
        RectF bounds = view.videoBounds();
        // The rectangle starts as the middle half; its right-bottom corner is dragged to the video's.
        drag(view, view.cropRect.right, view.cropRect.bottom, bounds.right, bounds.bottom);
        // getCropRect puts left and top in the first two fields and width and height in the last
        // two, in video pixels: the middle half starts at (80,60) with size 160x120, and dragging
        // its corner to the frame's corner keeps the origin and grows the size to 240x180, which
        // the output size below confirms.
        assertEquals(new Rect(80, 60, 240, 180), view.getCropRect());
        File out = TestMedia.execute(save(screen));
        assertEquals("240x180", TestMedia.size(out));
        // Cropping changes only the frame, so the 4 s length must survive within 0.3 s.
        assertEquals(4.0, TestMedia.duration(out), 0.3);
    }

    @Test
    public void blurChangesOnlyTheChosenRegion() throws Exception {
        VideoCropActivity screen = openCrop(video, 4000, "isBlurMask");
        CropVideoView view = screen.cropVideoView;
        // The middle half is moved 20 video pixels left and up.
        float step = view.videoBounds().width() / 320 * 20;
        drag(view, view.cropRect.centerX(), view.cropRect.centerY(), view.cropRect.centerX() - step, view.cropRect.centerY() - step);
        Rect region = view.getCropRect();
        // The origin moves from (80,60) to (60,40) and the 160x120 size is unchanged, so the
        // region covers x 60 to 220 and y 40 to 160.
        assertEquals(new Rect(60, 40, 160, 120), region);
        File out = TestMedia.execute(save(screen));
        // Unlike crop, blur keeps the whole frame at its original size.
        assertEquals("320x240", TestMedia.size(out));
        // Both frames are taken at 1 s, one gray byte per pixel in rows, so pixel (x,y) is at
        // index y*320+x.
        byte[] before = grayFrame(video), after = grayFrame(out);
        double inside = 0, outside = 0;
        int insideCount = 0, outsideCount = 0;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                // Masking with 255 reads each byte as 0 to 255 rather than as a signed Java byte.
                int d = Math.abs((before[y * 320 + x] & 255) - (after[y * 320 + x] & 255));
                // A 4-pixel band around the edge is left out: the encoder smears it.
                if (x >= 64 && x < 216 && y >= 44 && y < 156) {
                    inside += d;
                    insideCount++;
                } else if (x < 56 || x >= 224 || y < 36 || y >= 164) {
                    outside += d;
                    outsideCount++;
                }
            }
        }
        // These are mean absolute gray differences. Above 15 inside means the region visibly
        // changed; below 3 outside allows only small encoding differences.
        assertTrue("region blurred: " + inside / insideCount, inside / insideCount > 15);
        assertTrue("rest kept: " + outside / outsideCount, outside / outsideCount < 3);
    }

    @Test
    public void aCropShorterThanThreeSecondsIsRefused() throws Exception {
        // The 2 s clip and a 2000 ms duration put the crop under the screen's minimum length.
        VideoCropActivity screen = openCrop(shortVideo, 2000, "isCrop");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        TestMedia.idle();
        // No naming dialog means no command was built, and the toast shows the screen's own length
        // message.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("fileNameToExecutionDialog"));
        assertEquals(screen.getString(R.string.video_length_validation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressProbesThenWritesTheChosenSizeSmaller() throws Exception {
        File big = new File(dir, "big.mp4");
        // 640x480 at 25 fps with -qp 5 is encoded at very high quality, so the file is large and
        // any smaller size should shrink it.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc2=duration=4:size=640x480:rate=25", "-f", "lavfi", "-i", "sine=duration=4",
                "-c:v", "libx264", "-qp", "5", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", big.getPath());
        // The picker keeps the tapped video's duration for the size estimate.
        VideoListActivity.durationMs = 4000;
        // Width and height 640 and 480 are the source size the screen scales its choices from.
        Intent intent = pickerIntent(VideoCompressActivity.class, big, "640", "480", "isCompression");
        VideoCompressActivity screen = Robolectric.buildActivity(VideoCompressActivity.class, intent).setup().get();
        // Back from the app settings screen on a screen made anew there (no save item kept): still refused
        // for good, not asked again (that reopened settings without end); granted, the screen stays.
        screen.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onActivityResult(111, Activity.RESULT_CANCELED, null);
        // The shadowed VideoView never prepares by itself, so the test gives it a duration and
        // calls its prepared listener with a player set to the file.
        shadowOf(screen.videoView).setDuration(4000);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(big.getPath());
        shadowOf(screen.videoView).getOnPreparedListener().onPrepared(player);
        // The probe runs in the background and then fills the size grid.
        TestMedia.waitFor(() -> screen.resolutionList.getAdapter() != null, 20000);
        assertTrue("audio bitrate probed", screen.selectedRatio > 0);
        // The first choice is 240x180, three eighths of each side of 640x480.
        assertEquals("240x180", screen.resolutionLabels.get(0));
        RecyclerView grid = screen.resolutionList;
        // Nothing lays the window out in the test, and findViewHolderForAdapterPosition finds
        // holders only after a layout pass, so the grid is measured and laid out by hand.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        // Tapping the second choice selects 360x270, nine sixteenths of each side.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("360x270", screen.selectedResolution);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        TestMedia.idle();
        // The menu tap above already opened the naming dialog, so only convert is needed here.
        File out = TestMedia.execute(convert(screen));
        assertEquals("360x270", TestMedia.size(out));
        assertTrue(out.length() + " < " + big.length(), out.length() < big.length());
    }

    @Test
    public void mergeOfAClipWithAndOneWithoutSoundLastsTheirSum() throws Exception {
        // A folder of its own, so the picker lists exactly these two clips.
        File merge = new File(dir, "merge");
        merge.mkdirs();
        // 3 s with sound and 2 s without: a 5 s result shows that the silent clip keeps its full
        // time in the join.
        File first = TestMedia.video(merge, "first.mp4", 3, true);
        File second = TestMedia.video(merge, "second.mp4", 2, false);
        TestMedia.useFolder(merge);
        TestMedia.describe(first);
        TestMedia.describe(second);
        // The join tile opens the picker in multi-select mode; two taps select both clips.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("isVideoMerge", true);
        VideoListActivity picker = Robolectric.buildActivity(VideoListActivity.class, tile).setup().get();
        grant(picker);
        // Waits up to 10 s for the background listing to hold both clips.
        TestMedia.waitFor(() -> picker.videoAdapter != null && picker.videoAdapter.getItemCount() == 2, 10000);
        TestMedia.tap(picker.recyclerView, 0, R.id.card_videoView);
        TestMedia.tap(picker.recyclerView, 1, R.id.card_videoView);
        // The selection is a static list on the picker class, which the converter reads after the
        // picker hands off.
        assertEquals(2, VideoListActivity.selectedVideos.size());
        picker.nextButton.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // If the start has no component, the failure message prints the intent.
        assertNotNull(next.toString(), next.getComponent());
        assertEquals(VideoConverterActivity.class.getName(), next.getComponent().getClassName());

        VideoConverterActivity converter = Robolectric.buildActivity(VideoConverterActivity.class, next).setup().get();
        TestMedia.idle();
        File out = TestMedia.execute(save(converter));
        assertEquals(5.0, TestMedia.duration(out), 0.3);
        // The merged output is written at 720x1280.
        assertEquals("720x1280", TestMedia.size(out));
    }

    @Test
    public void mergeOfOneVideoIsRefused() throws Exception {
        File one = TestMedia.video(dir, "one.mp4", 3, true);
        TestMedia.describe(one);
        // The converter's list lost all but one clip (its remove button).
        VideoListActivity.selectedVideos.clear();
        VideoItem item = new VideoItem();
        item.uri = TestMedia.contentUri(one);
        item.duration = "00:00:03";
        VideoListActivity.selectedVideos.add(item);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideoMerge", true);
        // The converter reads its flags from a nested bundle under "bundle", not from top-level
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoConverterActivity.class).putExtra("bundle", bundle);
        VideoConverterActivity converter = Robolectric.buildActivity(VideoConverterActivity.class, intent).setup().get();
        converter.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        TestMedia.idle();
        assertNull(converter.getSupportFragmentManager().findFragmentByTag("fileNameToExecutionDialog"));
        // This refusal text is written in the code, not read from resources as in the crop test.
        assertEquals("Select Minimum two Videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGifBecomesAnMp4() throws Exception {
        File gifs = new File(dir, "gifs");
        gifs.mkdirs();
        File gif = new File(gifs, "dance.gif");
        // 161x121 has odd sides; the expected 160x120 output shows each side reduced by one pixel.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=161x121:rate=10", gif.getPath());
        TestMedia.useFolder(gifs);
        GifListActivity list = Robolectric.buildActivity(GifListActivity.class).setup().get();
        grant(list);
        TestMedia.waitFor(() -> list.gifAdapter != null, 10000);
        TestMedia.tap(list.gifRecyclerView, 0, R.id.card_gifView);
        // The preview dialog is found by the container it was added to, not by a tag.
        GifToVideoDialog preview = (GifToVideoDialog) list.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The dialog holds the GIF's path in videoPath.
        assertEquals(gif.getPath(), preview.videoPath);
        preview.btnConvert.performClick();
        TestMedia.idle();
        // The convert button already opened the naming dialog, so only convert is called, not
        // save.
        File out = TestMedia.execute(convert(list));
        assertEquals("h264", TestMedia.probe(out).videoCodec);
        assertEquals("160x120", TestMedia.size(out));
        assertEquals(2.0, TestMedia.duration(out), 0.3);
    }

    @Test
    public void threeImagesBecomeThreeSecondsEachInTheArrangedOrder() throws Exception {
        ImageSelectionActivity picker = pickImages("red", "lime", "blue");
        picker.nextButton.performClick();
        // After the drag the order is blue, red, lime.
        CompositeActivity arrange = arrangeLastFirst(picker);
        arrange.doneButton.performClick();
        TestMedia.idle();
        DialogFragment audioChoice = (DialogFragment) arrange.getSupportFragmentManager().findFragmentByTag("pickAudioOrConvertDialog");
        // btn_convert goes ahead without a song; the other test takes btn_pick.
        audioChoice.getDialog().findViewById(R.id.btn_convert).performClick();
        TestMedia.idle();
        File out = TestMedia.execute(convert(arrange));
        // Three images at 3 s each give 9 s. Samples at 2, 5 and 8 s fall inside the slots 0–3,
        // 3–6 and 6–9, one per image.
        assertEquals(9.0, TestMedia.duration(out), 0.3);
        // The colours must follow the arranged order, not the order they were picked in.
        assertEquals(colorsOf(arrange.imagePaths), colorsAt(out, 2, 5, 8));
    }

    @Test
    public void threeImagesWithASongLastThreeSecondsEach() throws Exception {
        ImageSelectionActivity picker = pickImages("red", "lime", "blue");
        picker.nextButton.performClick();
        CompositeActivity arrange = arrangeLastFirst(picker);
        arrange.doneButton.performClick();
        TestMedia.idle();
        DialogFragment audioChoice = (DialogFragment) arrange.getSupportFragmentManager().findFragmentByTag("pickAudioOrConvertDialog");
        audioChoice.getDialog().findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), pick.getComponent().getClassName());
        AudioListActivity songs = Robolectric.buildActivity(AudioListActivity.class, pick).setup().get();
        grant(songs);
        // song.aac, placed by pickImages, is the only audio file in the folder, so exactly one row
        // is listed.
        TestMedia.waitFor(() -> songs.audioAdapter != null && songs.audioAdapter.getItemCount() == 1, 10000);
        TestMedia.tap(songs.audioRecyclerView, 0, R.id.constraint_nameView);
        songs.doneTrimButton.performClick();
        TestMedia.idle();
        File out = TestMedia.execute(convert(songs));
        // The 12 s song does not lengthen the video: the length still follows the three images.
        assertEquals(9.0, TestMedia.duration(out), 0.3);
        assertTrue(TestMedia.probe(out).hasAudio);
        assertEquals(colorsOf(arrange.imagePaths), colorsAt(out, 2, 5, 8));
    }

    @Test
    public void fewerThanTwoImagesAreRefused() throws Exception {
        ImageSelectionActivity picker = pickImages("red");
        // Nothing picked yet, then one image.
        picker.clearAllButton.performClick();
        picker.nextButton.performClick();
        assertEquals(picker.getString(R.string.select_images), ShadowToast.getTextOfLatestToast());
        pickImage(picker, 0);
        picker.nextButton.performClick();
        assertEquals("Select more Images", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started another screen.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void allPhotosIsListedWhenTheNewestImageIsAGif() throws Exception {
        File photos = Files.createTempDirectory(dir.toPath(), "gif-newest").toFile();
        File red = new File(photos, "red.png");
        TestMedia.ffmpeg("-f", "lavfi", "-i", "color=c=red:size=160x120", "-frames:v", "1", red.getPath());
        // red.png gets an earlier fixed time and the GIF made next keeps the current time, so the
        // GIF is the newest file.
        red.setLastModified(1700000000000L);
        TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=5", new File(photos, "dance.gif").getPath());
        TestMedia.useFolder(photos);
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class).putExtra("noOfImage", 10);
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class, tile).setup().get();
        grant(picker);
        TestMedia.waitFor(() -> picker.albumAdapter != null, 10000);
        // All Photos must still be the first album, with the PNG as its cover path even though a
        // GIF is newer.
        assertEquals("All Photos", picker.albumList.get(0).get("album_name"));
        assertEquals(red.getPath(), picker.albumList.get(0).get("path"));
    }

    /**
     * Opens the slideshow picker as its home tile does, with one image of each colour (and a song
     * in the folder), opens "All Photos" and picks every image in the grid's order.
     */
    ImageSelectionActivity pickImages(String... colors) throws Exception {
        // A new subfolder on each call, so every picker sees only the images made here.
        File photos = Files.createTempDirectory(dir.toPath(), "photos").toFile();
        for (int i = 0; i < colors.length; i++) {
            File image = new File(photos, colors[i] + ".png");
            TestMedia.ffmpeg("-f", "lavfi", "-i", "color=c=" + colors[i] + ":size=160x120", "-frames:v", "1", image.getPath());
            // Modification times increase one minute per image, giving the listing a fixed order.
            image.setLastModified(1700000000000L + i * 60000L);
        }
        // The 12 s song is only used by the test that adds music; the others ignore it.
        TestMedia.audio(photos, "song.aac", 12);
        TestMedia.useFolder(photos);
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class).putExtra("noOfImage", 10);
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class, tile).setup().get();
        grant(picker);
        TestMedia.waitFor(() -> picker.albumAdapter != null, 10000);
        // The first album row is opened; it holds every image in the folder.
        TestMedia.tap(picker.albumRecyclerView, 0, R.id.linearImageFolder);
        for (int i = 0; i < colors.length; i++) {
            pickImage(picker, i);
        }
        // Each tap must have added exactly one path.
        assertEquals(colors.length, picker.selectedPaths.size());
        return picker;
    }

    static void pickImage(ImageSelectionActivity picker, int position) {
        GridView grid = picker.imageGrid;
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        // getChildAt counts visible children; that equals the adapter position here because the
        // grid was just laid out from the top and 720x1200 shows every picked image.
        grid.getChildAt(position).findViewById(R.id.imageView).performClick();
        TestMedia.idle();
    }

    /** Opens the arrange screen the picker started and drags the last image onto the first; the rest move on by one. */
    static CompositeActivity arrangeLastFirst(ImageSelectionActivity picker) {
        // The picker's Next started this intent; it is replayed to build the arrange screen.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CompositeActivity.class.getName(), next.getComponent().getClassName());
        CompositeActivity arrange = Robolectric.buildActivity(CompositeActivity.class, next).setup().get();
        RecyclerView grid = arrange.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        int last = arrange.imagePaths.size() - 1;
        List<String> picked = new ArrayList<>(arrange.imagePaths);
        // What the item-touch helper reports while the last image is dragged onto the first.
        assertTrue(new CompositeSwipeCallback(arrange).onMove(grid, grid.findViewHolderForAdapterPosition(last),
                grid.findViewHolderForAdapterPosition(0)));
        assertEquals(picked.get(last), arrange.imagePaths.get(0));
        // With red, lime, blue picked, blue moves to the front and red, lime shift back by one.
        assertEquals(picked.subList(0, last), arrange.imagePaths.subList(1, last + 1));
        return arrange;
    }

    /** The colour names of the images, in order. */
    static List<String> colorsOf(List<String> paths) {
        List<String> colors = new ArrayList<>();
        for (String path : paths) {
            // The colour name is the file name without ".png", as pickImages named them.
            colors.add(new File(path).getName().replace(".png", ""));
        }
        return colors;
    }

    /** The colour (red, lime or blue) at the centre of the video at each second. */
    static List<String> colorsAt(File video, int... seconds) throws Exception {
        List<String> colors = new ArrayList<>();
        for (int second : seconds) {
            File raw = File.createTempFile("pixel", ".rgb", dir);
            // One frame at the given second, with the centre 64x64 square scaled down to a single
            // pixel written as three raw RGB bytes.
            TestMedia.ffmpeg("-ss", String.valueOf(second), "-i", video.getPath(), "-frames:v", "1",
                    "-vf", "crop=64:64:(iw-64)/2:(ih-64)/2,scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", raw.getPath());
            byte[] rgb = Files.readAllBytes(raw.toPath());
            int r = rgb[0] & 255, g = rgb[1] & 255, b = rgb[2] & 255;
            // The strongest channel wins: red if R beats both others, otherwise lime if G beats B;
            // a tie between G and B counts as blue.
            colors.add(r > g && r > b ? "red" : g > b ? "lime" : "blue");
        }
        return colors;
    }

    /** The user allows reading storage when the picker asks (the request itself is not a screen of the app). */
    static void grant(Activity picker) {
        // The result callback is called directly, as if the user had answered the request.
        picker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Drains every start recorded so far, the permission request included, so later
        // getNextStartedActivity calls see only starts made after this.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Opens the crop screen as the video picker does for a tapped video, and lets the player prepare. */
    VideoCropActivity openCrop(File file, int durationMs, String tool) {
        // 320x240 is the size of both clips the crop tests open.
        Intent intent = pickerIntent(VideoCropActivity.class, file, "320", "240", tool);
        VideoCropActivity screen = Robolectric.buildActivity(VideoCropActivity.class, intent).setup().get();
        // The player is a static field of CropVideoView, so the shadow is reached without the
        // screen instance.
        ShadowVideoView player = shadowOf(CropVideoView.videoView);
        player.setDuration(durationMs);
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        // One frame, so the screen is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    /** The intent VideoListItemClickListener starts a tool screen with. */
    static Intent pickerIntent(Class<? extends Activity> screen, File file, String width, String height, String tool) {
        TestMedia.describe(file);
        Bundle bundle = new Bundle();
        bundle.putString("path", file.getPath());
        bundle.putString("title", file.getName());
        bundle.putString("resolution", width + "x" + height);
        bundle.putString("width", width);
        bundle.putString("height", height);
        // The screen picks its mode from whichever flag key is true, such as isCrop, isBlurMask or
        // isCompression.
        bundle.putBoolean(tool, true);
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("contentUri", TestMedia.contentUri(file)).putExtra("bundle", bundle);
    }

    /** A finger drag on the view from one point to another. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Every event shares the same down time t. The pointer goes down, moves to the midpoint
        // and then the end, and lifts, at 50 ms steps.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Taps save on the tool's menu, then convert in the naming dialog; the intent that starts the run. */
    static Intent save(AppCompatActivity screen) throws InterruptedException {
        // The video_cut item is the save action on each tool's menu; valid input opens the naming
        // dialog.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        TestMedia.idle();
        return convert(screen);
    }

    /** Taps convert in the open naming dialog; the intent that starts the run. */
    static Intent convert(AppCompatActivity screen) throws InterruptedException {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("fileNameToExecutionDialog");
        // When a refusal keeps the dialog from opening, the failure message shows the latest
        // toast.
        assertNotNull(ShadowToast.getTextOfLatestToast(), dialog);
        dialog.getDialog().findViewById(R.id.btn_convertAndMerge).performClick();
        return TestMedia.started(screen, ExecutionActivity.class);
    }

    /** Frame 1 s into the file, as 320x240 gray bytes. */
    static byte[] grayFrame(File file) throws Exception {
        File raw = File.createTempFile("frame", ".gray", dir);
        // The gray format writes one byte per pixel; the blur test reads it as 320x240 because
        // blur keeps the source size.
        TestMedia.ffmpeg("-ss", "1", "-i", file.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }
}
