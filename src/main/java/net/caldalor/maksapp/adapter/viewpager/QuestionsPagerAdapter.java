/*
 * Shows one quiz question per page, taking the list from the "questions" key of the data. Each
 * page gets the question text, an optional photo and shuffled answer buttons tagged with their
 * question and answer. startQuestionInterval counts a page's progress bar down with the single
 * animator shared by all pages. Tapping an answer cancels that animator, disables every button in
 * the answer group, flashes the tapped button and reports the answer to the hosting
 * QuizDetailActivity.
 */
package net.caldalor.maksapp.adapter.viewpager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.Collections;

import net.caldalor.maksapp.activity.detail.QuizDetailActivity;
import net.caldalor.maksapp.adapter.viewpager.base.BasePagerAdapter;

import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public class QuestionsPagerAdapter extends BasePagerAdapter {

    private static final String SOME_TEXT = "QfTjWnZr4u7x!A%D";
    /**
     * A single animator for the whole adapter; startQuestionInterval replaces it and answer clicks
     * cancel it.
     */
    private ObjectAnimator objectAnimator;

    public QuestionsPagerAdapter(Context context, Object data) {
        super(context, data);
    }

    /**
     * Set on one answer button for the length of its flash; it records the answer's result when
     * the flash starts and applies the matching background when it ends.
     */
    public class ButtonAnimationListener implements Animation.AnimationListener {

        public static final int correctBackgroundRes = DrawableIds.act_quiz_correct_answer_button_bg;
        public static final int wrongBackgroundRes = DrawableIds.act_quiz_wrong_answer_button_bg;

        public View button;
        public boolean correct;

        public ButtonAnimationListener(View button) {
            this.button = button;
        }

        public final void applyResultBackground() {
            Drawable drawable = getContext().getResources().getDrawable(correct ? correctBackgroundRes : wrongBackgroundRes);
            button.setBackground(drawable);
        }

        public final void reset() {}

        @Override
        public void onAnimationEnd(Animation animation) {
            // The background is applied only to Buttons, which matches the only views onClick
            // animates.
            if (button instanceof Button) {
                applyResultBackground();
                reset();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationStart(Animation animation) {
            // Evaluated at the start of the flash so the result is ready when onAnimationEnd
            // applies the background.
            correct = checkCorrectAnswer(QuestionsPagerAdapter.this, button);
        }
    }

    /**
     * Each answer button gets its own instance, so every button has its own fade animation and the
     * flashes of different buttons do not share state.
     */
    public class AnswerClickListener implements View.OnClickListener {

        public AlphaAnimation fadeAnimation;

        public AnswerClickListener() {
            initAnimation();
        }

        public final void initAnimation() {
            // Fades from 10% to full opacity in 50 ms after a 50 ms offset, reversing direction on
            // each repeat; one run plus five repeats gives six passes.
            fadeAnimation = new AlphaAnimation(0.1f, 1f);
            fadeAnimation.setDuration(50);
            fadeAnimation.setStartOffset(50);
            fadeAnimation.setRepeatMode(Animation.REVERSE);
            fadeAnimation.setRepeatCount(5);
        }

        /**
         * Disables every Button in the parent group, the clicked one included, so a question takes
         * only one answer; views that are not Buttons are left alone.
         */
        public final void setSiblingsEnabled(Button button, boolean enabled) {
            if (button != null) {
                ViewParent viewParent = button.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup parentGroup = (ViewGroup) viewParent;
                    for (int index = 0; index < parentGroup.getChildCount(); index++) {
                        View child = parentGroup.getChildAt(index);
                        if (child instanceof Button) {
                            child.setEnabled(enabled);
                        }
                    }
                }
            }
        }

        public final void animateView(View view) {
            if (fadeAnimation != null) {
                // A new listener is attached on each call so its result flag belongs to this view
                // alone.
                ButtonAnimationListener bal = new ButtonAnimationListener(view);
                fadeAnimation.setAnimationListener(bal);
                view.startAnimation(fadeAnimation);
            }
        }

        @Override
        public void onClick(View view) {
            if (view instanceof Button) {
                // stop progress animation
                getObjectAnimator(QuestionsPagerAdapter.this).cancel();
                // Buttons are disabled before the flash and the report so that further taps during
                // the flash do nothing.
                setSiblingsEnabled((Button) view, false);
                animateView(view);
                answered((AnswerTag) view.getTag(), checkCorrectAnswer(QuestionsPagerAdapter.this, view));
            }
        }
    }

    /**
     * Hands the answer to the quiz screen, which posts it and goes on by the backend's verdict.
     */
    private void answered(AnswerTag tag, boolean correct) {
        // The answer is dropped silently when the adapter's context is not a QuizDetailActivity.
        if (getContext() instanceof QuizDetailActivity) {
            ((QuizDetailActivity) getContext()).quizQuestionAnswered(getItemData(tag.getQuestionIndex()), tag, correct);
        }
    }

    /**
     * These static helpers let the inner listener classes reach the adapter's private state
     * through the outer instance.
     */
    private static ObjectAnimator getObjectAnimator(QuestionsPagerAdapter adapter) {
        return adapter.objectAnimator;
    }

    private static boolean checkCorrectAnswer(QuestionsPagerAdapter adapter, View view) {
        return adapter.isCorrectAnswer(view);
    }

    private boolean isCorrectAnswer(View view) {
        if (view instanceof Button) {
            Object tag = view.getTag();
            if (tag instanceof AnswerTag) {
                getItemData(((AnswerTag) tag).getQuestionIndex());
            }
        }
        return false;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as changed, so the ViewPager destroys and re-creates all pages
        // whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(LayoutRes.view_pager_item_quiz_question, container, false);

        ProgressBar progressBar = root.findViewById(ViewIds.progressBar);
        // A tag unique to each position, for example "progressBar_2" for the third page, so that
        // page's bar can be told apart from the bars of other pages.
        progressBar.setTag("progressBar_" + position);

        ImageView thumb = root.findViewById(ViewIds.thumb);
        TextView question = root.findViewById(ViewIds.question);
        question.setText(JsonUtils.getString("question", getItemData(position)));

        ViewGroup answersContainer = (LinearLayout) root.findViewById(ViewIds.answersContainer);

        Object dataItem = getItemData(position);

        String thumbUrl = JsonUtils.getString("questionPhoto", dataItem);
        // With no photo URL the thumbnail is hidden and its drawable cleared, so the page shows no
        // image.
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            thumb.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(thumbUrl).into(thumb);
        } else {
            thumb.setVisibility(View.GONE);
            thumb.setImageDrawable(null);
        }

        String questionId = JsonUtils.getString("questionId", dataItem);
        ItemList answers = JsonUtils.getItemList("answers", dataItem);
        if (answers != null && !answers.isEmpty()) {
            // Any existing answer views are removed before the buttons are rebuilt.
            answersContainer.removeAllViews();
            // Shuffles the answers list in place, so the item data itself is reordered and the
            // answer order can change each time the page is instantiated.
            Collections.shuffle(answers);    // randomize
            for (Object answer : answers) {
                Button answerButton = (Button) inflater.inflate(LayoutRes.view_pager_item_quiz_question_answer, answersContainer, false);
                String answerId = JsonUtils.getString("id", answer);
                answerButton.setText(JsonUtils.getString("answer", answer));
                // Every tag carries the page position, used later to fetch the question's data,
                // and the same questionId read once above.
                answerButton.setTag(new AnswerTag(position, questionId, answerId));
                answerButton.setOnClickListener(new AnswerClickListener());
                answersContainer.addView(answerButton);
            }
        }

        // A PagerAdapter must add the page to the container itself; the returned root is the key
        // object that getItemPosition later receives.
        container.addView(root);
        return root;
    }

    @Override
    public ItemList processData(Object data, boolean append, Object... common) {
        return JsonUtils.getItemList("questions", data);
    }

    /**
     * Listeners are removed before cancelling, so the old ProgressAnimatorListener is not told
     * about this cancel.
     */
    public void removeObjectAnimatorListenersAndCancel() {
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
    }

    /**
     * Any running countdown is stopped first so only one animator drives a progress bar at a time.
     */
    public void startQuestionInterval(int position, ProgressBar pb) {
        removeObjectAnimatorListenersAndCancel();
        // Counts down from the bar's max to 0; with a max of 100 and no "interval" in the item,
        // the 10000 ms default lowers the bar by one step every 100 ms.
        int[] range = new int[]{pb.getMax(), 0};
        Object itemData = getItemData(position);
        objectAnimator = ObjectAnimator.ofInt(pb, "progress", range);
        objectAnimator.setDuration(JsonUtils.getLong("interval", itemData, 10000L));
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new ProgressAnimatorListener());
        objectAnimator.start();
    }

    /**
     * Tracks whether the current countdown was cancelled: the flag is reset when the countdown
     * starts and set when it is cancelled, for example by an answer click.
     */
    public class ProgressAnimatorListener implements Animator.AnimatorListener {

        public boolean cancelled;

        public ProgressAnimatorListener() {}

        @Override
        public void onAnimationCancel(Animator animator) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {}

        @Override
        public void onAnimationRepeat(Animator animator) {}

        @Override
        public void onAnimationStart(Animator animator) {
            cancelled = false;
        }
    }

    /**
     * Button tag that ties an answer to its page position, its question id and its own answer id.
     */
    public class AnswerTag {

        public int questionIndex;
        public String questionId;
        public String answerId;

        public AnswerTag(int questionIndex, String questionId, String answerId) {
            this.questionIndex = questionIndex;
            this.questionId = questionId;
            this.answerId = answerId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionIndex() {
            return questionIndex;
        }
    }
}
