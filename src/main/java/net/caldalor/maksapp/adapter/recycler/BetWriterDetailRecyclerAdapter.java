/*
 * Shows a bet writer's detail as a header row with avatar and name, followed by that writer's
 * comment rows. processData returns null unless the writer's "online" flag is "Y". When the flag
 * is set, it moves the writer's "comments" list out of the record, tags the record with
 * ItemViewType "HEADER_0" and places it first in that list. The header create and bind methods
 * build the avatar and name row, while the regular create and bind methods handle the comment
 * rows. Ad zones are turned off for every screen, and alternating background colors apply only to
 * comment rows.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class BetWriterDetailRecyclerAdapter extends AdmostRecyclerAdapter {

    public BetWriterDetailRecyclerAdapter(FragmentActivity activity, Object... parameters) {
        super(activity, parameters);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        // Only comment rows alternate background colors; the header holder and any base holders do
        // not.
        return BetWriterDetailViewHolder.class.equals(viewHolderClass);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String screenName) {
        // Ads are disabled regardless of the screen name passed in.
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof WriterHeaderViewHolder) {
            WriterHeaderViewHolder viewHolder = ((WriterHeaderViewHolder) holder);

            // The "image" field holds a path that is appended to a fixed media host prefix.
            String imageUrl = "https://www.media.example" + JsonUtils.getString("image", data);

            // The same fallback profile drawable serves as both the placeholder while loading and
            // the image on failure.
            Glide.with(viewHolder.itemView)
                    .load(imageUrl)
                    .error(DrawableIds.ic_profile_fail)
                    .placeholder(DrawableIds.ic_profile_fail)
                    .into(viewHolder.avatar);

            viewHolder.name.setText(JsonUtils.getString("name", data));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof BetWriterDetailViewHolder) {
            BetWriterDetailViewHolder betBulletinItemViewHolder = ((BetWriterDetailViewHolder) holder);

            // The row reads the "title", "desc" and "dateText" keys of each comment record.
            betBulletinItemViewHolder.title.setText(JsonUtils.getString("title", data));
            betBulletinItemViewHolder.description.setText(JsonUtils.getString("desc", data));
            betBulletinItemViewHolder.date.setText(JsonUtils.getString("dateText", data));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String subTag) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rowView = layoutInflater.inflate(LayoutRes.recycler_header_bet_writer_detail, parent, false);

        ImageView avatar = rowView.findViewById(ViewIds.avatar);
        TextView name = rowView.findViewById(ViewIds.nameAndSurname);

        return new WriterHeaderViewHolder(rowView, avatar, name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View rowView;

        // Predefined view types keep the holder built by the superclass; all others become comment
        // rows.
        if (!isPreDefinedViewWithViewType(viewType)) {
            rowView = layoutInflater.inflate(LayoutRes.recycler_row_bet_writer_detail, parent, false);

            TextView code = rowView.findViewById(ViewIds.code);
            TextView title = rowView.findViewById(ViewIds.title);
            // The description text goes into the view with the headline id.
            TextView description = rowView.findViewById(ViewIds.headline);
            TextView date = rowView.findViewById(ViewIds.date);

            return new BetWriterDetailViewHolder(rowView, code, title, description, date);
        }
        return viewHolder;
    }

    @Override
    public ItemList processData(Object dataSource, RecyclerItemInfo type, boolean viewArrangementRequested, Object... contentIdentifiers) {
        String statusOnline = JsonUtils.getString("online", dataSource);

        // The null check guards the method call; the match is case-insensitive, so "y" also counts
        // as online.
        if (statusOnline != null && !statusOnline.isEmpty() && statusOnline.equalsIgnoreCase("Y")) {
            ItemList itemList = new ItemList();
            if (dataSource instanceof CommentItem) {
                CommentItem commentItem = (CommentItem) dataSource;

                // remove mutates the caller's record, so the header item no longer carries its own
                // comment list. A second call on the same object finds no comments and returns an
                // empty list.
                Object comments = commentItem.remove("comments");

                // The writer record itself becomes the header row above its comments
                if (comments instanceof ItemList) {
                    commentItem.put("ItemViewType", "HEADER_0");
                    ItemList commentList = (ItemList) comments;

                    // The returned list is the removed comments list itself, now with the writer
                    // first; e.g. three comments yield four items, with the header at index 0.
                    commentList.add(0, dataSource);
                    return commentList;
                }
            }
            // The result is empty when the writer is online but the source is not a CommentItem or
            // has no ItemList under "comments"; null is kept for writers who are not online.
            return itemList;
        } else
            return null;
    }

    /**
     * Holds the four text views of a comment row; binding fills title, description and date.
     */
    public class BetWriterDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView code;
        public TextView title;
        public TextView description;
        public TextView date;

        public BetWriterDetailViewHolder(@NonNull View rowView, TextView code, TextView title, TextView description, TextView date) {
            super(rowView);
            this.code = code;
            this.title = title;
            this.description = description;
            this.date = date;
        }
    }

    /**
     * Holds the avatar image and the name text of the writer header row.
     */
    public class WriterHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView name;

        public WriterHeaderViewHolder(@NonNull View rowView, ImageView avatar, TextView nameAndSurname) {
            super(rowView);
            this.avatar = avatar;
            this.name = nameAndSurname;
        }
    }
}
