/*
 * Static helpers for shared media files: sharing audio or video through a chooser, playing video
 * externally or in an in-app fragment, opening the audio cutter, removing media store rows, and
 * showing info or rename dialogs built from Bundles. shareAudio, shareVideo, playVideo and
 * openAudioCutter use the static context, which only the constructor sets, so an instance must be
 * created first. Each later construction replaces that context. One static send Intent is reused
 * by every share: its type and stream extra are overwritten on each call, while flags added to it
 * accumulate.
 */
package garteto.audioload;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import garteto.audiotrim.RenameFileDialog;
import garteto.audiotrim.VideoInfoDialog;
import garteto.model.AudioItem;
import garteto.model.VideoItem;

public class MediaShareHelper {

        /**
         * The Uri and File of the most recent share, kept in statics and overwritten on each call.
         */
        public static Uri shareUri;
        public static File shareFile;
        @SuppressLint("StaticFieldLeak")
        public static Context context;

        public static final Intent shareIntent = new Intent(Intent.ACTION_SEND);

        /**
         * Constructing sets the shared static context for every static method that uses it.
         */
        public MediaShareHelper(Context activity){
            context = activity;
        }

        // share audio according to given audio path
        public static void shareAudio(String audioPath){
            shareIntent.setType("audio/*"); // for audio type
            shareFile = new File(audioPath); // get file
            // get Uri with fileprovider
            try{
                shareUri = FileProvider.getUriForFile(context, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", shareFile);
            }catch (IllegalArgumentException e){
                StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
                StrictMode.setVmPolicy(vmPolicy);
                shareUri = Uri.fromFile(shareFile);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri); // place share file uri in intent
            // The read grant lets the receiving app open the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "Share audio using")); // start chooser activity for activity chooser with chooser title
        }

        // share video according to given video path
        public static void shareVideo(String videoPath){
            shareIntent.setType("video/*"); // for video type
            shareFile = new File(videoPath); // get file
            // get Uri with fileprovider
            try{
                shareUri = FileProvider.getUriForFile(context, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", shareFile);
            }catch (IllegalArgumentException e){
                StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
                StrictMode.setVmPolicy(vmPolicy);
                shareUri = Uri.fromFile(shareFile);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri); // place share file uri in intent
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "Share Video using")); // start chooser activity for activity chooser with chooser title
        }

