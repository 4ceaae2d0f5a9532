package com.dallavan.musicplayer.fragment;

/**
 * Empty final class with no members.
 */
public final class PlaceholderAnchor {
}
