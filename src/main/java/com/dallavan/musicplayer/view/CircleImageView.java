/*
 * Subclasses the hdodenhof CircleImageView and adds nothing of its own. Its three constructors
 * pass the code, XML-inflation and default-style arguments straight to the library view.
 */
package com.dallavan.musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round album art, drawn by the hdodenhof circle image view.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
