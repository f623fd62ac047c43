/*
 * Keeps one notification for a media conversion job and shares the job's state through static
 * fields. onStartCommand reads the job extras, creates the notification channel on Android O and
 * later, and posts a notification with a Cancel & Delete action. The static updateProgress then
 * rewrites that same notification by notificationId with progress, a cancelled or deleted result,
 * or completion with Delete and Play actions. Those actions broadcast to
 * NotificationClickReceiver, and openOutputFile opens the result through a chooser. The static
 * methods rely on onStartCommand having filled the fields, and each new start overwrites them.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import java.io.File;
import java.util.Random;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.services.NotificationClickReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import garteto.audioload.MediaScanner;
import garteto.audioload.MediaUtils;

public class BackgroundService extends Service {
    /**
     * LocalBinder declares no members, so a bound client receives only this binder object.
     */
    public final IBinder binder = new LocalBinder();

    public static String videoName;
    public static boolean isVideo = true;
    public static String outputFilePath;
    public static Uri outputUri;
    public static NotificationManagerCompat notificationManager;
    public static NotificationCompat.Builder notificationBuilder;
    public static int notificationId;
    public static Context serviceContext;

    // Class used for the client Binder.
    public class LocalBinder extends Binder {
    }


    public static void openOutputFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        try {
            if (isVideo) {
                intent.setDataAndType(outputUri, "video/*");
            } else {
                if (outputFilePath.contains(".gif")) {
                    Toast.makeText(serviceContext, "Can not play Gif from Notification", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent.setDataAndType(outputUri, "audio/*");
                }
            }
            // Lets the chosen app read the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser needs FLAG_ACTIVITY_NEW_TASK because it is started from a service
            // context, not from an activity.
            serviceContext.startActivity(Intent.createChooser(intent, "Open With").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(serviceContext, "No App found to perform this action", Toast.LENGTH_LONG).show();
            activityNotFoundException.printStackTrace();
        } catch (RuntimeException runtimeException) {
            Toast.makeText(serviceContext, "Error Playing File", Toast.LENGTH_LONG).show();
            runtimeException.printStackTrace();
        }
    }

    public static void updateProgress(int progress, boolean isDeleted, boolean isCancelled) {
        // Does nothing until onStartCommand has built the notification.
        if (notificationBuilder == null || notificationManager == null)
            return;

        // The percentage title is posted on every call, even one that goes on to report deletion
        // or completion.
        notificationBuilder.setContentTitle("Video Trimming : " + progress + "%");
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(notificationId, notificationBuilder.build());

        if (isDeleted) {
            String message;
            if (isCancelled) {
                message = "Conversion cancelled";
            } else {
                message = "File deleted Successfully";
            }

            // Deletion is skipped when no path was passed or the file is already gone.
            if (outputFilePath != null) {
                File outputFile = new File(outputFilePath);
                if (outputFile.exists()) {
                    outputFile.delete();
                    new MediaScanner(serviceContext, new File(outputFilePath));
                }
            }

            try {
                // Blocks the calling thread for half a second before the final notification.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Removes the Cancel & Delete action so the finished notification carries no buttons.
            notificationBuilder.clearActions();

            notificationBuilder.setContentTitle(videoName);
            notificationBuilder.setContentText(message);
            // A maximum of 0 removes the progress bar from the notification.
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        } else {
            // Completion is reported for progress 100 or more with isDeleted false; for example,
            // updateProgress(100, false, false) replaces the 100% title with the video name and
            // the success text.
            if (progress >= 100) {
                notificationBuilder.clearActions();

                Intent clickIntent1 = new Intent(serviceContext, NotificationClickReceiver.class);
                clickIntent1.setAction(MediaUtils.openNotificationAction);
                // Both PendingIntents use request code 0 but differ in action, so they remain two
                // separate broadcasts.
                PendingIntent playIntent = PendingIntent.getBroadcast(serviceContext, 0, clickIntent1, 0);

                Intent clickIntent2 = new Intent(serviceContext, NotificationClickReceiver.class);
                clickIntent2.setAction(MediaUtils.deleteNotificationAction);
                PendingIntent deleteIntent = PendingIntent.getBroadcast(serviceContext, 0, clickIntent2, 0);

                // Actions appear in the order added: Delete, then Play.
                notificationBuilder.addAction(R.drawable.ic_delete, "Delete", deleteIntent);
                notificationBuilder.addAction(R.drawable.ic_play_grey, "Play", playIntent);
                notificationBuilder.setContentTitle(videoName);
                notificationBuilder.setContentText("Conversion successfully completed");
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Random r = new Random();
        int low = 0;
        int high = 1001;
        // nextInt(1001) gives an id from 0 to 1000 inclusive, kept for the life of this service
        // instance.
        int result = r.nextInt(high-low) + low;
        notificationId = result;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Set before the intent check, so the static helpers get a context even when the intent is
        // null.
        serviceContext = this;

        if (intent!= null) {

            videoName = intent.getStringExtra("videoName");
            // A missing isVideo extra counts as video; missing string extras leave the fields
            // null.
            isVideo = intent.getBooleanExtra("isVideo", true);
            outputFilePath = intent.getStringExtra("outputFilePath");
            outputUri = intent.getParcelableExtra("outputUri");
            long executionId = intent.getLongExtra("executionId", 0);

            notificationManager = NotificationManagerCompat.from(this);
            // The channel id here must match the one given to the builder below, or on Android O
            // and later the notification is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "Audio and Video Operations";
                CharSequence name = "Audio and Video Operations";
                String description = "Include all the personal notification";

                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mChannel = new NotificationChannel(channelId, name, importance);
                    mChannel.enableLights(true);
                    mChannel.setDescription(description);
                }
                if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            notificationBuilder = new NotificationCompat.Builder(this, "Audio and Video Operations");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentText(videoName);
            // Repeated updates under the same id do not sound or vibrate again.
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            Intent intent1 = new Intent(this, NotificationClickReceiver.class);
            intent1.setAction(MediaUtils.deleteWithFfmpegAction);
            // The Cancel & Delete button broadcasts deleteWithFfmpegAction to
            // NotificationClickReceiver.
            PendingIntent deleteIntent = PendingIntent.getBroadcast(this, 0, intent1, 0);
            notificationBuilder.addAction(R.drawable.ic_delete, "Cancel & Delete", deleteIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        // The system will not recreate the service after killing it unless new start intents are
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
