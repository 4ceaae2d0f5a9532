package com.dallavan.musicplayer.listener;

/**
 * Tap on a list row, given by its adapter position.
 */
public interface ItemClickListener {
    /**
     * Kept apart from MoreClickListener, so the two row callbacks cannot be swapped.
     */
    void onClick(int position);
}
