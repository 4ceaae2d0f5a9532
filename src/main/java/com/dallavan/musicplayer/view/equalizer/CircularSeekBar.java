/*
 * Draws a dial whose value is an integer from 0 to MAX and lets the user drag it. A touch is
 * turned into an angle and then a step by progressAt, and the private setProgress clamps and
 * stores it, notifies the listener only when the value really changes, and then redraws. onDraw
 * turns the stored step back into a sweep angle for the arc and the pointer. The public
 * setProgress reports its changes as not coming from the user, and each touch gesture brackets its
 * changes between onStartTrackingTouch and onStopTrackingTouch.
 */
package com.dallavan.musicplayer.view.equalizer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round dial: an arc track, the progress arc over it and a pointer with a halo at the progress
 * end. Progress runs from 0 to MAX along a 270 degree arc opening at the bottom.
 */
public class CircularSeekBar extends View {

    /**
     * isFromUser is true for changes made by touch and false for changes made through the public
     * setProgress.
     */
    public interface OnCircularSeekBarChangeListener {
        void onProgressBarChanged(CircularSeekBar bar, int progress, boolean isFromUser);

        void onStartTrackingTouch(CircularSeekBar bar);

        void onStopTrackingTouch(CircularSeekBar bar);
    }

    /**
     * Twenty positions, 0 to 19; each step covers 270 / 19, about 14.2 degrees of arc.
     */
    private static final int MAX = 19;
    /**
     * Canvas angles grow clockwise from 3 o'clock, so 135 is lower left; with the 270 sweep the
     * arc ends at 45, lower right, leaving a 90 degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint circlePaint = arcPaint(Color.LTGRAY);
    private final Paint progressPaint = arcPaint(Color.BLUE);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Pixels per dp, used to scale the stroke widths and the pointer and halo sizes.
     */
    private final float density;
    private int progress;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeWidth(4 * density);
        pointerPaint.setColor(Color.BLUE);
        haloPaint.setColor(Color.BLUE);
        haloPaint.setAlpha(80);
    }

    private static Paint arcPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        return paint;
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    public void setPointerHaloColor(int color) {
        haloPaint.setColor(color);
        // setColor also replaces alpha, so the translucency of 80 out of 255 has to be set again
        // after it.
        haloPaint.setAlpha(80);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean fromUser) {
        // Clamp, then ignore repeats: setProgress(25) stores 19, and a second call with 25 changes
        // nothing and notifies no one.
        value = Math.max(0, Math.min(MAX, value));
        if (value == progress) return;
        progress = value;
        if (listener != null) listener.onProgressBarChanged(this, progress, fromUser);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float haloRadius = 12 * density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The halo radius is kept free around the arc so a pointer at the edge is not cut off;
        // content no wider than the halo's diameter draws nothing.
        float radius = size / 2f - haloRadius;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Example: progress 10 gives 270 * 10 / 19, about 142.1 degrees.
        float sweep = SWEEP_ANGLE * progress / MAX;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, circlePaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        // The pointer sits at the end of the sweep; progress 0 puts it at 135 degrees, lower left.
        double angle = Math.toRadians(START_ANGLE + sweep);
        float px = cx + (float) (radius * Math.cos(angle));
        float py = cy + (float) (radius * Math.sin(angle));
        canvas.drawCircle(px, py, haloRadius, haloPaint);
        canvas.drawCircle(px, py, haloRadius / 2f, pointerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as scroll containers from taking over the drag mid-gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // A tap jumps straight to the touched step instead of needing a drag.
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The progress whose pointer lies nearest the touch; the gap at the bottom snaps to an end. */
    private int progressAt(float x, float y) {
        // Angle of the touch from the centre of the whole view, in canvas degrees from -180 to
        // 180.
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Shifts so the arc's start is 0 and wraps into 0 to 360; adding 720 keeps the operand
        // positive before the remainder.
        double fromStart = (degrees - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            // In the bottom gap, 270 to 360, the nearer end wins: past 315 snaps to 0, otherwise
            // MAX; a touch straight down is 90 degrees, fromStart 315, giving MAX.
            return fromStart > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : MAX;
        }
        // A touch straight up gives atan2 -90, fromStart 135, so 135 / 270 * 19 = 9.5, rounded to
        // 10.
        return (int) Math.round(fromStart / SWEEP_ANGLE * MAX);
    }
}
