/*
 * Supplies a View's outline by delegating to the OutlineShape held by an OutlineHolder. The
 * holder's shape is read afresh on every getOutline call, so replacing it takes effect on the next
 * outline query.
 */
package garteto.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineProviderAdapter extends ViewOutlineProvider
{
    public final OutlineHolder holder;
    
    public OutlineProviderAdapter(final OutlineHolder holder) {
        this.holder = holder;
    }
    
    @Override
    @TargetApi(21)
    public void getOutline(final View view, final Outline outline) {
        OutlineShape shape;
        if ((shape = this.holder.shape) != null) {
            shape.getOutline(outline);
        }
        else {
            // With no shape, alpha 0 makes the outline fully transparent, so the view casts no
            // shadow.
            outline.setAlpha(0.0f);
        }
    }
}
