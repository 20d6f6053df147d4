/*
 * Shows a survey as two sections of one recycler list: a question row, then one row per answer
 * choice. A choice is drawn as a tappable choice or, when the status is already_voted or ok, as a
 * bar showing its percentage. setSurveyQuestionData and setSurveyChoiceData each store raw data
 * for their own section and refresh only that section. processData builds each section's rows and
 * tags them with an ItemViewType string. The choice pass reads the status stored on the question
 * row, so choices set before a question with a known status produce no rows.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class PulseCardSurveyRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Row type tags that processData writes under the ItemViewType key and onCreateViewHolder
     * switches on; the two choice tags separate voting rows from result rows.
     */
    public static final String SURVEY_QUESTION_ITEM_VIEW_TYPE = "SurveyQuestion";
    public static final String SURVEY_CHOICE_CAN_VOTE_ITEM_VIEW_TYPE = "SurveyChoiceCanVote";
    public static final String SURVEY_CHOICE_VOTED_ITEM_VIEW_TYPE = "SurveyChoiceVoted";

    /**
     * Section ids, listed in this order by getOrderedSections; they also pick the branch taken in
     * processData.
     */
    public static final int SECTION_SURVEY_QUESTION = 0;
    public static final int SECTION_SURVEY_CHOICE = 1;

    public PulseCardSurveyRecyclerAdapter(RecyclerView.ViewHolder fragment, Object... params) {

        super(fragment, params);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        // For the question section this is the copy processData made, holding question and status;
        // for choices it is the raw choice item with its own text and percent fields.
        Object data = getItemData(position);

        if (holder instanceof SurveyQuestionViewHolder) {

            SurveyQuestionViewHolder.getQuestionText((SurveyQuestionViewHolder) holder).setText(JsonUtils.getString("question", data));
        }
        else if (holder instanceof ChoiceCanVoteViewHolder) {

            ChoiceCanVoteViewHolder.getChoiceText((ChoiceCanVoteViewHolder) holder).setText(JsonUtils.getString("text", data));
        }
        else if (holder instanceof ChoiceVotedViewHolder) {

            ChoiceVotedViewHolder votedHolder = (ChoiceVotedViewHolder) holder;

            ChoiceVotedViewHolder.getChoiceText(votedHolder).setText(JsonUtils.getString("text", data));

            // MessageFormat formats the float with the default locale's number format, so in an
            // English locale 42.5 shows as %42.5, 33.3333 as %33.333, and a missing percent as %0.
            ChoiceVotedViewHolder.getPercentageText(votedHolder).setText(MessageFormat.format("%{0}", JsonUtils.getFloat("percent", data, 0f)));

            // The back fill width depends on the row width, so it is sized once the layout is known
            votedHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removes itself before resizing so the fill is set once per bind; left
                        // registered it would run again on every later layout of the row,
                        // including the one this resize triggers.
                        votedHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        float percent = JsonUtils.getFloat("percent", data, 0f);

                        // Width is the row width scaled by percent: an 800 px row at 25 percent
                        // gives a 200 px fill, and 0 percent gives none. The fill keeps its
                        // current height, and these new params replace whatever params it had.
                        ChoiceVotedViewHolder.getPercentageBackFill(votedHolder).setLayoutParams(new FrameLayout.LayoutParams(percent == 0f ? 0 : (int)(holder.itemView.getWidth() * percent / 100), ChoiceVotedViewHolder.getPercentageBackFill(votedHolder).getHeight()));
                    }
                }
            );
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type string not matched below returns this holder from the base unchanged.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (getItemViewTypeStringWithViewType(viewType)) {

            case SURVEY_QUESTION_ITEM_VIEW_TYPE: {

                View surveyQuestionView = layoutInflater.inflate(LayoutRes.recycler_row_pulse_survey_question, parent, false);

                TextView questionText = surveyQuestionView.findViewById(ViewIds.questionTextView);

                holder = new PulseCardSurveyRecyclerAdapter.SurveyQuestionViewHolder(surveyQuestionView, questionText);

                break;
            }
            case SURVEY_CHOICE_CAN_VOTE_ITEM_VIEW_TYPE: {

                View choiceCanVoteView = layoutInflater.inflate(LayoutRes.recycler_row_pulse_survey_choice_can_vote, parent, false);

                TextView choiceText = choiceCanVoteView.findViewById(ViewIds.choiceTextView);

                holder = new ChoiceCanVoteViewHolder(choiceCanVoteView, choiceText);

                break;
            }
            case SURVEY_CHOICE_VOTED_ITEM_VIEW_TYPE: {

                View choiceVotedView = layoutInflater.inflate(LayoutRes.recycler_row_pulse_survey_choice_voted, parent, false);

                FrameLayout percentageBackFill = choiceVotedView.findViewById(ViewIds.percentageBackFillFrameLayout);
                TextView choiceText = choiceVotedView.findViewById(ViewIds.choiceTextView);
                TextView percentageText = choiceVotedView.findViewById(ViewIds.percentageTextView);

                holder = new ChoiceVotedViewHolder(choiceVotedView, percentageBackFill, choiceText, percentageText);

                break;
            }
        }

        return holder;
    }

    @Override
    public List<String> getItemViewTypes() {

        // These three strings are the only ItemViewType values processData writes, and each has
        // its own case in onCreateViewHolder.
        return Arrays.asList(SURVEY_QUESTION_ITEM_VIEW_TYPE, SURVEY_CHOICE_CAN_VOTE_ITEM_VIEW_TYPE, SURVEY_CHOICE_VOTED_ITEM_VIEW_TYPE);
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {

        // The question section comes first, then choices; both have headers, and choice rows use
        // id as their compare key.
        RecyclerItemInfo.Builder surveyQuestionSectionBuilder = new RecyclerItemInfo.Builder(SECTION_SURVEY_QUESTION);

        surveyQuestionSectionBuilder.setHasHeader(true);

        RecyclerItemInfo.Builder surveyChoiceSectionBuilder = new RecyclerItemInfo.Builder(SECTION_SURVEY_CHOICE);

        surveyChoiceSectionBuilder.setHasHeader(true).setCompareKey("id");

        return Arrays.asList(surveyQuestionSectionBuilder.build(), surveyChoiceSectionBuilder.build());
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionRecyclerItemInfo, boolean append, Object... params) {

        switch (sectionRecyclerItemInfo.getSectionId()) {

            case SECTION_SURVEY_QUESTION: {

                // Data that is not a CommentItem yields null. The new item copies only question
                // and status, so the row never shares the caller's object, and getCurrentStatus
                // later reads this status.
                if (data instanceof CommentItem) {

                    CommentItem surveyQuestionItem = new CommentItem();

                    surveyQuestionItem.put("question", JsonUtils.getString("question", data));
                    surveyQuestionItem.put("status", JsonUtils.getString("status", data));
                    surveyQuestionItem.put("ItemViewType", SURVEY_QUESTION_ITEM_VIEW_TYPE);

                    ItemList surveyQuestion = new ItemList();

                    surveyQuestion.add(surveyQuestionItem);

                    return surveyQuestion;
                }

                break;
            }
            case SECTION_SURVEY_CHOICE: {

                if (data instanceof CommentItem) {

                    // remove takes the answers out of the caller's item, so passing the same
                    // object again finds none and returns null.
                    Object rawChoices = ((CommentItem) data).remove("answers");

                    // Null, non-list or empty answers all fall through to the null return.
                    if (rawChoices != null && rawChoices instanceof ItemList && !((ItemList) rawChoices).isEmpty()) {

                        ItemList rawChoiceList = (ItemList) rawChoices;

                        // Stays null until a choice is kept, so a list with no usable choice
                        // returns null rather than an empty list.
                        ItemList surveyChoices = null;

                        for (Object rawChoice : rawChoiceList) {

                            if (rawChoice instanceof CommentItem) {

                                // Choice items are reused as they are, with only ItemViewType
                                // added.
                                CommentItem surveyChoiceItem = (CommentItem) rawChoice;

                                // The status comes from the question row and is read again for
                                // each choice. With no status, or an unknown one, no choice is
                                // kept; already_voted and ok give result rows, and can_vote gives
                                // voting rows.
                                VoteStatus voteStatus = getCurrentStatus();

                                if (voteStatus != null) {

                                    surveyChoiceItem.put("ItemViewType", voteStatus == VoteStatus.ALREADY_VOTED || voteStatus == VoteStatus.OK ? SURVEY_CHOICE_VOTED_ITEM_VIEW_TYPE : SURVEY_CHOICE_CAN_VOTE_ITEM_VIEW_TYPE);

                                    if (surveyChoices == null) {

                                        surveyChoices = new ItemList();
                                    }

                                    surveyChoices.add(surveyChoiceItem);
                                }
                            }
                        }

                        return surveyChoices;
                    }
                }

                break;
            }
        }

        return null;
    }

    /**
     * Call this before setSurveyChoiceData, since choice rows need the status of the row built
     * here.
     */
    public void setSurveyQuestionData(Object data) {

        setData(data, SECTION_SURVEY_QUESTION);

        notifyDataSetChangedForSection(SECTION_SURVEY_QUESTION);
    }

    public void setSurveyChoiceData(Object data) {

        setData(data, SECTION_SURVEY_CHOICE);

        notifyDataSetChangedForSection(SECTION_SURVEY_CHOICE);
    }

    @Nullable
    private VoteStatus getCurrentStatus() {

        // Reads the status from item 0 of the question section, which is the single row
        // processData builds there; a null or empty string gives null.
        String sstatus = JsonUtils.getString("status", getItemDataWithinSection(SECTION_SURVEY_QUESTION, 0));

        if (sstatus != null && !sstatus.isEmpty()) {

            return VoteStatus.fromDataValue(sstatus);
        }

        return null;
    }

    public class SurveyQuestionViewHolder extends RecyclerView.ViewHolder {

        public final TextView questionText;

        public SurveyQuestionViewHolder(View itemView, TextView questionText) {

            super(itemView);

            this.questionText = questionText;
        }

        public static TextView getQuestionText(SurveyQuestionViewHolder holder) {

            return holder.questionText;
        }
    }

    public class ChoiceCanVoteViewHolder extends RecyclerView.ViewHolder {

        public final TextView choiceText;

        public ChoiceCanVoteViewHolder(View itemView, TextView choiceText) {

            super(itemView);

            this.choiceText = choiceText;
        }

        public static TextView getChoiceText(ChoiceCanVoteViewHolder holder) {

            return holder.choiceText;
        }
    }

    /**
     * Result row: a frame stretched to the choice's percentage sits with the choice text and the
     * percentage text.
     */
    public class ChoiceVotedViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout percentageBackFill;
        public final TextView choiceText;
        public final TextView percentageText;

        public ChoiceVotedViewHolder(View itemView, FrameLayout percentageBackFill, TextView choiceText, TextView percentageText) {

            super(itemView);

            this.percentageBackFill = percentageBackFill;
            this.choiceText = choiceText;
            this.percentageText = percentageText;
        }

        public static FrameLayout getPercentageBackFill(ChoiceVotedViewHolder holder) {

            return holder.percentageBackFill;
        }

        public static TextView getChoiceText(ChoiceVotedViewHolder holder) {

            return holder.choiceText;
        }

        public static TextView getPercentageText(ChoiceVotedViewHolder holder) {

            return holder.percentageText;
        }
    }

    /**
     * Maps the status string in the question data to the way choices are drawn.
     */
    public enum VoteStatus {

        CAN_VOTE("can_vote"),
        ALREADY_VOTED("already_voted"),
        OK("ok");

        private final String dataValue;

        VoteStatus(String dataValue) {

            this.dataValue = dataValue;
        }

        /**
         * Matches case-insensitively, so Already_Voted gives ALREADY_VOTED; any other string gives
         * null, which processData treats the same as no status.
         */
        public static VoteStatus fromDataValue(String dataValue) {

            for (VoteStatus voteStatus : values()) {

                if (voteStatus.getDataValue().equalsIgnoreCase(dataValue)) {

                    return voteStatus;
                }
            }

            return null;
        }

        public String getDataValue() {

            return dataValue;
        }
    }
}
