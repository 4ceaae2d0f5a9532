/*
 * Keeps one shared Visualizer bound to a single audio session and forwards each FFT capture to the
 * registered mini view. start builds a new Visualizer only when none is held or the session id
 * differs, then enables it; stop just disables it, so a later start for the same session reuses
 * it; release frees it and forgets the session. A failure anywhere in start is logged and leaves
 * nothing held.
 */
package com.dallavan.musicplayer.visualizer;

import android.media.audiofx.Visualizer;

import com.dallavan.musicplayer.utils.DebugLog;

/**
 * Holds one android.media.audiofx.Visualizer on the player's audio session while the service
 * plays, and hands its FFT bytes to the mini view.
 */
public class VisualizerManager {
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each make one.
     */
    private static VisualizerManager instance;

    private Visualizer visualizer;
    /**
     * -1 marks that no session is held; release resets it so the next start always builds afresh.
     */
    private int sessionId = -1;
    private VisualizerMiniView miniView;

    public static synchronized VisualizerManager getInstance() {
        if (instance == null) {
            instance = new VisualizerManager();
        }
        return instance;
    }

    public void setMiniView(VisualizerMiniView view) {
        miniView = view;
    }

    /** Captures the given audio session; called by PlaybackService when playback starts. */
    public void start(int audioSessionId) {
        try {
            if (visualizer == null || sessionId != audioSessionId) {
                // Frees the Visualizer of an earlier session before binding to the new one.
                release();
                visualizer = new Visualizer(audioSessionId);
                sessionId = audioSessionId;
                // Smallest capture size the device allows, which keeps each FFT array short.
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
                // Capture is requested at half the maximum rate with waveform off and FFT on, so
                // only onFftDataCapture receives data.
                visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                    }

                    @Override
                    public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                        // The view may not be registered yet, or may have been cleared with null.
                        if (miniView != null) {
                            miniView.setBytes(fft);
                        }
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
            }
            visualizer.setEnabled(true);
        } catch (Exception e) {
            DebugLog.log("VisualizerManager", "visualizer unavailable: " + e);
            // Drops a half-built Visualizer so the next start tries again from scratch.
            release();
        }
    }

    public void stop() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        sessionId = -1;
    }
}
