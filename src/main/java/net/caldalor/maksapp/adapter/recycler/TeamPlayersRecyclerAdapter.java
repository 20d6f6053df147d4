/*
 * Shows a team's players grouped by position, with a header row placed before each run of players
 * who share a "positionText" value. processData builds the headers as it goes, the single header
 * holder shows the position title, and each player row shows the shirt number, a photo, the name
 * and the age in parentheses. Grouping follows the order of the incoming list, so one position
 * split across separate runs gets one header per run.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class TeamPlayersRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
    public TeamPlayersRecyclerAdapter(Fragment fragment, Object... initialData)
    {
        super(fragment, initialData);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionInfo, boolean isFirstBatch, Object... requestParams)
    {
        // Only an ItemList payload is processed; any other payload returns null.
        if (data instanceof ItemList)
        {
            ItemList processedData = new ItemList();

            String positionHeaderVal, lastHeaderVal = null;

            for (Object rowData : (ItemList) data)
            {
                positionHeaderVal = JsonUtils.getString("positionText", rowData);

                // A header is inserted whenever positionText differs, ignoring case, from the
                // previous header: rows GK, gk, DEF give header GK, GK, gk, header DEF, DEF.
                if (lastHeaderVal == null || !lastHeaderVal.equalsIgnoreCase(positionHeaderVal))
                {
                    CommentItem header = new CommentItem();
                    header.put("positionText", positionHeaderVal);
                    // Every header carries the view type "HEADER_0", so all position headers share
                    // one holder type.
                    header.put("ItemViewType", "HEADER_0");
                    processedData.add(header);

                    lastHeaderVal = positionHeaderVal;
                }

                processedData.add(rowData);
            }

            return processedData;
        }

        return null;
    }

    @Override
    public String getUnknownSectionCompareKey()
    {
        // Sections without their own compare key match rows by "playerId".
        return "playerId";
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderType)
    {
        // Only player rows answer true; position headers answer false.
        return holderType.equals(RowViewHolder.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewTypeAsInt, String viewType)
    {
        // Every header type inflates the same layout, and super is not called, so a
        // HeaderViewHolder is always returned.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutRes.recycler_header_team_player, parent, false);
        TextView title = v.findViewById(ViewIds.title);
        RecyclerView.ViewHolder holder = new HeaderViewHolder(v, title);

        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindHeaderViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof HeaderViewHolder)
        {
            HeaderViewHolder vh = (HeaderViewHolder) holder;

            vh.title.setText(JsonUtils.getString("positionText", data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeAsInt)
    {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewTypeAsInt);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewTypeAsInt))
        {
            View v = inflater.inflate(LayoutRes.recycler_row_team_player, parent, false);
            TextView no = v.findViewById(ViewIds.no);
            ImageView thumb = v.findViewById(ViewIds.prizesImageSimpleDrawee);
            TextView name = v.findViewById(ViewIds.name);
            TextView age = v.findViewById(ViewIds.age);
            holder = new RowViewHolder(v, no, thumb, name, age);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof RowViewHolder)
        {
            RowViewHolder vh = (RowViewHolder) holder;

            String noText = JsonUtils.getString("number", data);
            // An empty shirt number is shown as "-".
            if (noText.isEmpty())
                noText = "-";
            vh.no.setText(noText);

            CommentItem images = JsonUtils.getMap("images", data);
            // The 88x88 image is used first, and an empty value falls back to 300x300; a null
            // value is passed to Glide as null.
            String img = JsonUtils.getString("88x88", images);

            if (img != null && img.isEmpty())
                img = JsonUtils.getString("300x300", images);

            // Glide shows ic_kadro_fail in the thumb when the load fails.
            Glide.with(vh.itemView)
                 .load(img)
                 .error(DrawableIds.ic_kadro_fail)
                 .into(vh.thumb);

            vh.name.setText(JsonUtils.getString("fullname", data));
            String ageText = JsonUtils.getString("age", data);
            if (ageText.isEmpty())
                ageText = "-";
            // The age is wrapped in parentheses, giving "(24)", or "(-)" when empty.
            vh.age.setText("(" + ageText + ")");
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Shows the position text of its group.
         */
        public TextView title;

        public HeaderViewHolder(View itemView, TextView title)
        {
            super(itemView);
            this.title = title;
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Views filled on bind: shirt number, photo, full name and age.
         */
        public TextView no;
        public ImageView thumb;
        public TextView name;
        public TextView age;

        public RowViewHolder(View itemView, TextView no, ImageView thumb, TextView name, TextView age)
        {
            super(itemView);
            this.no = no;
            this.thumb = thumb;
            this.name = name;
            this.age = age;
        }
    }
}
