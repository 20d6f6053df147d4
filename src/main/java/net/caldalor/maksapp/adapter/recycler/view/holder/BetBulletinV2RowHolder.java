/*
 * Row holder for one bet bulletin match. The caller fills the text and image views, while the
 * match's odds go to a nested RecyclerView. That list's OddRecyclerAdapter is created once in the
 * constructor and refilled through setRecyclerViewData.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.OddRecyclerAdapter;

import unnamed.ItemList;

/**
 * A match of the bet bulletin: league, teams, live/king marks, bet count and a horizontal list of
 * its odds.
 */
public class BetBulletinV2RowHolder extends RecyclerView.ViewHolder {

    public TextView leagueAbbreviation;
    public TextView teamNames;
    public ImageView kingBet;
    public ImageView liveBet;
    public TextView totalBet;
    private final RecyclerView recyclerView;

    public BetBulletinV2RowHolder(@NonNull View itemView, Context context, TextView leagueAbbreviation, TextView teamNames,
                                  ImageView kingBet, ImageView liveBet, TextView totalBet, RecyclerView recyclerView) {
        super(itemView);
        this.leagueAbbreviation = leagueAbbreviation;
        this.teamNames = teamNames;
        this.kingBet = kingBet;
        this.liveBet = liveBet;
        this.totalBet = totalBet;
        this.recyclerView = recyclerView;
        // The cast needs context to be a FragmentActivity; any other context throws
        // ClassCastException when the row is created.
        recyclerView.setAdapter(new OddRecyclerAdapter((FragmentActivity) context, OddRecyclerAdapter.ODD_RECYCLER_LOCATION_BET_BULLETIN_V2));
    }

    /**
     * bets: the match's bet types, each with its "odd" list.
     */
    public void setRecyclerViewData(ItemList bets) {
        // Relies on the adapter set in the constructor; if another adapter replaced it on the
        // nested list, this cast would fail.
        OddRecyclerAdapter adapter = (OddRecyclerAdapter) recyclerView.getAdapter();
        adapter.setData(bets);
        // Redraws the whole odds list, because the new list can differ in length and order from
        // the match this recycled row showed before.
        adapter.notifyDataSetChanged();
    }
}
