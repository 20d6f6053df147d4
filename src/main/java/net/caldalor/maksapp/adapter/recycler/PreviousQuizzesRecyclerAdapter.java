/*
 * Shows past quizzes as rows holding a title and a date, with alternating backgrounds on those
 * rows. processData is not overridden, so item lists come from the base class. onCreateViewHolder
 * builds a RowViewHolder for any view type the base does not predefine, and onBindViewHolder fills
 * it from the item at that position.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class PreviousQuizzesRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;

        public RowViewHolder(@NonNull View itemView, TextView title, TextView date) {
            super(itemView);

            this.title = title;
            this.date = date;
        }
    }

    public PreviousQuizzesRecyclerAdapter(FragmentActivity fragmentActivity, Object... adapterParams) {
        super(fragmentActivity, adapterParams);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        // Exact class match, so only quiz rows alternate and predefined base-class views keep
        // their own background.
        return viewHolderClass.equals(PreviousQuizzesRecyclerAdapter.RowViewHolder.class);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The item is fetched for every holder but used only when the holder is a quiz row.
        Object data = getItemData(position);

        if (holder instanceof PreviousQuizzesRecyclerAdapter.RowViewHolder) {
            PreviousQuizzesRecyclerAdapter.RowViewHolder _holder = (PreviousQuizzesRecyclerAdapter.RowViewHolder) holder;

            _holder.title.setText(JsonUtils.getString("title", data));
            _holder.date.setText(JsonUtils.getString("date", data));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Predefined view types keep the base class's holder; every other type becomes a quiz row
        // inflated from recycler_row_previous_quiz.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View view = layoutInflater.inflate(LayoutRes.recycler_row_previous_quiz, parent, false);

            TextView title = view.findViewById(ViewIds.title);
            TextView date = view.findViewById(ViewIds.date);

            holder = new PreviousQuizzesRecyclerAdapter.RowViewHolder(view, title, date);
        }

        return holder;
    }
}
