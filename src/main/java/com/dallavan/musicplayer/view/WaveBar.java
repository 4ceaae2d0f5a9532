package com.dallavan.musicplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.recorder.music.mp3.musicplayer.pro.R;

/**
 * Three bars marking the playing row; they move while playing and stand still otherwise.
 */
public class WaveBar extends View {

    private static final int BARS = 3;
    private static final long FRAME_MS = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int frame;

    public WaveBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three bars and two gaps of equal width make five widths. For example, a width of 50
        // gives 10 each, with bars at 0, 20 and 40.
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // Each bar's height steps through a quarter turn per frame, out of phase with the others.
            float level = playing ? 0.3f + 0.7f * Math.abs((float) Math.sin((frame + i * 2) * Math.PI / 4)) : 0.5f;
            float left = i * barWidth * 2;
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
        // Redraws every 150 ms only while playing. After setPlaying(false) the next draw stops the
        // loop, and bars at rest sit at half height.
        if (playing) {
            frame++;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
