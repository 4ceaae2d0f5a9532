/*
 * Subclass of the sliding-up panel library's layout that adds no behaviour; each of its three
 * constructors passes straight to the parent, so it can be built in code or inflated from XML.
 */
package com.dallavan.musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The home screen's sliding player panel.
 */
public class MySlidingUpPanelLayout extends SlidingUpPanelLayout {

    public MySlidingUpPanelLayout(Context context) {
        super(context);
    }

    public MySlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
