package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.BilyonerFanzoneRecyclerAdapter;

import unnamed.RecyclerItemInfo;

/**
 * Home page fan-zone box: the fan-zone answer's banner image and its video strip, shown by a
 * nested BilyonerFanzoneRecyclerAdapter.
 */
public class HomePageBilyonerVideoBoxRowHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;

    public HomePageBilyonerVideoBoxRowHolder(View itemView, Context context, RecyclerView recyclerView, RecyclerItemInfo section) {
        super(itemView);

        this.recyclerView = recyclerView;
        // The context must be a FragmentActivity, as for the other nested strips of the home page.
        recyclerView.setAdapter(new BilyonerFanzoneRecyclerAdapter((FragmentActivity) context));
    }

    private BilyonerFanzoneRecyclerAdapter getAdapter() {
        return (BilyonerFanzoneRecyclerAdapter) recyclerView.getAdapter();
    }

    public void setHomepageBilyonerVideoBoxStaticImageData(Object data) {
        getAdapter().setStaticImageData(data);
    }

    public void setHomepageBilyonerVideoBoxVideosData(Object data) {
        getAdapter().setVideosData(data);
    }
}
