/*
 * Subclass of AppCompat's SwitchCompat with no added behaviour; both constructors hand their
 * arguments to the parent, for code and XML inflation.
 */
package com.dallavan.musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the app's dialogs.
 */
public class MySwitch extends SwitchCompat {

    public MySwitch(Context context) {
        super(context);
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
