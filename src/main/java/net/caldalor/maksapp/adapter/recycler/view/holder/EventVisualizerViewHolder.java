package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CompetitionEventVisualizerListener;

/**
 * Competition row whose bar fills up while the content is being read or watched, over the time
 * after which the content's competition event is sent.
 */
public class EventVisualizerViewHolder extends RecyclerView.ViewHolder implements CompetitionEventVisualizerListener {
    private static final long EVENT_DURATION_MS = 5000L;

    public ProgressBar eventVisualizer;
    private ObjectAnimator animator;

    public EventVisualizerViewHolder(@NonNull View itemView, ProgressBar eventVisualizer) {
        super(itemView);

        this.eventVisualizer = eventVisualizer;
    }

    /**
     * Fills the bar; restart first empties it, otherwise a running fill goes on.
     */
    public void startVisualizer(boolean restart) {
        if (animator != null && animator.isRunning()) {
            if (!restart) {
                return;
            }
            animator.cancel();
        }
        if (restart) {
            eventVisualizer.setProgress(0);
        }
        animator = ObjectAnimator.ofInt(eventVisualizer, "progress", eventVisualizer.getProgress(), eventVisualizer.getMax());
        animator.setDuration(EVENT_DURATION_MS);
        animator.start();
    }

    @Override
    public void resetVisualizer() {
        startVisualizer(true);
    }
}
