/*
 * Draws a score gauge from a SesameModel: each score band as an arc segment on a 240-degree
 * circle, a yellow dot at the user's score, and the score with its texts stacked in the centre.
 * All sizes come from the smaller side of the view, and until setDataModel supplies a model onDraw
 * paints only the background.
 */
package com.fentatec.used.support.view.zmxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fentatec.used.support.view.zmxy.bean.SesameItemModel;
import com.fentatec.used.support.view.zmxy.bean.SesameModel;

/**
 * 芝麻分面板：分数段组成的圆弧，当前分数的指示点，中间显示分数、评价和文字
 */
public class SesameCreditPanel extends View {

    /**
     * Canvas angles start at three o'clock and grow clockwise, so the gauge runs from 150 to 390
     * degrees with its gap at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private SesameModel dataModel;

    public SesameCreditPanel(Context context) {
        this(context, null);
    }

    public SesameCreditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x2e, 0x9c, 0xd6));
    }

    public void setDataModel(SesameModel dataModel) {
        this.dataModel = dataModel;
        invalidate();
    }

    /** 分数在圆弧上的角度 */
    private float angleOf(int score) {
        // Example: range 350 to 950 and score 650 give 150 + 240 * 300 / 600 = 270, the top of the
        // circle. Scores outside the range are clamped to its ends, and an empty range counts as 1
        // so the division never hits zero.
        int range = Math.max(1, dataModel.getTotalMax() - dataModel.getTotalMin());
        int clamped = Math.min(Math.max(score, dataModel.getTotalMin()), dataModel.getTotalMax());
        return START_ANGLE + SWEEP_ANGLE * (clamped - dataModel.getTotalMin()) / range;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataModel == null) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 30;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // With a 300 by 300 view, stroke is 10 and radius 130, so the dot, whose radius equals the
        // stroke, ends 10 pixels inside the edge.
        float radius = size / 2 - stroke * 2;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        int i = 0;
        for (SesameItemModel item : dataModel.getSesameItemModels()) {
            // Band alpha steps through 120, 145, 170, 195, 220 and 245, then repeats, so
            // neighbouring bands differ.
            arcPaint.setColor(Color.argb(120 + 25 * (i++ % 6), 255, 255, 255));
            float from = angleOf(item.getMin());
            canvas.drawArc(arcRect, from, angleOf(item.getMax()) - from, false, arcPaint);
        }
        double angle = Math.toRadians(angleOf(dataModel.getUserTotal()));
        arcPaint.setColor(Color.YELLOW);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), stroke, arcPaint);

        // Text sizes and offsets are fractions of size, so the layout scales with the view.
        textPaint.setTextSize(size / 14);
        drawText(canvas, dataModel.getTopText(), cx, cy - size / 6);
        textPaint.setTextSize(size / 5);
        canvas.drawText(String.valueOf(dataModel.getUserTotal()), cx, cy + size / 20, textPaint);
        textPaint.setTextSize(size / 12);
        drawText(canvas, dataModel.getAssess(), cx, cy + size / 6);
        textPaint.setTextSize(size / 18);
        drawText(canvas, dataModel.getFirstText(), cx, cy + size / 4);
        drawText(canvas, dataModel.getFourText(), cx, cy + size / 3);
    }

    private void drawText(Canvas canvas, String text, float x, float y) {
        if (text != null) {
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
