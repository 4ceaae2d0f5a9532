package com.dallavan.musicplayer.visualizer;

import android.content.Context;
import android.util.AttributeSet;

/** The full-screen visualizer of fragment_visuslizer: the same bars, drawn large. */
public class VisualizerFullView extends VisualizerMiniView {
    /**
     * Adds no drawing of its own; all of it comes from VisualizerMiniView.
     */
    public VisualizerFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
