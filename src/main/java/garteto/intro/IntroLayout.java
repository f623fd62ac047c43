/*
 * Wraps an inflated layout that holds an intro view and a progress view. The two-argument
 * constructor reads a background color and inflates the children into this frame; onFinishInflate
 * then looks them up, registers this object as the intro view's listener and waits for the first
 * layout pass to size the intro view to the progress view and paint the progress background.
 * setProgress forwards percentages to the progress view, and restoring saved state resets the
 * intro view and shows it again.
 */
package garteto.intro;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import is.vallelor.library.IntroView;
import is.vallelor.library.ProgressDownloadView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class IntroLayout extends FrameLayout implements IntroView.Listener {
    public ProgressDownloadView progressView;
    public IntroView introView;
    public int backgroundColor;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Relies on the constructor having already inflated the children into this frame;
        // findViewById returns null when no matching child exists.
        introView = findViewById(R.id.intro_view);
        introView.setListener(this);
        progressView = findViewById(R.id.progress_download_view);

        // Wait for the progress view to be laid out
        progressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering on the first callback makes the resize run once instead of on
                // every later layout pass.
                progressView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Match the intro view's size to the progress view
                ViewGroup.LayoutParams params = introView.getLayoutParams();
                params.width = progressView.getWidth();
                params.height = progressView.getHeight();
                introView.setLayoutParams(params);
                progressView.setBackgroundColor(backgroundColor);
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        introView.reset();
        introView.setVisibility(VISIBLE);
    }

    public void setProgress(final float progress) {
        progressView.setPercentage(progress);
    }

    public IntroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = getResources().getColor(R.color.orange_salmon);
        LayoutInflater.from(context).inflate(R.layout.elastic_download_view, this, true);
    }
}
