/*
 * Shows a week's matches as swipeable ViewPager pages, one fixture row per page. setViewPagerData
 * installs or refreshes a WeekMatchesPagerAdapter, then moves to the page that postProcessData
 * found, the one whose item has "active" set to "1". instantiateItem picks the fixture layout from
 * the holder's WeekMatchesLocation and builds and binds the row through
 * SimpleFixtureRecyclerAdapter. Links tapped on a row open in an external browser only when
 * BetBulletinV2Fragment's check allows it.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.caldalor.maksapp.adapter.recycler.SimpleFixtureRecyclerAdapter;
import net.caldalor.maksapp.fragment.front.BetBulletinV2Fragment;
import net.caldalor.maksapp.adapter.viewpager.base.BasePagerAdapter;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.ResourceProvider;
import unnamed.ItemList;
import unnamed.LayoutRes;

public class WeekMatchesRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    public ViewPager viewPager;
    /**
     * Read by instantiateItem each time a page is built, so it must be set before the pager
     * creates pages.
     */
    public WeekMatchesLocation location;

    public WeekMatchesRowHolder(View itemView, Context context, ViewPager viewPager, WeekMatchesLocation location) {
        super(itemView);

        this.context = context;

        this.viewPager = viewPager;
        this.location = location;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * A new adapter receives its data through the constructor, while an existing one gets setData
     * plus notifyDataSetChanged. The page jump runs after either path, so it reads the freshly
     * computed activePosition; when no item is active that value is Integer.MIN_VALUE and is
     * passed to setCurrentItem as it is.
     */
    public void setViewPagerData(Object data) {
        WeekMatchesPagerAdapter adapter;

        if (viewPager.getAdapter() instanceof WeekMatchesPagerAdapter) {
            adapter = (WeekMatchesPagerAdapter)viewPager.getAdapter();

            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new WeekMatchesPagerAdapter(getContext(), data);

            viewPager.setAdapter(adapter);
        }

        viewPager.setCurrentItem( WeekMatchesPagerAdapter.getActivePosition(adapter) );
    }

    public enum WeekMatchesLocation {
        HOMEPAGE,
        WORLD_CUP_2022,
        EURO_2024,
        WORLD_CUP_2026,
        WORLD_CUP_2026_TR,
    }

    /**
     * Non-static inner class so instantiateItem can read the enclosing holder's location and
     * context.
     */
    public class WeekMatchesPagerAdapter extends BasePagerAdapter {
        public int activePosition;

        public WeekMatchesPagerAdapter(Context context, Object data) {
            super(context, data);
        }

        @Override
        public ItemList processData(Object data, boolean orientationChanged, Object... params) {
            return JsonUtils.getList("data", data);
        }

        @Override
        public void postProcessData(boolean orientationChanged, Object... params) {
            super.postProcessData(orientationChanged, params);

            // Reset before each scan so a position from earlier data is not kept. The loop does
            // not stop at the first hit, so with several active items the last one wins: for flags
            // "0", "1", "1" the position is 2. The match against "1" ignores case, and a missing
            // flag counts as inactive.
            activePosition = Integer.MIN_VALUE;

            for (int index = 0; index < getData().size(); index++) {
                String active = JsonUtils.getString( "active", getItemData(index) );

                if ( (active != null) && (active.equalsIgnoreCase("1")) ){
                    activePosition = index;
                }
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and rebuild every page on
            // notifyDataSetChanged, so existing pages never keep stale match data.
            return POSITION_NONE;
        }

        /**
         * Static accessor for the value that postProcessData last computed.
         */
        public static int getActivePosition(WeekMatchesPagerAdapter o) {
            return o.activePosition;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from( WeekMatchesRowHolder.this.getContext() );
            SimpleFixtureRecyclerAdapter.RowViewHolder rowViewHolder ;
            // The switch sets rowId for every WeekMatchesLocation constant, splitting them between
            // two layouts. A new constant must be added here, or inflate receives
            // Integer.MIN_VALUE as its layout ID.
            int rowId = Integer.MIN_VALUE;

            switch (location) {
                case HOMEPAGE:
                case WORLD_CUP_2022:
                case EURO_2024:
                    rowId = LayoutRes.recycler_row_simple_fixture_2;
                    break;
                case WORLD_CUP_2026:
                case WORLD_CUP_2026_TR:
                    rowId = LayoutRes.recycler_row_simple_fixture_2_world_cup_2026;
                    break;
            }

            rowViewHolder = SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureRowViewHolder( inflater.inflate( rowId, container, false ) );
            // The row's link callback goes to the opener below, so opening a link depends on
            // BetBulletinV2Fragment's check at the moment of the tap.
            SimpleFixtureRecyclerAdapter.onBindSimpleFixtureRowViewHolder(rowViewHolder, getItemData(position), url -> openBilyonerLink(url) );
            // Every page gets the same background from ResourceProvider, with a null theme,
            // replacing the background the layout had.
            rowViewHolder.itemView.setBackground( ResourceProvider.getInstance().getDrawable( DrawableIds.home_page_week_matches_view_pager_item_bg, null) );
            // Adding the view to the container and returning it as the key object is what the
            // ViewPager needs to show and later remove the page.
            container.addView(rowViewHolder.itemView);

            return rowViewHolder.itemView;
        }
        
        /**
         * Builds an ACTION_VIEW intent for the link and starts it from the holder's context only
         * when BetBulletinV2Fragment's check passes; otherwise the tap does nothing.
         */
        public final void openBilyonerLink(String link) {
            if (BetBulletinV2Fragment.isAbleToLinkBilyoner()) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

                WeekMatchesRowHolder.this.getContext().startActivity(browserIntent);
            }
        }
    }
}
