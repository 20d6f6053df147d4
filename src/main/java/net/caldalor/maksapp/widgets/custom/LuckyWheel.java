/*
 * The slices are drawn by onDraw, while the wheel and needle images are child views loaded by
 * Glide. wheelRotation is the one shared angle: the spin animator writes it through
 * setWheelRotation, which turns the wheel image and redraws the slices so that both stay aligned.
 * A spin computes its end angle from the target's place among the items and tells the listener
 * when it starts and when it stops. Detaching from the window cancels a running spin without
 * telling the listener.
 */
package net.caldalor.maksapp.widgets.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.LuckyWheelItem;
import unnamed.LuckyWheelListener;

/**
 * Prize wheel. The items are its slices, laid clockwise from the needle at the top, each
 * lengthInDegree wide and labelled with its value; a wheel image, if given, is drawn over them
 * and turns with them. A spin picks its target by weight, turns several times and stops with the
 * target's middle under the needle.
 */
public class LuckyWheel extends FrameLayout {

    /**
     * The wheel only stores the type given to the last spin, for getLastSpinType.
     */
    public enum SpinType {
        STANDART("standart"),
        REWARDED_AD("rewarded_ad");

        private final String typeString;

        SpinType(String typeString) {
            this.typeString = typeString;
        }

        public String getTypeString() {
            return typeString;
        }
    }

    private static final long SPIN_DURATION_MS = 5000;
    private static final int FULL_TURNS = 5;
    /**
     * Slice i takes color i modulo 6, so the seventh slice repeats the first color.
     */
    private static final int[] SLICE_COLORS = {0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFFFB8C00};

    private final List<LuckyWheelItem> items = new ArrayList<>();
    private final ImageView wheelImage;
    private final ImageView needleImage;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();
    private final Random random = new Random();

    private LuckyWheelListener listener;
    private SpinType lastSpinType;
    private ValueAnimator spinAnimator;
    /**
     * Degrees clockwise; brought back into 0..360 at the end of each spin and grows past 360
     * during one.
     */
    private float wheelRotation;

    public LuckyWheel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this no slice would be drawn.
        setWillNotDraw(false);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp turned into pixels with the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        wheelImage = new ImageView(context);
        addView(wheelImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        needleImage = new ImageView(context);
        addView(needleImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setNeedleImageURI(String uri) {
        Glide.with(this).load(uri).into(needleImage);
    }

    public void setWheelImageURI(String uri) {
        Glide.with(this).load(uri).into(wheelImage);
    }

    public void addItem(LuckyWheelItem item) {
        items.add(item);
        invalidate();
    }

    public void setListener(LuckyWheelListener listener) {
        this.listener = listener;
    }

    public SpinType getLastSpinType() {
        return lastSpinType;
    }

    /**
     * Does nothing while a spin runs or when the wheel has no items.
     */
    public void spinWheelWithWeightedRandomTarget(SpinType spinType) {
        LuckyWheelItem target = weightedRandomItem();
        if (target == null || (spinAnimator != null && spinAnimator.isRunning())) {
            return;
        }
        lastSpinType = spinType;
        float targetMiddle = startDegreeOf(target) + target.getLengthInDegree() / 2f;
        // Example: slices 90, 90 and 180 wide with the second as target: its start is 90 and its
        // middle 135, so turn is 225, and turning clockwise by 225 carries 135 to 360, under the
        // needle. The double modulo keeps turn in 0..360 when the middle is 0 or past 360.
        float turn = ((360 - targetMiddle) % 360 + 360) % 360;
        // Rounds the current angle down to whole turns, then adds five turns and the offset; from
        // 100 with turn 225 this gives 0 + 1800 + 225 = 2025, so where the wheel stops depends
        // only on turn.
        float endRotation = wheelRotation - (wheelRotation % 360) + FULL_TURNS * 360 + turn;
        if (listener != null) {
            listener.luckyWheelStartedToSpinWitTarget(target);
        }
        spinAnimator = ValueAnimator.ofFloat(wheelRotation, endRotation);
        spinAnimator.setDuration(SPIN_DURATION_MS);
        // The wheel slows down as it nears the target.
        spinAnimator.setInterpolator(new DecelerateInterpolator());
        spinAnimator.addUpdateListener(animation -> setWheelRotation((float) animation.getAnimatedValue()));
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The same position reduced to 0..360 (2025 becomes 225), so the next spin starts
                // from a small angle.
                setWheelRotation(endRotation % 360);
                if (listener != null) {
                    listener.luckyWheelStoppedToSpinWitTarget(target);
                }
            }
        });
        spinAnimator.start();
    }

    private void setWheelRotation(float rotation) {
        wheelRotation = rotation;
        wheelImage.setRotation(rotation);
        invalidate();
    }

    /**
     * Negative weights count as zero. With weights 1 and 3 the total is 4: pick 0 returns the
     * first item and picks 1 to 3 the second. When every weight is zero each item is equally
     * likely, and with no items the result is null.
     */
    private LuckyWheelItem weightedRandomItem() {
        int totalWeight = 0;
        for (LuckyWheelItem item : items) {
            totalWeight += Math.max(item.getWeight(), 0);
        }
        if (totalWeight == 0) {
            return items.isEmpty() ? null : items.get(random.nextInt(items.size()));
        }
        int pick = random.nextInt(totalWeight);
        for (LuckyWheelItem item : items) {
            pick -= Math.max(item.getWeight(), 0);
            if (pick < 0) {
                return item;
            }
        }
        return null;
    }

    /**
     * Degrees clockwise from the needle to the item's first edge, before any rotation.
     */
    private float startDegreeOf(LuckyWheelItem target) {
        float start = 0;
        for (LuckyWheelItem item : items) {
            // Compares by identity, so if one item object is added twice its first place sets the
            // start.
            if (item == target) {
                break;
            }
            start += item.getLengthInDegree();
        }
        return start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        wheelBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.save();
        // Rotating the canvas turns the slices and labels with the wheel image.
        canvas.rotate(wheelRotation, centerX, centerY);
        // Canvas angles start at three o'clock and grow clockwise, so -90 puts the first slice's
        // edge at the top, under the needle.
        float start = -90;
        for (int i = 0; i < items.size(); i++) {
            LuckyWheelItem item = items.get(i);
            slicePaint.setColor(SLICE_COLORS[i % SLICE_COLORS.length]);
            canvas.drawArc(wheelBounds, start, item.getLengthInDegree(), true, slicePaint);
            // The label is centred at the slice's middle angle, 65% of the radius from the centre.
            double middle = Math.toRadians(start + item.getLengthInDegree() / 2f);
            canvas.drawText(String.valueOf(item.getValue()), centerX + (float) Math.cos(middle) * radius * 0.65f,
                    centerY + (float) Math.sin(middle) * radius * 0.65f, textPaint);
            start += item.getLengthInDegree();
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinAnimator != null) {
            // cancel() calls onAnimationEnd, so the listeners are removed first to keep a detached
            // wheel from reporting a stop.
            spinAnimator.removeAllListeners();
            spinAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
