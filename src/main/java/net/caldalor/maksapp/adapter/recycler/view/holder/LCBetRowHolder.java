/*
 * Row holder for one live commentary bet. The caller sets the title view, and the bet's odds fill
 * a nested OddRecyclerAdapter. That adapter is created in the constructor for the live commentary
 * location and refilled by setRecyclerViewData.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.OddRecyclerAdapter;

import unnamed.ItemList;

/**
 * A bet of the live commentary: its title over a horizontal list of its odds.
 */
public class LCBetRowHolder extends RecyclerView.ViewHolder {

    public TextView title;
    private final RecyclerView recyclerView;

    public LCBetRowHolder(@NonNull View itemView, Context context, TextView title, RecyclerView recyclerView) {
        super(itemView);
        this.title = title;
        this.recyclerView = recyclerView;
        // context must be a FragmentActivity, or the cast throws when the row is created.
        recyclerView.setAdapter(new OddRecyclerAdapter((FragmentActivity) context, OddRecyclerAdapter.ODD_RECYCLER_LOCATION_LC_BETS));
    }

    public void setRecyclerViewData(ItemList odds) {
        OddRecyclerAdapter adapter = (OddRecyclerAdapter) recyclerView.getAdapter();
        adapter.setData(odds);
        // A full redraw, because each recycled row may now hold a different bet's odds.
        adapter.notifyDataSetChanged();
    }
}
