/*
 * Flattens a top-level list of dates into a fixture list: a date header, then for each group a
 * group-name header followed by that group's matches as rows. Headers are built as CommentItems
 * tagged HEADER_date or HEADER_group_name and wrapped before being added, while matches are
 * appended as they are given. onCreateHeaderViewHolder turns the two header tags into date and
 * group-name holders, and every other non-predefined type gets the same fixture row layout. Row
 * binding reuses the simple fixture adapter's row holder, with its own pair of alternating colors.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ColorResources;
import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ListUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemWrapper;
import unnamed.ViewIds;

public class Euro2024FixtureRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    public static final String SIMPLE_FIXTURE_ITEM_VIEW_TYPE = "simple_fixture";

    private static final String EURO_2024_FIXTURE_HEADER_TEAM_DATE_ITEM_VIEW_TYPE = "HEADER_date";
    private static final String EURO_2024_FIXTURE_HEADER_TEAM_GROUP_NAME_ITEM_VIEW_TYPE = "HEADER_group_name";

    public Euro2024FixtureRecyclerAdapter(Fragment fragment, Object... adapterParams) {
        super(fragment, adapterParams);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo section, boolean setData, Object... additionalObjects) {
        if (data != null) {
            int sectionNumber = section.getSectionIndex();

            ItemList itemList = new ItemList();

            // each date becomes a header, followed by its groups as headers and then their matches
            ItemList dates = JsonUtils.getList(null, data);

            if (dates != null && !dates.isEmpty()) {
                ItemList matchesList;
                ItemList groups;
                Map<String, Object> headerData;

                for (Object date : dates) {
                    // header
                    headerData = new HashMap<>();
                    headerData.put("ItemViewType", "HEADER_date");
                    headerData.put("date", JsonUtils.getString("date", date));

                    CommentItem headerViewItem = CommentItem.of(headerData);

                    itemList.add(ItemWrapper.wrap(headerViewItem));

                    // data
                    groups = JsonUtils.getList("groups", date);

                    if (groups != null && !groups.isEmpty()) {
                        Map<String, Object> groupHeaderData;

                        for (Object group : groups) {
                            // matches are listed directly under the group header

                            // header
                            groupHeaderData = new HashMap<>();
                            groupHeaderData.put("ItemViewType", "HEADER_group_name");
                            // A missing name falls back to "-", so the header reads "- GRUBU".
                            groupHeaderData.put("name", JsonUtils.getStringOrDefault("name", group, "-") + " GRUBU");

                            CommentItem groupHeaderViewItem = CommentItem.of(groupHeaderData);

                            itemList.add(ItemWrapper.wrap(groupHeaderViewItem));

                            // data
                            matchesList = JsonUtils.getList("matches", group);

                            // A group without matches still keeps its header, and matches are
                            // appended without an ItemViewType tag being set here.
                            if (matchesList != null && !matchesList.isEmpty()) {
                                itemList.appendAll(matchesList);
                            }
                        }
                    }
                }
            }

            return itemList;
        }

        return null;
    }

    @Override
    public String getUnknownSectionCompareKey() {
        return "id";
    }

    @Override
    public List<String> getHeaderViewTypes() {
        return Arrays.asList(
                EURO_2024_FIXTURE_HEADER_TEAM_DATE_ITEM_VIEW_TYPE,
                EURO_2024_FIXTURE_HEADER_TEAM_GROUP_NAME_ITEM_VIEW_TYPE);
    }

    @Override
    public List<String> getItemViewTypes() {
        // A single row type; onCreateViewHolder inflates the same row layout for every
        // non-predefined type, whatever this string is.
        return ListUtils.singletonList(SIMPLE_FIXTURE_ITEM_VIEW_TYPE);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return viewHolderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class);
    }

    @Override
    public int firstAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> viewHolderClass, int itemViewType) {
        int firstBackgroundColor = super.firstAlternatingBackgroundColor(viewHolderClass, itemViewType);

        if (viewHolderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class)) {
            firstBackgroundColor = ColorResources.recycler_row_euro_2024_bg_color;
        }

        return firstBackgroundColor;
    }

    @Override
    public int secondAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> viewHolderClass, int itemViewType) {
        int secondBackgroundColor = super.secondAlternatingBackgroundColor(viewHolderClass, itemViewType);

        if (viewHolderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class)) {
            secondBackgroundColor = ColorResources.recycler_row_euro_2024_bg_alternate_color;
        }

        return secondBackgroundColor;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).title.setText(JsonUtils.getString("date", data));
        } else if (holder instanceof GroupNameViewHolder) {
            ((GroupNameViewHolder) holder).title.setText(JsonUtils.getString("name", data));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof SimpleFixtureRecyclerAdapter.RowViewHolder) {
            SimpleFixtureRecyclerAdapter.RowViewHolder rowViewHolder = (SimpleFixtureRecyclerAdapter.RowViewHolder) holder;

            SimpleFixtureRecyclerAdapter.onBindSimpleFixtureRowViewHolder(rowViewHolder, data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // There is no switch on the type string: every type the base class does not predefine
        // becomes a fixture row.
        if (!isPreDefinedViewWithViewType(viewType)) {
            int layout = LayoutRes.recycler_row_simple_fixture_euro_2024;

            View rowView = layoutInflater.inflate(layout, parent, false);

            return SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureRowViewHolder(rowView);
        }

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType) {
        RecyclerView.ViewHolder holder = super.onCreateHeaderViewHolder(parent, viewType, headerViewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Headers are built only when the view type is predefined, and the tag is resolved from
        // viewType rather than from the headerViewType argument. Any other tag keeps the base
        // holder.
        if (isPreDefinedViewWithViewType(viewType)) {
            String simpleFixtureHeaderViewType = getItemViewTypeStringWithViewType(viewType);

            switch (simpleFixtureHeaderViewType) {
                case EURO_2024_FIXTURE_HEADER_TEAM_DATE_ITEM_VIEW_TYPE:
                    int dateLayout = LayoutRes.recycler_header_euro_2024_fixture_date;
                    View dateView = layoutInflater.inflate(dateLayout, parent, false);

                    TextView titleView = dateView.findViewById(ViewIds.title);

                    return new DateViewHolder(dateView, titleView);
                case EURO_2024_FIXTURE_HEADER_TEAM_GROUP_NAME_ITEM_VIEW_TYPE:
                    int groupNameLayout = LayoutRes.recycler_header_euro_2024_fixture_group_name;
                    View groupNameView = layoutInflater.inflate(groupNameLayout, parent, false);

                    titleView = groupNameView.findViewById(ViewIds.title);

                    return new GroupNameViewHolder(groupNameView, titleView);
            }
        }

        return holder;
    }

    /**
     * Holder for date headers; it caches the title view that is filled from the item's date.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public DateViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }

    /**
     * Holder for group headers; it caches the title view that is filled from the group name.
     */
    public static class GroupNameViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public GroupNameViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }
}