        // delete video/audio from internal gallery
        public static boolean removeFileFromMediaStore(final Context context, final Uri mMediaStoreUri, final File mFile) {
            boolean result = false;
            // Rows are matched on the absolute path, so a relative File still matches its stored
            // DATA value.
            String path = mFile.getAbsolutePath();

            // Match on the file path
            final String selection = MediaStore.Files.FileColumns.DATA + "=?";
            final String[] selectionArgs = new String[]{path};

            // Delete the media entry matching the file path
            final ContentResolver contentResolver = context.getContentResolver();
            // Deleting a file row from the media store also deletes the file it points at.
            contentResolver.delete(MediaStore.Files.getContentUri("external"), selection, selectionArgs);
            // If the file outlived the first delete, for example because it had no row, a row is
            // inserted into the given collection for its path and the same delete runs again, so
            // removing that row removes the file.
            if(mFile.exists()){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Files.FileColumns.DATA, mFile.getAbsolutePath());
                contentResolver.insert(mMediaStoreUri, values);
                contentResolver.delete(MediaStore.Files.getContentUri("external"), selection, selectionArgs);
            }
            // The result depends only on whether the file is gone afterwards, not on how many rows
            // were deleted; a file missing from the start also gives true.
            if(!mFile.exists()){
                result = true;
            }
            return result;

        }

        // The file's own row takes the tone flags (deleting it would delete the file too); a row is
        // inserted only where the file has none. Returns the row's uri, to set as the tone.
        public static Uri toneRow(ContentResolver resolver, String path, ContentValues values) {
            // getContentUriForPath picks the internal or external audio collection from the path.
            Uri collection = MediaStore.Audio.Media.getContentUriForPath(path);
            // try-with-resources closes the cursor and skips a null one. If several rows share the
            // path, the first one wins.
            try (Cursor row = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
                if (row != null && row.moveToFirst()) {
                    Uri uri = ContentUris.withAppendedId(collection, row.getLong(0));
                    resolver.update(uri, values, null, null);
                    return uri;
                }
            }
            // The insert result is returned as is and may be null.
            return resolver.insert(collection, values);
        }

        // show audio information dialog: 1. audio item, 2. location path, 3. activity
        public static void showAudioInfo(AudioItem audioItem, String location ,FragmentActivity activity){

            AudioMetadataLoader metadataLoader = new AudioMetadataLoader(activity, audioItem.path);
            String mDuration = audioItem.duration;
            // Expects "H:MM:SS"; AudioFileLoader only keeps items whose duration has three parts.
            // "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms. The sum is computed in int
            // before widening to long, so it stays exact only up to 596 hours.
            String[] t = mDuration.split(":");

            int hours = Integer.parseInt(t[0]);
            int minutes = Integer.parseInt(t[1]);
            int seconds = Integer.parseInt(t[2]);
            long resultInMillis = hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000;

            garteto.audiotrim.AudioInfoDialog audioInfoDialog = new garteto.audiotrim.AudioInfoDialog();

            Bundle bundle = new Bundle();

            bundle.putString("audioLocation", audioItem.path);
            bundle.putString("name", audioItem.title);
            bundle.putString("location", location);
            bundle.putLong("size", audioItem.size);
            bundle.putString("date", audioItem.dateModified);
            bundle.putLong("length", resultInMillis);
            // null check
            if(metadataLoader.title != null){
                if(metadataLoader.title.equals(audioItem.title)){
                    bundle.putString("title", "unknown");
                }else {
                    bundle.putString("title", metadataLoader.title);
                }
            }else{
                bundle.putString("title", "unknown");
            }

            if(metadataLoader.artist != null){
                // Angle brackets are stripped, so "<unknown>" is shown as unknown.
                if(metadataLoader.artist.contains("<") || metadataLoader.artist.contains(">")){
                    String removingSymbol = metadataLoader.artist.replaceAll("[<>]", "");
                    bundle.putString("artist", removingSymbol);
                }else{
                    bundle.putString("artist", metadataLoader.artist);
                }
            }else{
                bundle.putString("artist", "unknown");
            }

            if(metadataLoader.album != null){
                // An album equal to one of the three MediaUtils tool titles counts as no album.
                if(metadataLoader.album.equals(MediaUtils.videoToAudioTitle) || metadataLoader.album.equals(MediaUtils.audioCutterTitle) || metadataLoader.album.equals(MediaUtils.audioMergeTitle)){
                    bundle.putString("album", "unknown");
                }else{
                    bundle.putString("album", metadataLoader.album);
                }
            }else{
                bundle.putString("album", "unknown");
            }

            if(metadataLoader.genre != null){
                // An empty genre is shown as "unknown", like a null one.
                if(metadataLoader.genre.equals("")){
                    bundle.putString("genre", "unknown");
                }else{
                    bundle.putString("genre", metadataLoader.genre);
                }
            }else{
                bundle.putString("genre", "unknown");
            }

            audioInfoDialog.setArguments(bundle);
            audioInfoDialog.show(activity.getSupportFragmentManager(), "audioInfoDialog");

        }

        // show rename dialog for the given audio item
        public static void showAudioRenameDialog(AudioItem audioItem, String splitter, int verticalPosition, FragmentActivity mContext, int shortWithAlphabet){
            if(mContext != null){
                String mHeading = audioItem.title;
                String mPath = audioItem.path;
                // The extension keeps its dot, so "/m/song.mp3" gives ".mp3", and "path" gets
                // "/m". A path with no dot shows the error toast instead of the dialog.
                int mDotPosition = mPath.lastIndexOf(".");
                if(mDotPosition >-1 && mDotPosition < mPath.length()){
                    String extension = mPath.substring(mDotPosition);
                    RenameFileDialog renameFileDialog = new RenameFileDialog();
                    Bundle bundle = new Bundle();
                    // The "path" entry carries the folder the item's file is in.
                    String fragmentVersion = new File(mPath).getParent();
                    bundle.putString("path", fragmentVersion);
                    bundle.putString("fileName", mHeading);
                    bundle.putString("extension", extension);
                    bundle.putInt("position", verticalPosition);
                    bundle.putInt("fragPosition", shortWithAlphabet);
                    renameFileDialog.setArguments(bundle);
                    renameFileDialog.show(mContext.getSupportFragmentManager(),"renameDialog");
                }else{
                    Toast.makeText(mContext, "Error Getting Video Extension", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // show video information dialog: 1. video item, 2. location path, 3. activity
        public static void showVideoInfo(VideoItem videoItem, String path, FragmentActivity mContext){
            String mDuration = videoItem.duration;
            String[] t = mDuration.split(":");

            // Same "H:MM:SS" parsing and int arithmetic as showAudioInfo; "00:01:30" gives 90000
            // ms.
            int hours = Integer.parseInt(t[0]);
            int minutes = Integer.parseInt(t[1]);
            int seconds = Integer.parseInt(t[2]);
            long resultInMillis = hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000;

            VideoInfoDialog audioInfoDialog = new VideoInfoDialog();

            Bundle bundle = new Bundle();

            bundle.putString("name", videoItem.title);
            bundle.putString("location", path);
            bundle.putLong("size", videoItem.size);
            bundle.putString("date", videoItem.dateModified);
            bundle.putLong("length", resultInMillis);
            // The format is always reported as mp4, whatever the file's extension.
            bundle.putString("format","mp4");
            bundle.putString("resolution", videoItem.resolution);

            audioInfoDialog.setArguments(bundle);
            audioInfoDialog.show(mContext.getSupportFragmentManager(), "audioInfoDialog");

        }

        // play video using external application or in our application
        public static void playVideo(VideoItem videoItem, boolean isExternal){
            if (isExternal) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri videoUri;
                    try{
                        videoUri = FileProvider.getUriForFile(context, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", new File(videoItem.path));
                    }catch (IllegalArgumentException e){
                        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
                        StrictMode.setVmPolicy(vmPolicy);
                        videoUri = Uri.fromFile(new File(videoItem.path));
                    }
                    intent.setDataAndType(videoUri, "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // ActivityNotFoundException from this start is caught below and shown as a
                    // toast.
                    context.startActivity(Intent.createChooser(intent, "Open With"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No App found to perform this action", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }else{
                // The stored context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                Fragment fragment = new garteto.audiotrim.GifToVideoDialog();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // fragment open transition
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                Bundle bundle = new Bundle();
                bundle.putString("videoPath", videoItem.path);
                bundle.putBoolean("isFromGifActivity", false);

                fragment.setArguments(bundle);

                // The player fragment is laid over the whole activity content, and the back-stack
                // entry lets Back remove it.
                transaction.add(android.R.id.content, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }

        // show rename dialog for the given video item
        public static void showVideoRenameDialog(VideoItem videoItem, String splitter, int verticalPosition, FragmentActivity mContext, int shortWithAlphabet){
            if(mContext != null){
                String mHeading = videoItem.title;
                String mPath = videoItem.path;
                // Same extension and folder split as showAudioRenameDialog; "/v/clip.mp4" gives
                // ".mp4" and "/v".
                int mDotPosition = mPath.lastIndexOf(".");
                if(mDotPosition >-1 && mDotPosition < mPath.length()){
                    String extension = mPath.substring(mDotPosition);
                    RenameFileDialog renameFileDialog = new RenameFileDialog();
                    Bundle bundle = new Bundle();
                    String fragmentVersion = new File(mPath).getParent();
                    bundle.putString("path", fragmentVersion);
                    bundle.putString("fileName", mHeading);
                    bundle.putString("extension", extension);
                    bundle.putInt("position", verticalPosition);
                    bundle.putInt("fragPosition", shortWithAlphabet);
                    renameFileDialog.setArguments(bundle);
                    renameFileDialog.show(mContext.getSupportFragmentManager(),"renameDialog");
                }else{
                    Toast.makeText(mContext, "Error Getting Video Extension", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public static void openAudioCutter(AudioItem audioItem){
            Bundle bundle = new Bundle();
            bundle.putString("path",audioItem.path);
            String audioTitle = audioItem.title;
            // No artist is looked up, so the cutter always receives a null artist.
            String audioArtist = null;
            bundle.putString("title", audioTitle); // put audio title into bundle
            bundle.putString("artist", audioArtist); // put audio artist into bundle
            Intent intent = new Intent(context, AudioCutterActivity.class);
            intent.putExtra("contentUri", Uri.fromFile(new File(audioItem.path)));
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }
}
