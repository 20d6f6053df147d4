/*
 * Lets the user pick the player for one formation slot from two lists in a full-screen dialog. On
 * view creation each list gets a linear layout, its adapter and its own tap processor, and the
 * squad request goes out at once. Text typed in the search field drives name searches into the
 * second list. Each response is sent to an adapter according to its request tag. A tap on a row,
 * or the cancel button, ends in complete, which reports to listener and always dismisses.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.detail.FirstElevenFormationBuilderActivity;
import net.caldalor.maksapp.adapter.recycler.FirstElevenPlayerSearchResultsRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.FirstElevenTeamPlayersRecyclerAdapter;
import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;
import net.caldalor.mframework.widget.recycler.RecyclerTouchProcessor;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.StyleIds;
import unnamed.ViewIds;

/**
 * Picks the player of one formation slot: the team's squad by position (GetFirstElevenTeamPlayers)
 * or a search by name (GetFirstElevenPlayerSearch, from the third letter on). A tapped player, or
 * a cancel, goes back to the builder with the slot's tag.
 */
public class FirstElevenPlayerSelectorDialogFragment extends TransparentDialogFragment {

    /**
     * The same string is both the API name sent to RequestManager and the request tag that
     * onResponse compares.
     */
    private static final String GetFirstElevenTeamPlayers = "GetFirstElevenTeamPlayers";
    private static final String GetFirstElevenPlayerSearch = "GetFirstElevenPlayerSearch";
    /**
     * Trimmed queries shorter than this clear the results instead of searching. For example, "me"
     * clears them and "mes" sends a request.
     */
    private static final int MIN_SEARCH_LENGTH = 3;

    private FirstElevenFormationBuilderActivity listener;
    /**
     * Opaque slot identifier; it is handed back unchanged in onPlayerSelectionComplete so the
     * builder knows which slot was edited.
     */
    private Object tag;
    private String teamId;
    private RecyclerView teamPlayersRecyclerView;
    private RecyclerView playerSearchResultsRecyclerView;
    /**
     * The query of the newest search, or null while the text is too short. onResponse shows
     * results only when they match this value.
     */
    private String latestSearchQuery;

    public static class Builder extends BaseCustomLayoutDialogFragment.Builder {

        public FirstElevenFormationBuilderActivity listener;
        public Object tag;
        public String teamId;

        public Builder(int customLayoutResourceId, FirstElevenFormationBuilderActivity listener) {
            super(customLayoutResourceId);
            this.listener = listener;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }

        @Override
        public FirstElevenPlayerSelectorDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, customLayoutResourceId);
            FirstElevenPlayerSelectorDialogFragment dialog = new FirstElevenPlayerSelectorDialogFragment();
            dialog.setArguments(arguments);
            dialog.listener = listener;
            dialog.tag = tag;
            dialog.teamId = teamId;
            return dialog;
        }
    }

    /**
     * Returns a full-screen themed Dialog in place of the base class's own dialog.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_FullScreen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teamPlayersRecyclerView = connect(view.findViewById(ViewIds.teamPlayersRecyclerView), new FirstElevenTeamPlayersRecyclerAdapter(this));
        playerSearchResultsRecyclerView = connect(view.findViewById(ViewIds.playerSearchResultsRecyclerView), new FirstElevenPlayerSearchResultsRecyclerAdapter(this));
        ((EditText) view.findViewById(ViewIds.playerSearch)).addTextChangedListener(new PlayerSearchWatcher());
        view.findViewById(ViewIds.cancelButton).setOnClickListener(v -> complete(false, null));
        fetchFragmentData();
    }

    /**
     * Both lists use their own RecyclerTouchProcessor, but the same PlayerTapListener behaviour,
     * so a tap in either list selects a player.
     */
    private RecyclerView connect(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        RecyclerTouchProcessor touchProcessor = new RecyclerTouchProcessor(getContext(), recyclerView);
        touchProcessor.setSingleTapUpListener(new PlayerTapListener());
        recyclerView.addOnItemTouchListener(touchProcessor);
        return recyclerView;
    }

    /**
     * The squad of the builder's team; a line-up without a team ("0") asks without team_id.
     */
    public void fetchFragmentData() {
        TreeMap<String, String> params = new TreeMap<>();
        // A null, empty or "0" teamId all send the request with no team_id parameter.
        if (teamId != null && !teamId.isEmpty() && !teamId.equals("0")) {
            params.put("team_id", teamId);
        }
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(GetFirstElevenTeamPlayers, params, this));
    }

    /**
     * A null listener only skips the callback, and the dialog still closes. Cancel passes false
     * with null player data.
     */
    private void complete(boolean didComplete, Object playerData) {
        if (listener != null) {
            listener.onPlayerSelectionComplete(didComplete, tag, playerData);
        }
        dismiss();
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> params, Map<String, String> sentParams) {
        super.onResponse(response, requestTag, params, sentParams);
        // Squad answers are always applied. Search answers are applied only when params carries a
        // "query" equal to latestSearchQuery, so any search answer that arrives while the text is
        // under three letters is dropped.
        if (GetFirstElevenTeamPlayers.equals(requestTag)) {
            ((FirstElevenTeamPlayersRecyclerAdapter) teamPlayersRecyclerView.getAdapter()).setTeamPlayersData(response);
        } else if (GetFirstElevenPlayerSearch.equals(requestTag) && latestSearchQuery != null && params != null && latestSearchQuery.equals(params.get("query"))) {
            ((FirstElevenPlayerSearchResultsRecyclerAdapter) playerSearchResultsRecyclerView.getAdapter()).setPlayerSearchResultsData(response);
        }
    }

    /**
     * Only afterTextChanged does any work. Every edit that leaves three or more letters sends its
     * own request.
     */
    public class PlayerSearchWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Trimming means surrounding spaces never count: "  me " becomes "me" and clears the
            // results.
            String query = text.toString().trim();
            if (query.length() < MIN_SEARCH_LENGTH) {
                latestSearchQuery = null;
                ((FirstElevenPlayerSearchResultsRecyclerAdapter) playerSearchResultsRecyclerView.getAdapter()).setPlayerSearchResultsData(null);
                return;
            }
            // Set before the request is queued, so the answer to this query is the one that passes
            // the check in onResponse.
            latestSearchQuery = query;
            TreeMap<String, String> params = new TreeMap<>();
            params.put("query", query);
            RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(GetFirstElevenPlayerSearch, params, FirstElevenPlayerSelectorDialogFragment.this));
        }
    }

    /**
     * Position headers carry no player id and pick nothing.
     */
    public class PlayerTapListener extends RecyclerViewTouchListener {

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int adapterPosition, RecyclerItemInfo section, int positionInSection, Object itemData) {
            super.onSingleTapUp(recyclerView, isHeader, child, adapterPosition, section, positionInSection, itemData);
            // Any row whose data has a non-null "id" counts as a player, and the whole row object
            // is handed to the builder.
            if (JsonUtils.getString("id", itemData) != null) {
                complete(true, itemData);
            }
        }
    }
}
