package com.dallavan.musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and expands to the whole text when tapped (and back).
 */
public class KExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;
    private boolean expanded;

    /**
     * This is the only constructor, so the view is made from layouts.
     */
    public KExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        // This listener drives the toggle. Another setOnClickListener call would replace it.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
