/*
 * Shows thumbnail bitmaps in a RecyclerView, with one video_thumb_item_layout row per bitmap. The
 * list only grows: addThumb appends and notifies, and onBindViewHolder puts the bitmap at the
 * row's position into that row's ImageView.
 */
package garteto.trimmer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbViewHolder> {
    public List<Bitmap> bitmaps = new ArrayList<>();
    public LayoutInflater inflater;
    
    public ThumbAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        holder.thumbImage.setImageBitmap(bitmaps.get(position));
    }
    
    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }
    
    @Override
    public int getItemCount() {
        return bitmaps.size();
    }
    
    /**
     * notifyDataSetChanged rebinds every row on each append, so ten thumbnails cause ten full
     * refreshes.
     */
    public void addThumb(Bitmap bitmap) {
        bitmaps.add(bitmap);
        notifyDataSetChanged();
    }
    
    
    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        
        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.thumb);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thumbImage.getLayoutParams();
            // Each image is one tenth of ThumbExtractor.thumbAreaWidth, so ten thumbnails fill the
            // strip; for example, an 896 px area gives 89 px per image. The cast requires the
            // thumb ImageView's parent in the item layout to be a LinearLayout.
            layoutParams.width = ThumbExtractor.thumbAreaWidth / 10;
            thumbImage.setLayoutParams(layoutParams);
        }
    }
    
}
