/*
 * Row holder that owns a nested RecyclerView of token icons, each an image loaded by Glide from
 * the item's tokenImage value. setRecyclerViewData hands the raw data to the list's
 * TokensRecyclerAdapter, creating and attaching one when none is present. processData then
 * extracts the tokens list from that data. The flow mirrors the prizes row but binds only an icon.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class BitexenTokensRowHolder extends RecyclerView.ViewHolder
{
    /**
     * Needed as a FragmentActivity to build the adapter, and returned to callers through
     * getContext.
     */
    private Context context;
    private RecyclerView recyclerView;

    public BitexenTokensRowHolder(@NonNull View itemView, Context context, RecyclerView recyclerView)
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
        // An attached TokensRecyclerAdapter is kept, and after the data swap it is refreshed in
        // full.
        if (recyclerView.getAdapter() instanceof TokensRecyclerAdapter)
        {
            TokensRecyclerAdapter adapter = (TokensRecyclerAdapter) recyclerView.getAdapter();
            adapter.setData( data );
            adapter.notifyDataSetChanged();
        }
        else
        {
            // Any other context leaves the list without an adapter, so the data is not shown.
            if (context instanceof FragmentActivity)
            {
                TokensRecyclerAdapter adapter = new TokensRecyclerAdapter(( (FragmentActivity) context ));
                adapter.setData( data );
                recyclerView.setAdapter( adapter );
            }
        }
    }

    public class TokensRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter
    {
        public TokensRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
        {
            super( fragmentActivity, args );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            // Called first, so the base handling of its own view types still runs before the icon
            // is loaded.
            super.onBindViewHolder( viewHolder, position );

            Object itemData = getItemData( position );

            if (viewHolder instanceof TokenViewHolder)
            {
                TokenViewHolder prizeViewHolder = (TokenViewHolder) viewHolder;
                // Glide.with on the row view ties the request to that view. into replaces any
                // earlier request on the same ImageView, so a recycled holder does not finish
                // loading the previous token's icon.
                com.bumptech.glide.Glide.with( prizeViewHolder.itemView )
                             .load( JsonUtils.getString( "tokenImage", itemData ) )
                             .into( prizeViewHolder.icon );
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder( parent, viewType );

            LayoutInflater layoutInflater = LayoutInflater.from( parent.getContext() );

            // Only view types the base class does not predefine get the token layout; predefined
            // ones keep super's holder.
            if (!isPreDefinedViewWithViewType( viewType ))
            {
                View itemView = layoutInflater.inflate( LayoutRes.recycler_row_bitexen_tokens_item, parent, false );
                ImageView imageView = itemView.findViewById( ViewIds.icon );

                viewHolder = new TokenViewHolder( itemView, imageView );
            }

            return viewHolder;
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean successful, Object... otherData)
        {
            // Section and success flags are not consulted; the list under the tokens key is used
            // as is.
            return JsonUtils.getItemList( "tokens", data );
        }
    }

    public static class TokenViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;

        public TokenViewHolder(View itemView, ImageView imageView)
        {
            super( itemView );
            this.icon = imageView;
        }
    }

}
