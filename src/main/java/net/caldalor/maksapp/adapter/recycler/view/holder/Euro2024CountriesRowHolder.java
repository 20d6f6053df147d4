/*
 * Row holder that owns a nested RecyclerView of country flags. Its constructor attaches a
 * Euro2024CountriesRecyclerAdapter once, and setEuro2024CountiesData later swaps that adapter's
 * data and refreshes it. The adapter declares a single view type, CountriesFlagImage, and
 * processData stamps it onto every country under the data key. onCreateViewHolder's switch then
 * builds a flag holder, and onBindViewHolder loads the flag with Glide and sets the country name
 * as its content description.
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

import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;
import unnamed.ListUtils;

public class Euro2024CountriesRowHolder extends RecyclerView.ViewHolder
{
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerItemInfo section;

    public Euro2024CountriesRowHolder(@NonNull View itemView, Context context, RecyclerView recyclerView, RecyclerItemInfo section)
    {
        super( itemView );
        this.context = context;
        this.recyclerView = recyclerView;
        this.section = section;
        initRecyclerView();
    }

    private void initRecyclerView()
    {
        // Attaches the adapter only when it is missing or of another type, so a list that already
        // has one keeps it. The context is cast to FragmentActivity, which this path requires.
        if (recyclerView != null && !(recyclerView.getAdapter() instanceof Euro2024CountriesRecyclerAdapter))
        {
            recyclerView.setAdapter( new Euro2024CountriesRecyclerAdapter( (FragmentActivity) context ) );
        }
    }

    public void setEuro2024CountiesData(Object data)
    {
        if (recyclerView != null)
        {
            // Relies on initRecyclerView having attached the adapter in the constructor; a null
            // adapter is skipped.
            Euro2024CountriesRecyclerAdapter adapter = (Euro2024CountriesRecyclerAdapter) recyclerView.getAdapter();
            if (adapter != null)
            {
                adapter.setData( data );
                adapter.notifyDataSetChanged();
            }
        }
    }


    public class Euro2024CountriesRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter
    {
        public Euro2024CountriesRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
        {
            super( fragmentActivity, args );
        }

        @Override
        public List getItemViewTypes()
        {
            // The only type string. It must match the ItemViewType value written in processData
            // and the case in onCreateViewHolder.
            return ListUtils.of( "CountriesFlagImage" );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            // Binds only flag holders; other holders from super.onCreateViewHolder get no binding
            // from this method.
            Object itemData = getItemData( position );

            if (viewHolder instanceof Euro2024CountriesFlagViewHolder)
            {
                Euro2024CountriesFlagViewHolder flagViewHolder = (Euro2024CountriesFlagViewHolder) viewHolder;
                // The country name becomes the image's content description, so screen readers
                // announce it.
                flagViewHolder.thumb.setContentDescription( JsonUtils.getString( "countryName", itemData ) );
                com.bumptech.glide.Glide.with( flagViewHolder.itemView )
                             .load( JsonUtils.getString( "flagUrl", itemData ) )
                             .into( flagViewHolder.thumb );
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder( parent, viewType );

            LayoutInflater layoutInflater = LayoutInflater.from( parent.getContext() );

            if (!isPreDefinedViewWithViewType( viewType ))
            {
                // Maps the numeric view type back to its string; any string other than
                // CountriesFlagImage keeps the holder from super.
                String itemViewType = getItemViewTypeStringWithViewType( viewType );

                switch (itemViewType)
                {
                    case "CountriesFlagImage":
                        View itemView = layoutInflater.inflate( LayoutRes.recycler_row_euro_2024_countries_flag, parent, false );
                        ImageView thumb = itemView.findViewById( ViewIds.prizesImageSimpleDrawee );

                        viewHolder = new Euro2024CountriesFlagViewHolder( itemView, thumb );
                        break;
                }
            }

            return viewHolder;

        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean successful, Object... otherData)
        {
            // Null data gives a null list. Each item under the data key must be a CommentItem,
            // because each one is cast to receive the ItemViewType tag that selects the flag
            // layout.
            if (data != null)
            {
                ItemList itemList = JsonUtils.getItemList( "data", data );
                for (Object country : itemList) ((CommentItem) country).put( "ItemViewType", "CountriesFlagImage" );
                return itemList;
            }

            return null;
        }

        public static class Euro2024CountriesFlagViewHolder extends RecyclerView.ViewHolder
        {
            public ImageView thumb;

            public Euro2024CountriesFlagViewHolder(@NonNull View itemView, ImageView thumb)
            {
                super( itemView );
                this.thumb = thumb;
            }
        }
    }
}
