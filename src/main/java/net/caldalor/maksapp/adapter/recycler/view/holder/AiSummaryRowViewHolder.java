/*
 * Row holder that shows an AI-written summary with a typewriter reveal, a disclaimer and mutually
 * exclusive thumbs-up and thumbs-down buttons. The adapter calls the static onCreate to inflate
 * and wire the row, onBindViewHolder to fill it, and onViewDetachedFromWindow to stop a running
 * reveal. The reveal is a Runnable reposted on a main-thread Handler every 18 ms, and each tick
 * shows one more character. The holder keeps the pending Runnable so that rebinding or detaching
 * can cancel it. Once the reveal finishes or is cut short, a flag is written into the item's
 * CommentItem data so later binds show the full text at once.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.mframework.base.adapter.recycler.BaseJsonRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.ViewIds;

public class AiSummaryRowViewHolder extends RecyclerView.ViewHolder
{
    public final static String AI_SUMMARY_ITEM_VIEW_TYPE = "ai_summary";

    private static final String AI_SUMMARY_TEXT_KEY = "aiSummary";
    /**
     * Flag stored in the item data; once it is true, binding skips the animation.
     */
    private static final String AI_SUMMARY_TYPEWRITER_PLAYED_KEY = "aiSummaryTypewriterPlayed";
    /**
     * Delay between revealed characters. A summary of n characters takes n ticks, about n times 18
     * ms.
     */
    private static final long AI_SUMMARY_TYPEWRITER_CHAR_INTERVAL_MS = 18L;

    public TextView aiSummaryText;
    public TextView aiSummaryDisclaimer;
    public ImageButton thumbsUpButton;
    public ImageButton thumbsDownButton;

    /**
     * Bound to the main looper, so each tick runs on the UI thread and may touch the TextView.
     */
    public final Handler typewriterHandler = new Handler( Looper.getMainLooper() );
    /**
     * The pending reveal step, or null when no animation is running. Rebinding and detaching use
     * it to cancel.
     */
    public Runnable typewriterRunnable;

    public AiSummaryRowViewHolder(@NonNull View itemView, TextView aiSummaryText, TextView aiSummaryDisclaimer, ImageButton thumbsUpButton, ImageButton thumbsDownButton)
    {
        super( itemView );

        this.aiSummaryText = aiSummaryText;
        this.aiSummaryDisclaimer = aiSummaryDisclaimer;
        this.thumbsUpButton = thumbsUpButton;
        this.thumbsDownButton = thumbsDownButton;
    }

    private static void bindTypewriter(final AiSummaryRowViewHolder holder,
                                       final Object data)
    {
        // A recycled holder may still be animating the previous item's summary; cancelling first
        // stops old ticks from writing into the new row.
        if (holder.typewriterRunnable != null)
        {
            holder.typewriterHandler.removeCallbacks( holder.typewriterRunnable );
            holder.typewriterRunnable = null;
        }

        String summaryText = JsonUtils.getString( AI_SUMMARY_TEXT_KEY, data );
        if (summaryText == null)
        {
            summaryText = "";
        }
        final String summary = summaryText;

        // The full text appears at once when the item was already revealed or touch exploration is
        // on. The item is marked so that later binds skip the animation too.
        if (JsonUtils.getBoolean( AI_SUMMARY_TYPEWRITER_PLAYED_KEY, data ) || isAccessibilityTypewriterSkipRequired( holder.itemView.getContext() ))
        {
            holder.aiSummaryText.setText( summary );
            markTypewriterPlayed( data );
        }
        else
        {
            // Starts with every character transparent; the first character becomes visible on the
            // first tick, 18 ms later.
            setRevealedText( holder.aiSummaryText, summary, 0 );

            holder.typewriterRunnable = new Runnable()
            {
                public int charIndex = 0;

                @Override
                public void run()
                {
                    // For the summary Hi, tick one shows H and reposts. Tick two reaches length 2,
                    // sets the plain text and marks the item played. An empty summary finishes on
                    // its first tick.
                    int nextCharIndex = ++charIndex;
                    setRevealedText( holder.aiSummaryText, summary, nextCharIndex );
                    if (charIndex < summary.length())
                    {
                        holder.typewriterHandler.postDelayed( this, AI_SUMMARY_TYPEWRITER_CHAR_INTERVAL_MS );
                    }
                    else
                    {
                        markTypewriterPlayed( data );
                        holder.typewriterRunnable = null;
                    }
                }
            };
            holder.typewriterHandler.postDelayed( holder.typewriterRunnable, AI_SUMMARY_TYPEWRITER_CHAR_INTERVAL_MS );
        }
    }

    private static boolean isAccessibilityTypewriterSkipRequired(Context context)
    {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService( Context.ACCESSIBILITY_SERVICE );
        // Requires touch exploration; an enabled accessibility service without it still gets the
        // animation.
        return accessibilityManager != null &&
               accessibilityManager.isEnabled() &&
               accessibilityManager.isTouchExplorationEnabled();
    }

    private static void markTypewriterPlayed(Object data)
    {
        // Data that is not a CommentItem is left unmarked, so such items animate again on every
        // bind.
        if (data instanceof CommentItem)
        {
            ((CommentItem) data).put( AI_SUMMARY_TYPEWRITER_PLAYED_KEY, true );
        }
    }

    public static void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data)
    {
        AiSummaryRowViewHolder aiSummaryRowViewHolder = (AiSummaryRowViewHolder) holder;
        Context context = aiSummaryRowViewHolder.itemView.getContext();

        bindTypewriter( aiSummaryRowViewHolder, data );
        aiSummaryRowViewHolder.aiSummaryDisclaimer.setText( context.getString( StringRes.recycler_row_ai_summary_disclaimer,
                                                                               context.getString( StringRes.app_name ) ) );
        // Both buttons are cleared on each bind, so a recycled row does not carry over the
        // previous item's feedback.
        aiSummaryRowViewHolder.thumbsUpButton.setSelected( false );
        aiSummaryRowViewHolder.thumbsDownButton.setSelected( false );
    }

    public static RecyclerView.ViewHolder onCreate(LayoutInflater layoutInflater, ViewGroup parent)
    {
        View itemView = layoutInflater.inflate( LayoutRes.recycler_row_ai_summary, parent, false );
        TextView aiSummaryText = itemView.findViewById( ViewIds.aiSummaryText );
        TextView aiSummaryDisclaimer = itemView.findViewById( ViewIds.aiSummaryDisclaimer );
        ImageButton thumbsUpButton = itemView.findViewById( ViewIds.thumbsUpButton );
        ImageButton thumbsDownButton = itemView.findViewById( ViewIds.thumbsDownButton );

        thumbsUpButton.setOnClickListener( view ->
                                           {
                                               // Selecting one thumb clears the other; deselecting
                                               // it leaves the other unchanged.
                                               boolean selected = thumbsUpButton.isSelected();
                                               thumbsUpButton.setSelected( !selected );
                                               if (!selected)
                                                   thumbsDownButton.setSelected( false );
                                           } );

        thumbsDownButton.setOnClickListener( view ->
                                             {
                                                 boolean selected = thumbsDownButton.isSelected();
                                                 thumbsDownButton.setSelected( !selected );
                                                 if (!selected)
                                                     thumbsUpButton.setSelected( false );
                                             } );

        return new AiSummaryRowViewHolder( itemView, aiSummaryText, aiSummaryDisclaimer, thumbsUpButton, thumbsDownButton );
    }

    public static void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder)
    {
        if (holder instanceof AiSummaryRowViewHolder)
        {
            AiSummaryRowViewHolder aiSummaryRowViewHolder = (AiSummaryRowViewHolder) holder;

            if (aiSummaryRowViewHolder.typewriterRunnable != null)
            {
                aiSummaryRowViewHolder.typewriterHandler.removeCallbacks( aiSummaryRowViewHolder.typewriterRunnable );
                aiSummaryRowViewHolder.typewriterRunnable = null;
                // Setting the text again as a plain String drops the transparent span, so a
                // half-revealed summary is shown in full.
                aiSummaryRowViewHolder.aiSummaryText.setText( aiSummaryRowViewHolder.aiSummaryText.getText().toString() );

                // The item at the bound position is marked played, so the row shows the full text
                // when it is bound again. Without a position or a BaseJsonRecyclerAdapter, nothing
                // is marked.
                int adapterPosition = holder.getBindingAdapterPosition();
                RecyclerView.Adapter adapter = holder.getBindingAdapter();
                if (adapterPosition != RecyclerView.NO_POSITION && adapter instanceof BaseJsonRecyclerAdapter)
                {
                    markTypewriterPlayed( ((BaseJsonRecyclerAdapter) adapter).getItemData( adapterPosition ) );
                }
            }
        }
    }

    // Characters from visibleCharacterCount on are kept in place but drawn transparent
    private static void setRevealedText(TextView textView, String summary, int visibleCharacterCount)
    {
        // This branch covers counts at or past the end, including an empty summary at count 0.
        // Otherwise, for Hello and count 2, He is visible and llo is transparent.
        if (visibleCharacterCount >= summary.length())
        {
            textView.setText( summary );
        }
        else
        {
            SpannableString revealedText = new SpannableString( summary );
            revealedText.setSpan( new ForegroundColorSpan( Color.TRANSPARENT ),
                                  visibleCharacterCount,
                                  summary.length(),
                                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            textView.setText( revealedText );
        }
    }
}
