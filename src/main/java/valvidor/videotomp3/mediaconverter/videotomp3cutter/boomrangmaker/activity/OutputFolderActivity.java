/*
 * Shows the app's saved outputs in a tabbed pager with one fragment per tool, but only after
 * storage read and write access is granted. onCreate sets up the layout, banner and toolbar and
 * starts the permission check, and initPages builds the pager, links the tabs and reopens the tab
 * stored in the static selectedTab. While the user swipes, the page listener ends one open
 * selection mode held in the fragments' static fields and pauses any preview player held
 * statically by three adapters. A denied permission leads either to asking again or to the system
 * settings screen. The settings screen returns under request code 111, which re-checks both
 * permissions before loading the pages.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audiotrim.ConvertNameDialog;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaShareHelper;
import garteto.audioload.MediaUtils;
import garteto.listener2.OutputPathHandler;
import garteto.adapter.AudioCutterOutputAdapter;
import garteto.adapter.AudioPlayerAdapter;
import garteto.adapter.VideoToAudioOutputAdapter;
import garteto.adapter.TabPagerAdapter;
import garteto.mediamanager.AddTextFragment;
import garteto.mediamanager.AudioCutterOutputFragment;
import garteto.mediamanager.VideoToAudioOutputFragment;
import garteto.mediamanager.JoinVideoOutputFragment;
import garteto.mediamanager.AudioMergeFragment;
import garteto.mediamanager.BoomerangOutputFragment;
import garteto.mediamanager.CropVideoListFragment;
import garteto.mediamanager.MuteVideoFragment;
import garteto.mediamanager.GifToVideoOutputFragment;
import garteto.mediamanager.BlurMaskOutputFragment;
import garteto.mediamanager.RotateVideoListFragment;
import garteto.mediamanager.VideoCutterFragment;
import garteto.mediamanager.AddAudioOutputFragment;
import garteto.mediamanager.MirrorVideoOutputFragment;
import garteto.mediamanager.VideoToGifOutputFragment;
import garteto.mediamanager.SlideShowOutputFragment;
import garteto.mediamanager.VideoMotionFragment;
import garteto.mediamanager.VideoResizeFragment;

public class OutputFolderActivity extends AppCompatActivity implements ConvertNameDialog.DismissListener {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ActionBar supportActionBar;
    /**
     * Static, so it outlives this activity instance within the process: onPageSelected writes it
     * and initPages reads it to reopen the last viewed tab. It starts at 0, the first tab.
     */
    public static int selectedTab;
    /**
     * Public and static, and reassigned on every onCreate to a Handler whose callback is an
     * OutputPathHandler bound to the newest instance of this activity.
     */
    public static Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output_folder);
        MediaUtils.setStatusBarColor(OutputFolderActivity.this, "#FFFFFF");
        FrameLayout adFrameLayout = findViewById(R.id.adFrameLayout);
        AdHelper.showBanner(this, adFrameLayout);
        toolbar = findViewById(R.id.toolbar_audio_trim);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // This may call initPages at once, which uses viewPager and tabLayout, so both must be
        // found before this line.
        requestStoragePermissionThenLoad();
        setSupportActionBar(toolbar);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Output Folder");
        }
        // Handler(Callback) binds to the current thread's looper, which is the main thread here
        // because onCreate runs on it.
        handler = new Handler(new OutputPathHandler(this));
    }

    public final void requestStoragePermissionThenLoad() {
        // Below Android 6.0 permissions are granted at install, so the pages load immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            int readPermission = ContextCompat.checkSelfPermission(OutputFolderActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(OutputFolderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Both permissions must be granted. If either is missing, both are requested together
            // under code 1, and the answer arrives in onRequestPermissionsResult.
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                initPages();
            } else {
                ActivityCompat.requestPermissions(OutputFolderActivity.this, permissions, 1);
            }
        } else {
            initPages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // An empty result array, as from an interrupted request, falls through to break
                // with no pages loaded and no new request.
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        // The rationale check below always tests permissions[0], the read
                        // permission, whichever result was the denied one. When the system will
                        // still show its dialog, the request is made again.
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            // Permanently denied: send the user to the app's settings page
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && !ActivityCompat.shouldShowRequestPermissionRationale(OutputFolderActivity.this, permissions[0])) {
                                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")), 111);
                            } else {
                                requestStoragePermissionThenLoad();
                            }
                            // Returning here means initPages runs only when every entry in
                            // grantResults is granted.
                            return;
                        }
                    }
                    initPages();
                }
                break;
        }
    }

    /**
     * Each call builds a new adapter. fragmentList and titleList are filled in pairs, so entry i
     * of one matches entry i of the other. This order fixes the tab positions, so reordering it
     * changes which tab a stored selectedTab reopens.
     */
    public final void initPages() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragmentList.add(new VideoToAudioOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.videoToAudioTitle);
        pagerAdapter.fragmentList.add(new VideoCutterFragment());
        pagerAdapter.titleList.add(MediaUtils.videoCutterTitle);
        pagerAdapter.fragmentList.add(new AudioCutterOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.audioCutterTitle);
        pagerAdapter.fragmentList.add(new AudioMergeFragment());
        pagerAdapter.titleList.add(MediaUtils.audioMergeTitle);
        pagerAdapter.fragmentList.add(new MuteVideoFragment());
        pagerAdapter.titleList.add(MediaUtils.muteVideoTitle);
        pagerAdapter.fragmentList.add(new VideoMotionFragment());
        pagerAdapter.titleList.add(MediaUtils.videoMotionTitle);
        pagerAdapter.fragmentList.add(new VideoToGifOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.gifTitle);
        pagerAdapter.fragmentList.add(new MirrorVideoOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.mirrorVideoTitle);
        pagerAdapter.fragmentList.add(new VideoResizeFragment());
        pagerAdapter.titleList.add(MediaUtils.resizeVideoTitle);
        pagerAdapter.fragmentList.add(new RotateVideoListFragment());
        pagerAdapter.titleList.add(MediaUtils.rotateVideoTitle);
        pagerAdapter.fragmentList.add(new CropVideoListFragment());
        pagerAdapter.titleList.add(MediaUtils.cropVideoTitle);
        pagerAdapter.fragmentList.add(new JoinVideoOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.joinVideoTitle);
        pagerAdapter.fragmentList.add(new BoomerangOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.boomerangTitle);
        pagerAdapter.fragmentList.add(new BlurMaskOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.blurMaskTitle);
        pagerAdapter.fragmentList.add(new AddAudioOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.addAudioTitle);
        pagerAdapter.fragmentList.add(new AddTextFragment());
        pagerAdapter.titleList.add(MediaUtils.addTextTitle);
        pagerAdapter.fragmentList.add(new GifToVideoOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.gifToVideoTitle);
        pagerAdapter.fragmentList.add(new SlideShowOutputFragment());
        pagerAdapter.titleList.add(MediaUtils.slideShowTitle);
        // The adapter is attached only after both lists are complete, so the pager reads all 18
        // pages at once.
        viewPager.setAdapter(pagerAdapter);

        // The instance is not kept, so only the effects of its constructor matter.
        new MediaShareHelper(OutputFolderActivity.this);
        // A limit equal to the page count (18) keeps every page's fragment alive once created, so
        // swiping never destroys and rebuilds a page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Close the first open selection mode and pause any preview while switching tabs
                if (VideoToAudioOutputFragment.actionMode != null) {
                    VideoToAudioOutputFragment.actionMode.finish();
                } else if (VideoCutterFragment.actionMode != null) {
                    VideoCutterFragment.actionMode.finish();
                } else if (AudioCutterOutputFragment.actionModeHandle != null) {
                    AudioCutterOutputFragment.actionModeHandle.finish();
                } else if (AudioMergeFragment.actionModeHelper != null) {
                    AudioMergeFragment.actionModeHelper.finish();
                } else if (MuteVideoFragment.actionMode != null) {
                    MuteVideoFragment.actionMode.finish();
                }else if(VideoMotionFragment.actionMode !=null) {
                    VideoMotionFragment.actionMode.finish();
                }else if(VideoToGifOutputFragment.actionMode !=null) {
                    VideoToGifOutputFragment.actionMode.finish();
                }else if(MirrorVideoOutputFragment.actionMode!=null) {
                    MirrorVideoOutputFragment.actionMode.finish();
                }else if(VideoResizeFragment.actionMode !=null) {
                    VideoResizeFragment.actionMode.finish();
                }else if(RotateVideoListFragment.actionMode !=null) {
                    RotateVideoListFragment.actionMode.finish();
                }else if(CropVideoListFragment.actionMode!=null) {
                    CropVideoListFragment.actionMode.finish();
                }else if(JoinVideoOutputFragment.actionMode!=null) {
                    JoinVideoOutputFragment.actionMode.finish();
                }else if(BoomerangOutputFragment.actionMode !=null) {
                    BoomerangOutputFragment.actionMode.finish();
                }else if(BlurMaskOutputFragment.actionMode !=null) {
                    BlurMaskOutputFragment.actionMode.finish();
                }else if(AddAudioOutputFragment.actionMode !=null) {
                    AddAudioOutputFragment.actionMode.finish();
                }else if(AddTextFragment.actionMode !=null) {
                    AddTextFragment.actionMode.finish();
                }else if(GifToVideoOutputFragment.actionMode !=null) {
                    GifToVideoOutputFragment.actionMode.finish();
                }else if(SlideShowOutputFragment.actionMode !=null) {
                    SlideShowOutputFragment.actionMode.finish();
                }

                // Players are only paused, not released. Each adapter's progress handler, if
                // present, gets an empty message with its own code: 123, 124 or 125.
                if (VideoToAudioOutputAdapter.mediaPlayer != null) {
                    VideoToAudioOutputAdapter.mediaPlayer.pause();
                    if (VideoToAudioOutputAdapter.progressHandler != null) {
                        VideoToAudioOutputAdapter.progressHandler.sendEmptyMessage(123);
                    }

                }

                if (AudioCutterOutputAdapter.mediaPlayer != null) {
                    AudioCutterOutputAdapter.mediaPlayer.pause();
                    if (AudioCutterOutputAdapter.progressHandler != null) {
                        AudioCutterOutputAdapter.progressHandler.sendEmptyMessage(124);
                    }
                }

                if (AudioPlayerAdapter.mediaPlayer != null) {
                    AudioPlayerAdapter.mediaPlayer.pause();
                    if (AudioPlayerAdapter.progressHandler != null) {
                        AudioPlayerAdapter.progressHandler.sendEmptyMessage(125);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stored statically so that a later initPages call, even in a new instance of this
                // activity, opens this same tab.
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager takes the tab titles from the adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Restores the last tab. On the first run selectedTab is 0, and the valid positions are 0
        // to 17.
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing keeps the static selectedTab, so the next visit opens on the same tab.
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For any other request code, or if a permission is still missing, nothing happens and no
        // new request is made, so the pager stays empty.
        super.onActivityResult(requestCode, resultCode, data);

        // 111 means the user has returned from the app settings page. Checking again loads the
        // pages only if both permissions are now granted.
        if (requestCode == 111
                && ContextCompat.checkSelfPermission(OutputFolderActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(OutputFolderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initPages();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after every onCreate and each return to the foreground, emptying the static
        // selection list shared with VideoToAudioOutputFragment. The null check covers the case
        // where that list was never created.
        if (VideoToAudioOutputFragment.selectedFiles != null) {
            VideoToAudioOutputFragment.selectedFiles.clear();
        }
    }

    @Override
    public void onDialogDismissed() {
    }
}
