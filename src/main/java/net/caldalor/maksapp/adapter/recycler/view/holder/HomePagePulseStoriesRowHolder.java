/*
 * Shows a horizontal strip of pulse story cards inside one row of an outer list. The constructor
 * installs a nested adapter on the inner RecyclerView. setHomepagePulseStoriesData later hands raw
 * data to that adapter. The adapter's processData pulls the "data" list, tags each CommentItem
 * with an ItemViewType of "sponsored" or "image", and the whole strip is then redrawn. Sponsored
 * cards only load their media image, while image cards also get a 3 dp coloured stroke on a copy
 * of their layout background, with a fixed colour in dark mode.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ThemeHelper;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

/**
 * Holds the context, the inner RecyclerView and the section passed in by the outer adapter; the
 * nested adapter reads the context through HomePagePulseStoriesRowHolder.this.
 */
public class HomePagePulseStoriesRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerItemInfo section;

    public HomePagePulseStoriesRowHolder(@NonNull View itemView, Context context, RecyclerView recyclerView, RecyclerItemInfo section) {
        super(itemView);

        this.context = context;
        this.recyclerView = recyclerView;
        this.section = section;

        initRecyclerView();
    }

    /**
     * Installs the adapter only when the RecyclerView does not already hold one of this type, so a
     * RecyclerView that is reused keeps its adapter and data, and a null RecyclerView is skipped.
     * The cast throws ClassCastException unless the context is a FragmentActivity.
     */
    private void initRecyclerView()
    {
        if (recyclerView != null) {
            if (!(recyclerView.getAdapter() instanceof HomePagePulseStoriesRecyclerAdapter)) {
                recyclerView.setAdapter(new HomePagePulseStoriesRecyclerAdapter((FragmentActivity)context));
            }
        }
    }

    /**
     * Forwards data to the adapter that initRecyclerView installed, and does nothing when the
     * RecyclerView or its adapter is null. The cast assumes the adapter is still a
     * HomePagePulseStoriesRecyclerAdapter, which holds unless some other code replaces it after
     * construction.
     */
    public void setHomepagePulseStoriesData(Object data)
    {
        HomePagePulseStoriesRecyclerAdapter adapter;

        if (recyclerView != null) {
            adapter = (HomePagePulseStoriesRecyclerAdapter) recyclerView.getAdapter();

            if (adapter != null) {
                adapter.setPulseStoriesData(data);
            }
        }
    }

    /**
     * Non-static inner class, so binding can reach the enclosing holder's context for the dp to
     * pixel conversion.
     */
    public class HomePagePulseStoriesRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter {
        public HomePagePulseStoriesRecyclerAdapter(FragmentActivity activity, Object... params) {
            super(activity, params);
        }

        @Override
        public List getItemViewTypes() {
            List itemViewTypes;

            // These are the strings processData stores under "ItemViewType" and that
            // onCreateViewHolder matches once getItemViewTypeStringWithViewType turns the int view
            // type back into text. A new card kind needs an entry here, in processData and in both
            // switches.
            itemViewTypes = Arrays.asList( new String[] { "sponsored", "image" } );

            return itemViewTypes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            LayoutInflater inflater;
            View view;

            // The base class's holder is kept for view types it predefines, and only other types
            // are replaced below; a type string matching neither case also falls through to this
            // base holder.
            viewHolder = super.onCreateViewHolder(parent, viewType);

            inflater = LayoutInflater.from(parent.getContext());

            if (!isPreDefinedViewWithViewType(viewType)) {
                switch (getItemViewTypeStringWithViewType(viewType)) {
                    case "sponsored":
                        view = inflater.inflate(LayoutRes.recycler_row_home_page_pulse_sponsored_item, parent, false);
                        viewHolder = new PulseStorySponsoredViewHolder( view, (ImageView)view.findViewById(ViewIds.sponsoredImageView) );

                        break;
                    case "image":
                        view = inflater.inflate(LayoutRes.recycler_row_home_page_pulse_image_item, parent, false);
                        viewHolder = new PulseStoryImageViewHolder( view, (ImageView)view.findViewById(ViewIds.imageView) );

                        break;
                }
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            Object itemData = getItemData(position);

            if (holder instanceof PulseStorySponsoredViewHolder) {
                PulseStorySponsoredViewHolder viewHolder = ((PulseStorySponsoredViewHolder)holder);

                // Sponsored cards load only "card_media" into their image, with no crop and no
                // change to the background.
                Glide.with(getContext()).load(JsonUtils.getString("card_media", itemData)).into(viewHolder.sponsoredImageView);
            } else if (holder instanceof PulseStoryImageViewHolder) {
                PulseStoryImageViewHolder viewHolder = ((PulseStoryImageViewHolder)holder);
                String cardColour = "";
                ThemeHelper themeHelper = ThemeHelper.getInstance();
                // The dark mode flag is read from the item itself, under the key ThemeHelper
                // supplies; when it matches, the fixed colour replaces the item's own
                // "card_colour".
                String darkMode = JsonUtils.getString( themeHelper.getDarkModeKey(), itemData );

                if (themeHelper.isDarkModeValue(darkMode)) {
                    cardColour = "#393939";
                } else {
                    cardColour = JsonUtils.getString("card_colour", itemData);
                }

                // An empty or missing colour resets the background to the layout default, which
                // matters because holders are recycled and would otherwise keep another card's
                // stroke.
                if (cardColour != null && !cardColour.isEmpty()) {
                    Drawable rootBackground = viewHolder.defaultBackground;

                    // The stroke is applied only when the layout background is a GradientDrawable;
                    // any other background is left as the previous binding set it.
                    if (rootBackground instanceof GradientDrawable ) {
                        // Converts 3 dp to pixels; on a screen with density 2.0 m is 6.0, so the
                        // stroke below is 6 px wide after the int cast.
                        float m = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, HomePagePulseStoriesRowHolder.this.context.getResources().getDisplayMetrics());

                        // newDrawable().mutate() gives this holder its own drawable state, so
                        // setting the stroke leaves defaultBackground untouched, along with any
                        // other view sharing the same constant state. card_colour must be a string
                        // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
                        Drawable strokedBackground = rootBackground.getConstantState().newDrawable().mutate();

                        ((GradientDrawable)strokedBackground).setStroke((int)m, Color.parseColor(cardColour) );
                        holder.itemView.setBackground(strokedBackground);
                    }
                } else {
                    holder.itemView.setBackground(viewHolder.defaultBackground);
                }
                
                // centerCrop scales the media to fill the image view and cuts off what overflows,
                // unlike the sponsored card's load.
                Glide.with(getContext()).load(JsonUtils.getString("card_media", itemData)).centerCrop().into(viewHolder.imageView);
            }
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean isPipeLine, Object... params) {
            ItemList result;
            // Only CommentItem entries of the "data" list are kept. card_type defaults to "image"
            // when absent, so an untyped entry renders as an image card, and an entry with any
            // other card_type is still added but gets no ItemViewType. The result stays null when
            // no entry is a CommentItem.
            ArrayList aList = JsonUtils.getList("data", data);

            result = null;

            for (Object obj : aList) {
                if (obj instanceof CommentItem) {
                    CommentItem commentItem = (CommentItem) obj;
                    String cardType = JsonUtils.getStringOrDefault("card_type", obj, "image");

                    switch(cardType) {
                        case "sponsored":
                            commentItem.put( "ItemViewType", "sponsored" );

                            break;
                        case "image":
                            commentItem.put( "ItemViewType", "image" );

                            break;
                    }

                    if (result == null) { result = new ItemList(); }
                    result.add(commentItem);
                }
            }

            return result;
        }

        /**
         * Replaces the data through the base class's setData, then redraws every item, since no
         * finer change notification is sent.
         */
        public void setPulseStoriesData(Object fa) {
            setData(fa);
            notifyDataSetChanged();
        }

        public static class PulseStorySponsoredViewHolder extends RecyclerView.ViewHolder {
            public ImageView sponsoredImageView;

            public PulseStorySponsoredViewHolder(@NonNull View itemView, ImageView sponsoredImageView) {
                super(itemView);

                this.sponsoredImageView = sponsoredImageView;
            }
        }

        public static class PulseStoryImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            /**
             * Captured at construction, before any stroke is applied, so onBindViewHolder can
             * always copy or restore the unmodified layout background.
             */
            private final Drawable defaultBackground;

            public PulseStoryImageViewHolder(@NonNull View itemView, ImageView imageView) {
                super(itemView);

                this.imageView = imageView;
                this.defaultBackground = itemView.getBackground();
            }
        }
    }

    /**
     * Static accessor for the context given to the constructor.
     */
    public static Context contextOf(HomePagePulseStoriesRowHolder o) {
        return o.context;
    }
}
