package com.dallavan.musicplayer.listener;

/**
 * Tap on a row's "more" button, given by its adapter position.
 */
public interface MoreClickListener {
    /**
     * Kept apart from ItemClickListener, so the two row callbacks cannot be swapped.
     */
    void onClick(int position);
}
