/*
 * A view holder whose RowHolder hooks for binding, creating and recycling all do nothing, so
 * subclasses override only the hooks they need; the nested ViewWrapper just keeps a final
 * reference to one view.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder.transparent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RowHolder;

public class EmptyRowHolder extends RecyclerView.ViewHolder implements RowHolder {

    public EmptyRowHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBindViewHolder(Object data) {}

    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Gives no holder at all; code reaching this hook through a RowHolder receives null unless
        // a subclass overrides it.
        return null;
    }

    @Override
    public void onRecycleViewHolder() {}

    public abstract static class ViewWrapper {

        public final View view;

        public ViewWrapper(View view) {
            this.view = view;
        }
    }
}
