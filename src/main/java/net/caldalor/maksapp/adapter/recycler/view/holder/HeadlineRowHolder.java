/*
 * Row holder whose ViewPager pages through headline items. setViewPagerData creates the inner
 * HeadlinePagerAdapter on the first call and refills it on later calls. That adapter takes the
 * "data" list out of the row, builds one page per headline and opens a page's "url" on tap.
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
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.viewpager.base.BasePagerAdapter;

import unnamed.BrowserLauncher;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.R;

/**
 * Row that shows the main headlines as pages of a ViewPager (the row's "data" list). A tap on a
 * page opens that headline's "url".
 */
public class HeadlineRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    public ViewPager viewPager;
    public Type type;

    public HeadlineRowHolder(View itemView, Context context, ViewPager viewPager, Type type) {
        super(itemView);

        this.context = context;
        this.viewPager = viewPager;
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Reuses the pager's adapter once it exists, like WeekMatchesRowHolder.
     */
    public void setViewPagerData(Object data) {
        // The instanceof test is also false when the pager has no adapter yet, which is how the
        // first bind is told apart from later ones.
        if (viewPager.getAdapter() instanceof HeadlinePagerAdapter) {
            HeadlinePagerAdapter adapter = (HeadlinePagerAdapter) viewPager.getAdapter();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            // The new adapter is built with the data directly, so no notify call is needed here.
            viewPager.setAdapter(new HeadlinePagerAdapter(getContext(), data));
        }
    }

    /**
     * The page the headline row sits on; it picks the row layout (see
     * HomePageNewsRecyclerAdapter.onCreateHeadlineViewHolder).
     */
    public enum Type {
        HOMEPAGE,
        WORLD_CUP_2022,
        EURO_2024,
        WORLD_CUP_2026,
        WORLD_CUP_2026_TR,
    }

    public class HeadlinePagerAdapter extends BasePagerAdapter {

        public HeadlinePagerAdapter(Context context, Object data) {
            super(context, data);
        }

        @Override
        public ItemList processData(Object data, boolean orientationChanged, Object... params) {
            // Pages come from the row's "data" list rather than from the row itself, so
            // setViewPagerData is given the whole row.
            return JsonUtils.getList("data", data);
        }

        /**
         * PagerAdapter treats POSITION_NONE as a removed item, so after notifyDataSetChanged every
         * page is destroyed and instantiateItem runs again with the new headlines.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on every data change.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, so that the addView call below adds the page exactly
            // once.
            View page = LayoutInflater.from(getContext()).inflate(R.layout.view_pager_item_headline, container, false);
            // Captured by the click listener, so each page opens its own headline.
            Object headline = getItemData(position);
            ImageView image = page.findViewById(R.id.prizesImageSimpleDrawee);
            TextView title = page.findViewById(R.id.title);

            Glide.with(page).load(JsonUtils.getString("image", headline)).into(image);
            title.setText(JsonUtils.getString("title", headline));
            page.setOnClickListener(v -> {
                String url = JsonUtils.getString("url", headline);
                // On tap, a headline without "url" does nothing, and so does a context that is not
                // a FragmentActivity.
                if (url != null && getContext() instanceof FragmentActivity) {
                    BrowserLauncher.openUrl((FragmentActivity) getContext(), url);
                }
            });

            container.addView(page);
            // The page view itself is the key object the pager hands back later for this position.
            return page;
        }
    }
}
