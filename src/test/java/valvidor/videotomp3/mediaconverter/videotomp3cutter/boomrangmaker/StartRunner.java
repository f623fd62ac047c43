package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

/**
 * The start: boots the app with Robolectric as its host, as a launcher would (App, then
 * SplashScreen), runs the main looper past the splash's 8 s hand-over, brings up each screen
 * that the front one starts, prints which one is in front and draws it to target/front.png.
 * With -Dmedia=FOLDER the MediaStore stand-in lists that folder's media files, its subfolders' too; with
 * -Dtile=VIEW_ID_NAME it then taps that home-screen tile and grants the storage permission it asks
 * for. Not part of the test suite: mvn test -Dtest=StartRunner [-Dmedia=...] [-Dtile=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        String media = System.getProperty("media", "");
        if (!media.isEmpty()) {
            TestMedia.useFolder(new File(media));
            try (Stream<Path> files = Files.walk(Paths.get(media))) {
                files.filter(Files::isRegularFile).forEach(file -> TestMedia.describe(file.toFile()));
            }
        }
        // Native graphics' first use (its JNI class look-ups) happens here, on this thread: Glide's
        // workers decoding the picker's thumbnails at once would race on it and abort or hang the JVM.
        File dot = File.createTempFile("dot", ".png");
        try (FileOutputStream out = new FileOutputStream(dot)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileInputStream in = new FileInputStream(dot)) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        dot.delete();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
        Activity front = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        front = follow(front);
        String tile = System.getProperty("tile", "");
        if (!tile.isEmpty()) {
            View view = front.findViewById(front.getResources().getIdentifier(tile, "id", front.getPackageName()));
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            front = follow(front);
        }
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/front.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Brings up each activity that the front one started, as the system would, and grants each
     * permission that a screen asks for; other intents (share, view...) are only printed.
     */
    static Activity follow(Activity front) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("Started: " + next);
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]);
                shadowOf(front).receiveResult(next, Activity.RESULT_OK, answer);
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            if (next.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            front = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return front;
    }
}
