package com.dallavan.musicplayer.ads

/**
 * Where a collapsible banner anchors; NONE is the default when callers pass nothing.
 */
enum class CollapsiblePosition {
    TOP,
    BOTTOM,
    NONE
}
