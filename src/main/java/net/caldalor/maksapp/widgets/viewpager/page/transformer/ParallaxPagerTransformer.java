package net.caldalor.maksapp.widgets.viewpager.page.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves one child view of each page at half the page's speed while the pages scroll.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {

    private static final float SPEED = 0.5f;

    private final int childViewId;

    public ParallaxPagerTransformer(int childViewId) {
        this.childViewId = childViewId;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        View child = page.findViewById(childViewId);
        if (child != null) {
            boolean visible = position > -1 && position < 1;
            child.setTranslationX(visible ? -position * page.getWidth() * SPEED : 0);
        }
    }
}
