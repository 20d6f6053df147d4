/*
 * Row holder that owns a nested RecyclerView listing prizes, each with a Glide-loaded image and a
 * title. setRecyclerViewData reuses the list's PrizesRecyclerAdapter when one is attached, and
 * otherwise creates and attaches a new one. In both cases the adapter receives the raw data, and
 * its processData picks the prizes list out of that data. PrizesRecyclerAdapter is an inner class,
 * so each instance also holds a reference to the row holder that created it.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class BitexenPrizesRowHolder extends RecyclerView.ViewHolder
{
    /**
     * Must be a FragmentActivity for setRecyclerViewData to create an adapter.
     */
    private Context context;
    private RecyclerView recyclerView;

    public BitexenPrizesRowHolder(@NonNull View itemView, Context context, RecyclerView recyclerView)
    {
        super( itemView );
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public Context getContext()
    {
        return context;
    }

    public void setRecyclerViewData(Object data)
    {
        // When the list already has a PrizesRecyclerAdapter, only its data changes, and every item
        // is redrawn through notifyDataSetChanged.
        if (recyclerView.getAdapter() instanceof PrizesRecyclerAdapter)
        {
            PrizesRecyclerAdapter adapter = (PrizesRecyclerAdapter) recyclerView.getAdapter();
            adapter.setData( data );
            adapter.notifyDataSetChanged();
        }
        else
        {
            // With any other context, no adapter is attached and the data is dropped.
            if (context instanceof FragmentActivity)
            {
                PrizesRecyclerAdapter adapter = new PrizesRecyclerAdapter(( (FragmentActivity) context ));
                adapter.setData( data );
                recyclerView.setAdapter( adapter );
            }
        }
    }

    public class PrizesRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter
    {
        public PrizesRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
        {
            super( fragmentActivity, args );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            // The base class binds first. The prize image and title are filled in only for rows
            // created here as PrizeViewHolder.
            super.onBindViewHolder( viewHolder, position );

            Object itemData = getItemData( position );

            if (viewHolder instanceof PrizeViewHolder)
            {
                PrizeViewHolder prizeViewHolder = (PrizeViewHolder) viewHolder;
                com.bumptech.glide.Glide.with( prizeViewHolder.itemView )
                             .load( JsonUtils.getString( "prizeImageUrl", itemData ) )
                             .into( prizeViewHolder.imageView );

                prizeViewHolder.title.setText( JsonUtils.getString( "prizeTitle", itemData ) );
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder( parent, viewType );

            LayoutInflater layoutInflater = LayoutInflater.from( parent.getContext() );

            // View types the base class already handles keep the holder it created; all other
            // types become a prize row.
            if (!isPreDefinedViewWithViewType( viewType ))
            {
                View itemView = layoutInflater.inflate( LayoutRes.recycler_row_bitexen_prizes_item, parent, false );
                ImageView prizesImageSimpleDrawee = itemView.findViewById( ViewIds.prizesImageSimpleDrawee );
                TextView prizesTitle = itemView.findViewById( ViewIds.title );

                viewHolder = new PrizeViewHolder( itemView, prizesImageSimpleDrawee, prizesTitle );
            }

            return viewHolder;
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean successful, Object... otherData)
        {
            // Section, success flag and extra data are ignored; whatever the prizes key holds in
            // the raw data becomes the item list.
            return JsonUtils.getItemList( "prizes", data );
        }
    }

    public static class PrizeViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView title;

        public PrizeViewHolder(View itemView, ImageView imageView, TextView title)
        {
            super( itemView );
            this.imageView = imageView;
            this.title = title;
        }
    }

}
