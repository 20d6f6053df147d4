/*
 * Adds a floating action button layer on top of the member screen. After the base content
 * connections, makeContentViewConnections reads a type and a click listener from the two hooks and
 * applies them through updateFloatingActionButton. The button is looked up once and cached, or
 * created when the layout lacks one and a visible type is requested. NONE or null hides it and
 * clears its listener, and a later call can switch the type while reusing the cached button.
 */
package net.caldalor.maksapp.activity.dedicated;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ViewIds;

/**
 * Shows a floating action button whose icon and action come from getFloatingActionButtonType and
 * getFloatingActionButtonOnClickListener. A layout without a floatingActionButton view gets one
 * added over its content, at the bottom end.
 */
public class FloatingActionButtonActivity extends MemberActivity {

    /**
     * Each value pairs a drawable with the content description read by accessibility services;
     * NONE has neither and stands for no button.
     */
    public enum FloatingActionButtonType {
        NONE(0, null),
        COMMENTS(android.R.drawable.sym_action_chat, "Yorumlar"),
        WRITE_COMMENT(android.R.drawable.ic_menu_edit, "Yorum yaz");

        private final int iconResId;
        private final String description;

        FloatingActionButtonType(int iconResId, String description) {
            this.iconResId = iconResId;
            this.description = description;
        }
    }

    private FloatingActionButton floatingActionButton;

    public FloatingActionButtonType getFloatingActionButtonType() {
        return FloatingActionButtonType.NONE;
    }

    public View.OnClickListener getFloatingActionButtonOnClickListener() {
        return null;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        updateFloatingActionButton(getFloatingActionButtonType(), getFloatingActionButtonOnClickListener());
    }

    protected void updateFloatingActionButton(FloatingActionButtonType type, View.OnClickListener listener) {
        if (floatingActionButton == null) {
            floatingActionButton = findViewById(ViewIds.floatingActionButton);
        }
        boolean shown = type != null && type != FloatingActionButtonType.NONE;
        // No button is created just to stay hidden.
        if (floatingActionButton == null && shown) {
            ViewGroup content = findViewById(android.R.id.content);
            // This is 16 dp in pixels, so density 2.0 gives 32 px on each side.
            int margin = Math.round(16 * getResources().getDisplayMetrics().density);
            // FrameLayout parameters are used because the activity's content root is a
            // FrameLayout; the gravity pins the button to the bottom end corner.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            params.setMargins(margin, margin, margin, margin);
            floatingActionButton = new FloatingActionButton(this);
            // Giving the new button the layout's id lets later lookups by that id find it.
            floatingActionButton.setId(ViewIds.floatingActionButton);
            content.addView(floatingActionButton, params);
        }
        if (floatingActionButton != null) {
            floatingActionButton.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                floatingActionButton.setImageResource(type.iconResId);
                floatingActionButton.setContentDescription(type.description);
            }
            // A hidden button keeps no listener, so its old action cannot fire.
            floatingActionButton.setOnClickListener(shown ? listener : null);
        }
    }
}
