/*
 * Opens a dialog that plays the video of the tapped row. On click it resolves the row's item from
 * the adapter, records it as the adapter's current item, and reaches the crop view through the
 * adapter's progress listener. The dialog's video view is stored on that crop view. The prepare,
 * completion and close handlers all receive that same callback.
 */
package garteto.adapter;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

import garteto.model.VideoItem;
import garteto.trimmer.DismissOnCompletionListener;
import garteto.trimmer.PreparedListener;
import garteto.trimmer.StopAndDismissClickListener;

/**
 * Keeps the view holder rather than a position, so the row's position is read when the click
 * happens, not when it was bound.
 */
public class PlayVideoClickListener implements View.OnClickListener {
    public final SelectedVideoAdapter adapter;
    public final SelectedVideoAdapter.SelectedVideoViewHolder holder;

    public PlayVideoClickListener(SelectedVideoAdapter adapter, SelectedVideoAdapter.SelectedVideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no progress listener there is no crop view to host playback, so the click does
        // nothing.
        if (adapter.progressListener == null) return;
        // The position is NO_POSITION while the holder is detached or awaiting layout, and can exceed the
        // list after removals, so both cases are dropped before indexing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || holder.getAdapterPosition() >= adapter.items.size())
            return;
        adapter.currentItem = adapter.items.get(holder.getAdapterPosition());

        VideoItem item = adapter.currentItem;
        holder.getAdapterPosition();
        // The progress listener must be a PreviewDialogHelper, or this cast throws
        // ClassCastException.
        VideoCropToMp3View.PreviewDialogHelper callback = (VideoCropToMp3View.PreviewDialogHelper) adapter.progressListener;
        VideoCropToMp3View cropView = callback.outer;

        // Plays the selected video in a square dialog
        Dialog dialog = new Dialog(VideoCropToMp3View.appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_play_dialog);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            // Copying keeps the window's existing attributes, so only width and height change when
            // they are set back below.
            params.copyFrom(dialog.getWindow().getAttributes());
        }
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cropView.secondaryVideoView = dialog.findViewById(R.id.videoViewFromMergeDialog);
        ViewGroup.LayoutParams layoutParams = cropView.secondaryVideoView.getLayoutParams();
        // Makes the player square at 80% of the screen width: a screenWidth of 1080 gives 864 by
        // 864 pixels, truncated by the int cast.
        layoutParams.height = layoutParams.width = (int) (cropView.screenWidth * 0.8);
        cropView.secondaryVideoView.setLayoutParams(layoutParams);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(params);
        }
        VideoView videoView = cropView.secondaryVideoView;
        if (videoView != null) {
            // If setting the source or listeners throws, a toast is shown and the dialog is
            // dismissed, returning before it is ever shown.
            try {
                videoView.setVideoURI(Uri.parse(item.path));
                cropView.secondaryVideoView.setOnPreparedListener(new PreparedListener(callback));
                cropView.secondaryVideoView.setOnCompletionListener(new DismissOnCompletionListener(callback, dialog));
                cropView.secondaryVideoView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(VideoCropToMp3View.appContext, "Error Playing Video", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
        }
        ((ImageView) dialog.findViewById(R.id.iv_closeVideoDialog)).setOnClickListener(new StopAndDismissClickListener(callback, dialog));
        dialog.show();
    }
}
