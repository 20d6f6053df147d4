/*
 * Plain row holder that keeps the streak game box's views in public fields for the adapter's bind
 * step; it holds no data or logic of its own.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuhart.stepview.StepView;

/**
 * Streak game box of the home page: title, subtitle, the streak's steps and the prize image
 * (HomePageNewsRecyclerAdapter.onBindStreakGameInfoViewHolder binds it).
 */
public class StreakGameInfoRowHolder extends RecyclerView.ViewHolder {
    public TextView titleTextView;
    public TextView subtitleTextView;
    /**
     * StepView from the com.shuhart.stepview library shows the streak's steps; the arrow beside it
     * is a separate ImageView that is bound on its own.
     */
    public StepView stepView;
    public ImageView stepViewArrowImageView;
    public ImageView prizeImageView;

    public StreakGameInfoRowHolder(View itemView, Context context, TextView titleTextView, TextView subtitleTextView,
                                   StepView stepView, ImageView stepViewArrowImageView, ImageView prizeImageView) {
        super(itemView);

        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.stepView = stepView;
        this.stepViewArrowImageView = stepViewArrowImageView;
        this.prizeImageView = prizeImageView;
    }
}
