/*
 * Turns a click on any view it is attached to into a call that shows the composite dialog for the
 * activity it was built with.
 */
package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.CompositeActivity;

public class CompositeClickListener implements View.OnClickListener {
    
    public final CompositeActivity activity;
    
    public CompositeClickListener(CompositeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        CompositeActivity.showCompositeDialog(activity);
    }
}
