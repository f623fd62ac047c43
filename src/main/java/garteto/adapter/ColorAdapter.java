/*
 * Shows a strip of color swatches and marks the one at selectedIndex with a bouncing check, or
 * with a bouncing none image for row 0. Row 0 stands for no color and is hidden entirely while
 * isFirstFixed is true. Taps go through ColorClickListener, which reports the color, moves
 * selectedIndex and rebinds every row.
 */
package garteto.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.core.content.ContextCompat;
import garteto.audioload.DampedCosineInterpolator;

public class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Integer> colors;
    public ColorPickListener listener;
    /**
     * Starts at 1, the first swatch after the no-color entry at row 0.
     */
    public int selectedIndex = 1;
    /**
     * While true, row 0 and all of its views are hidden whatever the selection.
     */
    public boolean isFirstFixed = true;

    public interface ColorPickListener {
        void onColorChanged(int color, int colorPos);
    }

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    /**
     * Rebinds every row, because both the old and the new selected row change.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder h = (ColorViewHolder) viewHolder;

        // Row 0 shows the bouncing noneImage in place of the check, row 1's check is tinted black,
        // and other selected rows keep the untinted check.
        if (selectedIndex == position) {
            h.selectedImage.setVisibility(View.VISIBLE);
            h.selectedImage.clearColorFilter();
            if (position == 0) {
                h.selectedImage.setVisibility(View.GONE);
                animateView(h.noneImage);
            } else if (position == 1) {
                h.selectedImage.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
            }
            animateView(h.selectedImage);
        } else {
            // Unselected rows drop the check, and all but row 0 drop noneImage; the block below
            // sets row 0's noneImage.
            h.selectedImage.setVisibility(View.GONE);
            if (position != 0) {
                h.noneImage.setVisibility(View.GONE);
            }
        }

        // Runs after the selection block, so it overrides any visibility that block set for row 0.
        if (isFirstFixed && position == 0) {
            h.noneImage.setVisibility(View.GONE);
            h.selectedImage.setVisibility(View.GONE);
            h.colorImage.setVisibility(View.GONE);
            h.cardView.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                h.noneImage.setVisibility(View.VISIBLE);
            }
            h.colorImage.setVisibility(View.VISIBLE);
            h.cardView.setVisibility(View.VISIBLE);
        }

        h.colorImage.setBackgroundColor(colors.get(position));
        h.cardView.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_adapter_item, parent, false);
        return new ColorViewHolder(view);
    }

    public final void animateView(ImageView view) {
        // Keeps the btn_more_bounce animation but sets its duration to 500 ms and its interpolator
        // to a DampedCosineInterpolator built from 2.0 and 5.0.
        Animation bounce = AnimationUtils.loadAnimation(context, R.anim.btn_more_bounce);
        bounce.setDuration((long) 500.0);

        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(2.0, 5.0);
        bounce.setInterpolator(interpolator);

        view.startAnimation(bounce);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage, noneImage, selectedImage;
        public CardView cardView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            colorImage = itemView.findViewById(R.id.stickerImg);
            noneImage = itemView.findViewById(R.id.stickerNone);
            selectedImage = itemView.findViewById(R.id.iv_selected);
        }
    }
}
