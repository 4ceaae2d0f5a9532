/*
 * Keeps the last byte array it was handed and, on each draw, samples up to 32 evenly spaced bytes,
 * drawing each as a bar whose height is the byte's magnitude over 128.
 */
package com.dallavan.musicplayer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the audio bytes it is given as vertical bars. */
public class VisualizerMiniView extends View {
    private static final int BAR_COUNT = 32;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] bytes;

    public VisualizerMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
        // postInvalidate can be called off the UI thread, as from a capture callback.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null || bytes.length == 0) {
            return;
        }
        int bars = Math.min(BAR_COUNT, bytes.length);
        float barWidth = (float) getWidth() / bars;
        // Example: 512 bytes and 32 bars give step 16, sampling bytes 0, 16, up to 496.
        int step = bytes.length / bars;
        for (int i = 0; i < bars; i++) {
            // Magnitude from 0 to 1: -128 gives full height, 64 gives half.
            float level = Math.abs(bytes[i * step]) / 128f;
            float top = getHeight() * (1 - level);
            // One pixel inset on each side leaves a gap between neighbouring bars.
            canvas.drawRect(i * barWidth + 1, top, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
