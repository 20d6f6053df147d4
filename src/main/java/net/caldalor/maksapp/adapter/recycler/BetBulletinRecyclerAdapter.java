/*
 * Shows one row per match in a bet bulletin list, with the kick-off hour, the team names, a
 * comment icon and two groups of odds. processData returns the input's "matches" list as it is.
 * onBindViewHolder pulls each row's odds out of its "bets" map by fixed keys: the match result bet
 * under "1" and the up-or-down bet under "141". The hour is parsed and formatted with the formats
 * shared from SimpleFixtureRecyclerAdapter.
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

import java.text.ParseException;
import java.util.Date;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class BetBulletinRecyclerAdapter extends AdmostRecyclerAdapter {
    /**
     * These are keys into each match's bets map. "1" leads to a list of odd maps, and "141" leads
     * to a map keyed by line.
     */
    private static String BET_MATCH_RESULT_ID = "1";
    private static String BET_UP_OR_DOWN_ID = "141";


    public BetBulletinRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String viewType) {
        // Ad zones are turned off for every view type of this adapter.
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class holder serves its predefined types. Every other view type gets the single
        // bulletin row layout.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean isPredefinedViewType = isPreDefinedViewWithViewType(viewType);
        if (!isPredefinedViewType) {
            final View view = inflater.inflate(LayoutRes.recycler_row_bet_bulletin, parent, false);
            TextView hour = view.findViewById(ViewIds.hour);
            ImageView commentImageView = view.findViewById(ViewIds.commentImageView);
            TextView teamNames = view.findViewById(ViewIds.teamNames);
            TextView ms1 = view.findViewById(ViewIds.ms1);
            TextView ms0 = view.findViewById(ViewIds.ms0);
            TextView ms2 = view.findViewById(ViewIds.ms2);
            TextView lower = view.findViewById(ViewIds.lower);
            TextView upper = view.findViewById(ViewIds.upper);

            // The lower and upper views are stored as lowerOdd and upperOdd.
            BetBulletinViewHolder betBulletinViewHolder = new BetBulletinViewHolder(view, hour, commentImageView, teamNames, ms1, ms0, ms2, lower, upper);

            return betBulletinViewHolder;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object jsonObject = getItemData(position);

        if (holder instanceof BetBulletinViewHolder) {
            final BetBulletinViewHolder bulletinViewHolder = (BetBulletinViewHolder) holder;

            String matchDateString = JsonUtils.getString("date", jsonObject);
            // This text stays when the "date" string does not fit readFormat and a ParseException
            // is caught.
            String hourText = "??:??";
            try {
                Date matchDate;
                matchDate = SimpleFixtureRecyclerAdapter.readFormat.parse(matchDateString);
                hourText = SimpleFixtureRecyclerAdapter.matchTimeFormat.format(matchDate);
            } catch (ParseException ignored) {

            } catch (Throwable throwable) {
                // Any other failure clears the hour text and is rethrown to the caller.
                bulletinViewHolder.hour.setText(null);
                throw throwable;
            }
            bulletinViewHolder.hour.setText(hourText);

            String contentId = JsonUtils.getString("contentId", jsonObject);

            if (contentId != null && !contentId.isEmpty()) {
                // The content id is stored as the icon's tag. INVISIBLE, unlike GONE, keeps the
                // icon's space in the layout.
                bulletinViewHolder.commentImageView.setTag(contentId);
                bulletinViewHolder.commentImageView.setVisibility(View.VISIBLE);
            } else {
                bulletinViewHolder.commentImageView.setTag(null);
                bulletinViewHolder.commentImageView.setVisibility(View.INVISIBLE);
            }

            String team1 = JsonUtils.getString("team1", jsonObject);
            String team2 = JsonUtils.getString("team2", jsonObject);
            // The two team names are joined by a single space.
            bulletinViewHolder.teamNames.setText(team1 + " " + team2);


            CommentItem bets = JsonUtils.getCommentItem("bets", jsonObject);

            CommentItem matchResultItem = JsonUtils.getCommentItem(BET_MATCH_RESULT_ID, bets);
            CommentItem upOrDownItem = JsonUtils.getCommentItem(BET_UP_OR_DOWN_ID, bets);


            ItemList matchResultList = JsonUtils.getItemList("odd", matchResultItem);
            // Only the first odd map is read. Within it, key "1" fills ms1, key "2" fills ms0 and
            // key "3" fills ms2, so the middle key goes to the ms0 view.
            CommentItem matchResultOdd = (CommentItem) matchResultList.get(0);

            bulletinViewHolder.ms1.setText(JsonUtils.getString("value", JsonUtils.getCommentItem("1", matchResultOdd)));
            bulletinViewHolder.ms0.setText(JsonUtils.getString("value", JsonUtils.getCommentItem("2", matchResultOdd)));
            bulletinViewHolder.ms2.setText(JsonUtils.getString("value", JsonUtils.getCommentItem("3", matchResultOdd)));


            CommentItem lineItem = JsonUtils.getCommentItem("odd", upOrDownItem);
            // Only the 2.5 line is shown: its key "1" fills the lower view and its key "2" fills
            // the upper view.
            CommentItem lineOddItem = JsonUtils.getCommentItem("2.5", lineItem);

            bulletinViewHolder.lowerOdd.setText(JsonUtils.getString("value",JsonUtils.getCommentItem("1", lineOddItem)));
            bulletinViewHolder.upperOdd.setText(JsonUtils.getString("value",JsonUtils.getCommentItem("2", lineOddItem)));
        }
    }

    @Override
    public ItemList processData(Object jsonOrigin, RecyclerItemInfo itemInfo, boolean justOneObject, Object... params) {
        // The matches list is returned unchanged, one row per element, and no ItemViewType tags
        // are added here.
        ItemList mappedItems = JsonUtils.getItemList("matches", jsonOrigin);

        return mappedItems;
    }

    /**
     * Its views are looked up once in onCreateViewHolder and reused on every bind.
     */
    public class BetBulletinViewHolder extends RecyclerView.ViewHolder {

        public TextView hour;

        public ImageView commentImageView;
        public TextView teamNames;
        public TextView ms1;
        public TextView ms0;
        public TextView ms2;

        public TextView lowerOdd;
        public TextView upperOdd;

        public BetBulletinViewHolder(View view, TextView hour, ImageView commentImageView, TextView teamNames, TextView ms1, TextView ms0, TextView ms2, TextView lowerOdd, TextView upperOdd) {
            super(view);
            this.hour = hour;

            this.commentImageView = commentImageView;
            this.teamNames = teamNames;
            this.ms1 = ms1;
            this.ms0 = ms0;
            this.ms2 = ms2;
            this.lowerOdd = lowerOdd;
            this.upperOdd = upperOdd;
        }
    }
}
