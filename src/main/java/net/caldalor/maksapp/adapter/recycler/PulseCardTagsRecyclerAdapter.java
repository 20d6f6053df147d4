/*
 * Lists a pulse card's tags as rows of text. processData takes the card_category_tag list from the
 * data as it is. onCreateViewHolder builds a tag row for every view type the base does not
 * predefine, and onBindViewHolder writes each tag's name into that row.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class PulseCardTagsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public PulseCardTagsRecyclerAdapter(RecyclerView.ViewHolder fragment, Object... params) {

        super(fragment, params);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Holders other than tag rows get only this base binding.
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof TagViewHolder) {

            ((TagViewHolder)holder).tagText.setText(JsonUtils.getString("name", data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Predefined view types keep the base holder; every other type becomes a tag row.
        if (!isPreDefinedViewWithViewType(viewType)) {

            View tagView = layoutInflater.inflate(LayoutRes.recycler_row_pulse_tag, parent, false);

            TextView pulseTagText = tagView.findViewById(ViewIds.pulseTagTextView);

            holder = new TagViewHolder(tagView, pulseTagText);
        }

        return holder;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionRecyclerItemInfo, boolean append, Object... params) {

        // Ignores the section, the append flag and params; the list read from the data is returned
        // directly.
        return JsonUtils.getList("card_category_tag", data);
    }

    @Override
    public String getUnknownSectionCompareKey() {

        // Gives id as the compare key for unknown sections, the same key the survey adapter sets
        // on its choice section.
        return "id";
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagText;

        public TagViewHolder(View itemView, TextView tagText) {

            super(itemView);

            this.tagText = tagText;
        }
    }
}
