/*
 * Applies a tap on a compression resolution row to VideoCompressActivity, which it reaches through
 * the VideoGridCallback set as the adapter's selectionListener. The row index picks both the
 * bitrate and the resolution label, so those lists must keep the same order as the adapter's rows.
 */
package garteto.adapter;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCompressActivity;

import garteto.listener2.VideoGridCallback;

public class VideoCompressClickListener implements View.OnClickListener {
    public final CompressionResolutionAdapter adapter;
    public final CompressionResolutionAdapter.ResolutionViewHolder holder;

    public VideoCompressClickListener(CompressionResolutionAdapter adapter, CompressionResolutionAdapter.ResolutionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionListener == null) return;

        int index = holder.getAdapterPosition();
        // -1 is NO_POSITION, returned for a holder that has been removed or is waiting for layout.
        if (index == -1) return;
        VideoCompressActivity activity = ((VideoGridCallback) adapter.selectionListener).activity;
        activity.selectedBitrate = activity.bitrateOptions[index];
        activity.selectedResolution = activity.resolutionLabels.get(index);
        // Both activity fields are written before selectedPosition changes and the adapter is
        // notified.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }
}
