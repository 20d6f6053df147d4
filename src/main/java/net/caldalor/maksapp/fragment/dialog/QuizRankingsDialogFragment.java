/*
 * Full-screen, non-cancellable dialog showing quiz rankings and, for a logged-in user, that user's
 * own row. newInstance puts the layout id and the finished flag into the arguments. onViewCreated
 * binds and colours the views and shows the finished note when the flag is set. Each onStart then
 * calls fetchFragmentData, which queues a GetRankings request. onResponse fills the list adapter
 * and the user row from the answer, using views bound in onViewCreated, which runs before onStart.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.QuizRankingsRecyclerAdapter;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;
import net.caldalor.mframework.base.dialog.BaseJsonRequestDialogFragment;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.ViewIds;
import unnamed.ApiRequest;
import unnamed.TrackedClickListener;
import unnamed.CommentItem;
import unnamed.StyleIds;
import unnamed.ColorResources;
import unnamed.RequestQueue;
import unnamed.SessionManager;

public class QuizRankingsDialogFragment extends BaseJsonRequestDialogFragment {

    /**
     * Used as the request name in fetchFragmentData and as the id onResponse matches, compared
     * without regard to case.
     */
    private static final String GET_RANKINGS = "GetRankings";

    /**
     * Copied from the builder in newInstance. It is also stored in the arguments and read back in
     * onViewCreated, so a recreated fragment keeps it.
     */
    private boolean isQuizFinished;

    private TextView isQuizFinishedText;

    private LinearLayout userRankingContainer;

    private LinearLayout userRanking;

    private ImageView avatar;

    private TextView ranking;

    private TextView name;

    private TextView points;

    private RecyclerView recyclerView;

    public static QuizRankingsDialogFragment newInstance(QuizRankingsBuilder builder) {

        Bundle arguments = new Bundle();
        arguments.putInt("CustomLayoutResourceId", builder.customLayoutResourceId);
        arguments.putBoolean("IsQuizFinished", QuizRankingsBuilder.isQuizFinished(builder));

        QuizRankingsDialogFragment fragment = new QuizRankingsDialogFragment();

        fragment.setArguments(arguments);

        // Back press and outside taps do not close it; only the close button below does.
        fragment.setCancelable(false);

        fragment.isQuizFinished = QuizRankingsBuilder.isQuizFinished(builder);

        return fragment;
    }

    /**
     * Sends the user's uID under hash only when logged in with a stored uID; otherwise params stay
     * null and the request goes out without them.
     */
    public void fetchFragmentData() {

        TreeMap<String, String> params = null;

        SessionManager sessionManager = SessionManager.getInstance();

        if(sessionManager.isLoggedIn()){

            String uID = (String) sessionManager.getValue(SessionManager.Key.uID, String.class);

            if(uID != null){

                params = new TreeMap<>();

                params.put("hash", uID);
            }
        }

        ApiRequest jsonRequest = RequestManager.getInstance().createRequest(GET_RANKINGS, params, this);

        RequestQueue.getInstance().add(jsonRequest);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_FullScreen);

        return dialog;
    }

    @Override
    public void onResponse(@Nullable Object response, Object requestId, @Nullable Map<String, String> headers, @Nullable Map<String, String> errorParams) {

        // Base handling runs first for every response, including ones for other request ids.
        super.onResponse(response, requestId, headers, errorParams);

        if(requestId instanceof String && ((String) requestId).equalsIgnoreCase(GET_RANKINGS)){

            // The first response creates and attaches the adapter; later ones, from each following
            // start, reuse it and only swap the data.
            if(recyclerView.getAdapter() instanceof QuizRankingsRecyclerAdapter){

                QuizRankingsRecyclerAdapter adapter = (QuizRankingsRecyclerAdapter) recyclerView.getAdapter();

                // The response may be null and is passed to the adapter as it is.
                adapter.setData(response);

                adapter.notifyDataSetChanged();

            }else{

                QuizRankingsRecyclerAdapter adapter = new QuizRankingsRecyclerAdapter(this);

                adapter.setData(response);

                recyclerView.setAdapter(adapter);
            }

            SessionManager sessionManager = SessionManager.getInstance();

            // The user row needs both a login and a userRanking map in the response; avatar and
            // nickname come from the session, order and points from that map.
            if(sessionManager.isLoggedIn()){

                CommentItem userRankingItem = JsonUtils.getMap("userRanking", response);

                if(userRankingItem != null){

                    // Placeholder and error share the failure drawable, so the avatar shows it
                    // while loading and when the load fails.
                    Glide.with(this)
                            .load((Uri) sessionManager.getValue(SessionManager.Key.PHOTO_URL, Uri.class))
                            .error(DrawableIds.ic_profile_fail)
                            .placeholder(DrawableIds.ic_profile_fail)
                            .into(avatar);

                    ranking.setText(JsonUtils.getString("order", userRankingItem));

                    name.setText((String) sessionManager.getValue(SessionManager.Key.NICKNAME, String.class));

                    points.setText(JsonUtils.getString("points", userRankingItem));

                    userRankingContainer.setVisibility(View.VISIBLE);

                    // Skips the reset below, which would otherwise hide the row just filled.
                    return;
                }
            }

            // Reached when logged out or when the response has no userRanking; the row is hidden
            // and its fields cleared so no earlier values remain.
            userRankingContainer.setVisibility(View.GONE);

            avatar.setImageDrawable(null);

            ranking.setText(null);

            name.setText(null);

            points.setText(null);
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        // Runs after onViewCreated, so the views onResponse writes to are bound before any request
        // goes out.
        fetchFragmentData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        isQuizFinishedText = view.findViewById(ViewIds.isQuizFinishedText);

        if(getArguments() != null){

            // The stored argument wins; the field set in newInstance acts only as the fallback
            // when the key is absent.
            isQuizFinished = getArguments().getBoolean("IsQuizFinished", isQuizFinished);
        }

        isQuizFinishedText.setVisibility(isQuizFinished ? View.VISIBLE : View.GONE);

        userRankingContainer = view.findViewById(ViewIds.userRankingContainer);

        avatar = view.findViewById(ViewIds.avatar);

        userRanking = view.findViewById(ViewIds.userRanking);

        // The user row gets its own background and text colours, set here in code rather than by
        // the layout.
        userRanking.setBackgroundColor(getResources().getColor(ColorResources.frg_quiz_rankings_user_ranking_bg_color));

        ranking = view.findViewById(ViewIds.ranking);

        ranking.setTextColor(getResources().getColor(ColorResources.frg_quiz_rankings_user_ranking_text_color));

        name = view.findViewById(ViewIds.name);

        name.setTextColor(getResources().getColor(ColorResources.frg_quiz_rankings_user_ranking_text_color));

        points = view.findViewById(ViewIds.points);

        points.setTextColor(getResources().getColor(ColorResources.frg_quiz_rankings_user_ranking_text_color));

        recyclerView = view.findViewById(ViewIds.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Button closeButton = view.findViewById(ViewIds.closeButton);

        closeButton.setOnClickListener(new CloseClickListener());
    }

    public static class QuizRankingsBuilder extends BaseCustomLayoutDialogFragment.Builder {

        public boolean quizFinished;

        public QuizRankingsBuilder(int contentResId) {
            super(contentResId);
        }

        public QuizRankingsBuilder setQuizFinished(boolean quizFinished) {

            this.quizFinished = quizFinished;

            return this;
        }

        /**
         * Static reader used by newInstance for both the argument and the field.
         */
        public static boolean isQuizFinished(QuizRankingsBuilder builder) {

            return builder.quizFinished;
        }

        @Override
        public QuizRankingsDialogFragment build() {

            return QuizRankingsDialogFragment.newInstance(this);
        }
    }

    private class CloseClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View view) {

            return "ButtonTouch_QuizRankings";
        }

        @Override
        public String getEventLabel(View view) {

            return "Close";
        }

        @Override
        public Bundle getEventParams(View view) {

            Bundle b = new Bundle();
            b.putString("item_name", "Close");
            b.putString("item_category", "QuizRankings");
            return b;
        }

        @Override
        public void onClick(View v) {

            super.onClick(v);

            // Dismisses after the tracked click has been handled.
            QuizRankingsDialogFragment.this.dismiss();
        }
    }
}
