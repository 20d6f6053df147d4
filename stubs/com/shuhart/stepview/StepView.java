// Stands in for shuhart's StepView (not served by any registry): numbered step circles joined by lines.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int stepCount;
    private int currentStep;
    private boolean done;
    private int selectedTextColor = Color.WHITE;
    private int nextTextColor = Color.BLACK;
    private static final int SELECTED_CIRCLE_COLOR = 0xFF3F51B5;
    private static final int NEXT_CIRCLE_COLOR = Color.LTGRAY;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public int getStepCount() {
        return stepCount;
    }

    public State getState() {
        return new State();
    }

    /** Marks the steps before it done and selects it. */
    public void go(int step, boolean animate) {
        // The animate argument is ignored in this stub, so the new step is drawn at once; the
        // library's StepView animates the move to the new step when animate is true.
        currentStep = Math.max(0, Math.min(step, stepCount - 1));
        done = false;
        invalidate();
    }

    /** Marks every step, the selected one too, as done. */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount <= 0) return;
        float radius = 12 * density;
        float left = getPaddingLeft() + radius;
        float span = getWidth() - getPaddingRight() - radius - left;
        float gap = stepCount > 1 ? span / (stepCount - 1) : 0;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < stepCount; i++) {
            boolean reached = done || i <= currentStep;
            float cx = stepCount > 1 ? left + i * gap : getWidth() / 2f;
            circlePaint.setColor(reached ? SELECTED_CIRCLE_COLOR : NEXT_CIRCLE_COLOR);
            if (i > 0) {
                circlePaint.setStrokeWidth(2 * density);
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, circlePaint);
            }
            canvas.drawCircle(cx, cy, radius, circlePaint);
            textPaint.setColor(reached ? selectedTextColor : nextTextColor);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    /** The view's settings, applied by commit(). */
    public class State {
        private int steps = stepCount;
        private int selectedText = selectedTextColor;
        private int nextText = nextTextColor;

        public State stepsNumber(int steps) {
            this.steps = steps;
            return this;
        }

        public State selectedTextColor(int color) {
            this.selectedText = color;
            return this;
        }

        public State nextTextColor(int color) {
            this.nextText = color;
            return this;
        }

        /** The steps are rebuilt, with the first one selected. */
        public void commit() {
            stepCount = Math.max(0, steps);
            selectedTextColor = selectedText;
            nextTextColor = nextText;
            currentStep = 0;
            done = false;
            requestLayout();
            invalidate();
        }
    }
}
