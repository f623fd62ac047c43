/*
 * Lists the slideshow videos saved in one folder and lets the user delete them. onCreateView picks
 * the folder by Android version, shows its path and asks MediaLibrary to load it, passing a
 * ListLoadListener. setupList builds the static adapter over the static videos list and wires the
 * click, long-click and action-mode handlers. Deleting the selection runs from the action-mode
 * menu through a Yes/No dialog to onDeleteConfirmed, which calls deleteSelected and then reports
 * the result, ends the mode and updates the no-video layout. adapter, actionMode and videos are
 * static, so every instance shares them.
 */
package garteto.mediamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.SlideShowOutputAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaShareHelper;
import garteto.audioload.MediaUtils;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class SlideShowOutputFragment extends Fragment {

  public View rootView;
  public Context context;
  public RecyclerView recyclerView;
  /**
   * Static so listeners and dialog callbacks reach the same adapter. It is set in setupList and
   * cleared in onDestroyView, so it can be null.
   */
  public static SlideShowOutputAdapter adapter;
  public RelativeLayout noVideoLayout;
  public TextView folderPathText;
  public String savePath;
  /**
   * Reset at the start of each deleteSelected call and set when any removal throws;
   * onDeleteConfirmed reads it to choose the failure message.
   */
  private boolean deleteFailed;
  /**
   * Static action mode shared with the handlers; onDestroyActionMode sets it back to null and
   * onDestroyView finishes it.
   */
  public static ActionMode actionMode;
  public int selectedCount = 0;
  /**
   * The list setupList builds the adapter over; onDeleteConfirmed checks its size for the empty
   * state, so it has to be assigned before a deletion.
   */
  public static List<VideoItem> videos;
  /**
   * Created only by setupList when there are videos, so it stays null for an empty folder.
   */
  public ActionModeCallbackImpl actionModeCallback;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    rootView = inflater.inflate(R.layout.output_composite_video, container, false);
    context = getActivity();
    folderPathText = rootView.findViewById(R.id.txt_folder_path);
    noVideoLayout = rootView.findViewById(R.id.relative_no_video);
    recyclerView = rootView.findViewById(R.id.recyclerView_compositeVideo);

    MediaLibrary library = new MediaLibrary(context);

    // On Android 10 and newer the Movies slideshow folder is used, otherwise the root slideshow
    // folder; this choice sets both the folder loaded and the path shown.
    if (MediaUtils.isAndroid10OrNewer()) {
      savePath = MediaUtils.moviesSlideShowDir;
    }
    else {

      savePath = MediaUtils.rootSlideShowDir;
    }

    StringUtils.appendAndSet(StringUtils.buildLabel("Save Path: "), savePath, folderPathText);

    // The list is not built here; the result goes to a ListLoadListener holding this fragment.
    library.loadVideos(savePath, new ListLoadListener(this));

    return rootView;
  }

  public class ActionModeCallbackImpl implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      MenuInflater inflater = mode.getMenuInflater();
      inflater.inflate(R.menu.menu_actionmode, menu);
      return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

      int itemId = item.getItemId();

      // Only the delete item opens the confirmation dialog. Yes runs onDeleteConfirmed with this
      // mode, and No cancels and redraws while the mode stays open.
      if (itemId == R.id.action_delete) {

        SlideShowOutputFragment fragment = SlideShowOutputFragment.this;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle("Delete file from device??");
        builder.setMessage("File will be deleted permanently?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", (dialog, which) -> {
          fragment.onDeleteConfirmed(mode, dialog, which);
        });
        builder.setNegativeButton("No", SlideShowOutputFragment::dismissDialogAndEnd);
        builder.show();
        return true;
      }

      // Any other item is still reported as handled and does nothing.
      return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      //exits action mode
      adapter.selectedItems.clear();
      adapter.notifyDataSetChanged();
      actionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
    }
  }

  public void onDeleteConfirmed(ActionMode mode, DialogInterface dialog, int which) {
    deleteSelected();
    // Read before mode.finish() below, because finishing runs onDestroyActionMode, which clears
    // the selection. Example: 0 or 1 selected gives "Video Removed", 3 gives "Videos Removed".
    selectedCount = adapter.getSelectedCount();

    if (deleteFailed) {
      Toast.makeText(context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
    }
    else if (selectedCount < 2) {
      if (rootView != null) {
        Snackbar.make(rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
      }
      else {
        Toast.makeText(context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
      }
    }
    else {

      if (rootView != null) {
        Snackbar.make(rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
      }
      else {
        Toast.makeText(context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
      }
    }

    mode.finish();

    dialog.cancel();

    if (videos.size() < 1) {
      noVideoLayout.setVisibility(View.VISIBLE);
    }
    else {

      noVideoLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Collects the selected positions and then removes items from the last collected position to the
   * first. Each removal deletes the file via MediaShareHelper, resets selectedPosition to -1 and
   * refreshes the rows from that position on.
   */
  public final void deleteSelected() {
    deleteFailed = false;
    SlideShowOutputAdapter current = adapter;
    List<Integer> selection = new ArrayList<>(current.selectedItems.size());
    // collect the selected positions
    for (int i = 0; i < current.selectedItems.size(); i = StringUtils.addKeyAt(current.selectedItems, i, selection, i, 1)) {
    }
    // delete from the end so earlier positions stay valid
    for (int i = selection.size() - 1; i >= 0; i--) {

      SlideShowOutputAdapter target = adapter;
      int position = selection.get(i);
      try {
        // An out-of-range position throws from get; the catch sets deleteFailed and the loop
        // continues.
        if (target.items.size() > 0) {
          String path = String.valueOf(target.items.get(position).path);
          File file = new File(path);
          target.items.remove(position);
          MediaShareHelper.removeFileFromMediaStore(target.context, target.contentUri, file);
          target.selectedPosition = -1;
          int count = target.getItemCount();
          target.notifyItemRangeChanged(position, count);
        }
      } catch (Exception e) {
        e.printStackTrace();
        deleteFailed = true;
      }

    }

    adapter.notifyDataSetChanged();
  }

  /**
   * Removes one row through adapter.deleteItem, reports it and cancels the dialog. The no-video
   * layout follows the given list, not the adapter's items.
   */
  public void deleteVideo(int position, List list, DialogInterface dialog, int which) {

    adapter.deleteItem(position);

    if (rootView != null) {
      Snackbar.make(rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
    }
    else {
      Toast.makeText(context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
    }

    dialog.cancel();

    adapter.notifyDataSetChanged();


    if (list.size() < 1) {
      noVideoLayout.setVisibility(View.VISIBLE);
    }
    else {

      noVideoLayout.setVisibility(View.GONE);
    }
  }

  /**
   * With a non-empty videos list it creates a fresh adapter over that same list, replacing any
   * previous static one. With a null or empty list it only shows the no-video layout, and adapter
   * and actionModeCallback keep their old values.
   */
  public static void setupList(SlideShowOutputFragment fragment) {


    if (videos != null && videos.size() > 0) {
      fragment.noVideoLayout.setVisibility(View.GONE);
      LinearLayoutManager llm = new LinearLayoutManager(fragment.context);
      fragment.recyclerView.setLayoutManager(llm);
      adapter = new SlideShowOutputAdapter(fragment.context, videos);
      fragment.recyclerView.setAdapter(adapter);
      adapter.longClickListener = new ItemSelectionListener(fragment);
      adapter.clickListener = new VideoOptionsClickListener(fragment);
      fragment.actionModeCallback = fragment.new ActionModeCallbackImpl();
    }
    else {
      fragment.noVideoLayout.setVisibility(View.VISIBLE);


    }
  }

  /**
   * Negative-button handler that leaves any action mode open; dismissDialogAndEnd2 performs the
   * same two steps.
   */
  public static void dismissDialogAndEnd(DialogInterface dialog, int which) {
    dialog.cancel();
    adapter.notifyDataSetChanged();
  }

  public static void dismissDialogAndEnd2(DialogInterface dialog, int which) {

    dialog.cancel();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    // Drop the shared adapter when it belongs to this view, so the activity is not kept alive.
    if (adapter != null && recyclerView != null && recyclerView.getAdapter() == adapter) {
      // The mode is finished while adapter is still set, because onDestroyActionMode clears
      // adapter.selectedItems.
      if (actionMode != null) {
        actionMode.finish();
      }
      recyclerView.setAdapter(null);
      adapter = null;
    }
    super.onDestroyView();
  }

}
