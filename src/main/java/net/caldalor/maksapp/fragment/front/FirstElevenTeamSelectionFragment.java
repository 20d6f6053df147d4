/*
 * Shows a team-selection screen made of a wrapping flex list of teams, a field image and a
 * description text, all filled from one API response. fetchFragmentData sends a single request,
 * and onResponse passes that response both to updateFieldImageAndAdvertising and to the recycler
 * adapter. Tapping a team, or the button for going on without a team, builds a detail URL and
 * opens it through BrowserLauncher. The two listener classes also supply analytics event names,
 * labels and bundles. The field views are bound in makeContentViewConnections, so that must run
 * before a response arrives.
 */
package net.caldalor.maksapp.fragment.front;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.FirstElevenTeamSelectionRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.ColorResources;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

public class FirstElevenTeamSelectionFragment extends LinearListingFragment {

    /**
     * Used as the API name given to createRequest, and onResponse matches the request tag against
     * this same constant, so both uses depend on one value.
     */
    private static final String GetFirstElevenTeamSelect = "GetFirstElevenTeamSelect";

    /**
     * Bound in makeContentViewConnections and written in updateFieldImageAndAdvertising; stays
     * null if the view did not exist when binding ran.
     */
    private ImageView fieldImage;
    private TextView fieldAdvertising;

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        fetchTeams();
    }

    private void fetchTeams()
    {
        // The map starts from getParameters() under the QueryParameters key, and the package name
        // is then added as the app parameter.
        TreeMap<String, Object> apiParameters = JsonUtils.toTreeMap("QueryParameters", getParameters());
        apiParameters.put("app", requireContext().getPackageName());

        // The fragment passes itself as the listener, so the answer comes back through onResponse
        // below.
        ApiRequest request = RequestManager.getInstance().createRequest(GetFirstElevenTeamSelect, apiParameters, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_first_eleven_team_selection;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new FirstElevenTeamSelectionRecyclerAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Items are placed in columns that wrap into further columns, centred along the main axis.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setFlexDirection(FlexDirection.COLUMN);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        return layoutManager;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        // getView() is null before the view is created or after it is destroyed; then nothing is
        // bound and the fields keep their earlier values.
        View contentView = getView();
        if(contentView != null) {

            fieldImage = contentView.findViewById(ViewIds.fieldImage);
            fieldAdvertising = contentView.findViewById(ViewIds.fieldAdvertising);

            // No reference to the button is kept; only its listener matters, and that listener
            // opens the no-team URL.
            Button continueWithOutTeamSelection = contentView.findViewById(ViewIds.continueWithOutTeamSelection);
            continueWithOutTeamSelection.setOnClickListener(new NoTeamSelectionClickListener());
        }
    }

    @Override
    public void onResponse(Object serverResponse, Object requestTag, Map<String, String> response, Map<String, String> requestHeaders) {
        super.onResponse(serverResponse, requestTag, response, requestHeaders);
        // Tags that are not strings, or other strings, get only the superclass handling.
        if (requestTag instanceof String) {
            switch ((String) requestTag) {
                case GetFirstElevenTeamSelect:
                    // One response feeds both the header views and the adapter's team list.
                    updateFieldImageAndAdvertising(serverResponse);
                    FirstElevenTeamSelectionRecyclerAdapter adapter = getRecyclerAdapterAs(FirstElevenTeamSelectionRecyclerAdapter.class);
                    // If no adapter of this class is attached, the team list is left unchanged
                    // while the header is still updated.
                    if(adapter != null) {
                        adapter.setTeamsData(serverResponse);
                    }
                    break;
            }
        }
    }

    private void updateFieldImageAndAdvertising(Object serverResponse) {

        // A missing or empty field value leaves the image as it was, and Glide does not start a
        // load.
        String fieldImageUrl = JsonUtils.getString("field", serverResponse);
        if (fieldImageUrl != null && !fieldImageUrl.isEmpty()) {
            com.bumptech.glide.Glide.with(this).load(fieldImageUrl).into(fieldImage);
        }

        String fieldTextContent = JsonUtils.getString("description", serverResponse);
        if (fieldTextContent != null && !fieldTextContent.isEmpty()) {
            SpannableString contentSpannableString = new SpannableString(fieldTextContent);
            String totalSquad = JsonUtils.getString("totalSquad", serverResponse);
            if(totalSquad != null && !totalSquad.isEmpty()) {
                Context context = getContext();
                if(context != null) {
                    // The accent colour is read from the context's resources with a null theme.
                    ForegroundColorSpan accentColorSpan = new ForegroundColorSpan(context.getResources().getColor(ColorResources.colorAccent, null));
                    int totalSquadIndex = fieldTextContent.indexOf(totalSquad);
                    if (totalSquadIndex >= 0) {
                        // The span covers the first occurrence of totalSquad plus one more
                        // character, clamped to the text end. Example: text "Join 1200 players"
                        // and total "1200" give index 5 and end min(10, 17) = 10, so "1200 " is
                        // coloured; "Players: 1200" gives min(14, 13) = 13.
                        int spanEnd = Math.min(totalSquadIndex + totalSquad.length() + 1, fieldTextContent.length());
                        contentSpannableString.setSpan(accentColorSpan, totalSquadIndex, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // This runs even when totalSquad is not found in the text, so the text is
                    // still shown, only without colour.
                    fieldAdvertising.setText(contentSpannableString);
                    return; /*return cuz he have total squad*/
                }
            }
            /*plain text cuz totalSquad null or empty, or no context*/
            fieldAdvertising.setText(fieldTextContent);

        } else { /*field text null or empty*/
            // Clears any text left from an earlier response.
            fieldAdvertising.setText(null);
        }
    }


    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new TeamRecyclerTapListener();
    }

    /**
     * Click handler for the button that skips team selection; the TrackedClickListener onClick
     * runs first, then the fixed URL is opened.
     */
    public class NoTeamSelectionClickListener extends TrackedClickListener {

        @Override
        public void onClick(View v) {
            super.onClick(v);

            FragmentActivity activity = FirstElevenTeamSelectionFragment.this.getActivityAs(FragmentActivity.class);
            // Has the same shape as the team URL in TeamRecyclerTapListener, with the literal 0
            // where a team id would go.
            String teamSelectNoURL = "https://www.sports-portal.example/ilk11/takım_kur/detay/"+ "SXFEFB0" + "SXQ";
            BrowserLauncher.openUrl(activity, teamSelectNoURL);
        }

        @Override
        public String getAnalyticsEvent(View v) {
            return "ButtonTouch_İlk_11_Kadro_Kur_Takım " + "No_Team";
        }

        @Override
        public Bundle getAnalyticsBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "No_Team");
            bundle.putString("item_category", "İlk_11_Kadro_Kur_Takım");
            return bundle;
        }

        @Override
        public String getAnalyticsLabel(View v){
            // The label is built from the view's tag; a null tag puts the text null into the
            // label.
            return "SurveyButton_" + v.getTag();
        }
    }

    public class TeamRecyclerTapListener extends RecyclerViewTouchListener {
        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean firstVisibleFlag, View itemView, int position, RecyclerItemInfo itemInfo, int numberOfRows, Object itemObject) {
            super.onSingleTapUp(recyclerView, firstVisibleFlag, itemView, position, itemInfo, numberOfRows, itemObject);
            // Items without a teamId are ignored, so such a tap opens nothing.
            String teamId = JsonUtils.getString("teamId", itemObject);
            if(teamId != null) {
                String teamSelectUrl = "https://www.sports-portal.example/ilk11/takım_kur/detay/"+ "SXFEFB" + teamId + "SXQ";
                FragmentActivity activity = FirstElevenTeamSelectionFragment.this.getActivityAs(FragmentActivity.class);
                BrowserLauncher.openUrl(activity, teamSelectUrl);
            }
        }

        @Override
        public String getAnalyticsEvent(int recyclerViewId, boolean isRecyclerViewScrolled, RecyclerItemInfo recyclerInfo, int rowCount, Object itemObject) {
            // teamName falls back to a dash when absent, here and in the analytics bundle.
            return "RecyclerViewTouch_İlk_11_Kadro_Kur_Takım " + JsonUtils.getStringOrDefault("teamName", itemObject, "-");
        }

        @Override
        public String getAnalyticsLabel(int recyclerViewId, boolean isRecyclerViewScrolled, RecyclerItemInfo recyclerInfo, int rowCount, Object itemObject) {
            // The label carries only the row count.
            return String.valueOf(rowCount);
        }

        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean isRecyclerViewScrolled, RecyclerItemInfo recyclerInfo, int rowCount, Object itemObject) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", JsonUtils.getStringOrDefault("teamName", itemObject, "-"));
            bundle.putString("item_category", "İlk_11_Kadro_Kur_Takım");
            return bundle;
        }
    }



}
