package com.dallavan.musicplayer.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Song;

/** The player's shared state: the queue, what plays now and the play modes. */
public class PlayerState {
    public static final List<Song> queue = new ArrayList<>();
    /** Index of the current song in queue; -1 while nothing was chosen. */
    public static int queuePosition = -1;
    public static long currentSongId = -1;
    /** Queue indexes still to be played, in the order they will play. */
    public static final List<Integer> queuePositions = new ArrayList<>();
    public static long songListId = -1;
    public static int songType = 0;
    public static boolean shuffle;
    public static boolean repeatOne;
    public static boolean repeatAll;
    public static boolean isPaused = true;
    public static boolean queueActive;

    /**
     * Refills the pending order with every queue index but the current one: in play order from the
     * song after the current one (wrapping round) or, with shuffle on, shuffled.
     */
    public static void rebuildQueuePositions() {
        queuePositions.clear();
        int size = queue.size();
        for (int i = 1; i <= size; i++) {
            // Starts at the song after the current one and wraps round. For example, size 4 at
            // position 2 gives 3, 0, 1. At position -1 every index is taken. An empty queue never
            // reaches the modulo.
            int index = (queuePosition + i) % size;
            if (index >= 0 && index != queuePosition) {
                queuePositions.add(index);
            }
        }
        if (shuffle) {
            // Only the pending order is shuffled; the queue keeps its order.
            Collections.shuffle(queuePositions);
        }
    }
}
