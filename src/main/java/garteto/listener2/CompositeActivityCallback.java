/*
 * Registers the composite activity as the slideshow adapter's selected-image listener; the class
 * keeps only that activity reference and overrides no methods.
 */
package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.CompositeActivity;

import garteto.adapter.SlideShowImageAdapter;

public class CompositeActivityCallback implements SlideShowImageAdapter.SelectedImageListener {

    public final CompositeActivity activity;

    public CompositeActivityCallback(CompositeActivity activity) {
        this.activity = activity;
    }

}
