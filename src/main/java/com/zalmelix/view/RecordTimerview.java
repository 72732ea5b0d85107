/*
 * Draws recording progress as an arc over a full ring. Callers set the maximum and the current
 * value, and each setter invalidates the view so that onDraw recomputes the sweep from the two.
 * The drawing inset keeps the stroke inside the view's bounds.
 */
package com.zalmelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalmelix.team731.R;

/**
 * A ring over a track, filled clockwise from the top by value / maxValue.
 */
public class RecordTimerview extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 1 so that onDraw's sweep stays finite before setMaxValue is called.
     */
    private int maxValue = 1;
    private int value;

    public RecordTimerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; at density 2 this gives 16 px.
        float width = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(getResources().getColor(R.color.recordTrack));
        // Copies the style, stroke width and anti-alias flag from the track so the two circles
        // line up; only the color differs.
        ringPaint.set(trackPaint);
        ringPaint.setColor(getResources().getColor(R.color.recordRing));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the stroke lies outside the path, so insetting by half the width keeps the whole
        // ring visible.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise. For example, value 15 with
        // maxValue 60 gives 360 * 15 / 60 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * value / maxValue, false, ringPaint);
    }
}
