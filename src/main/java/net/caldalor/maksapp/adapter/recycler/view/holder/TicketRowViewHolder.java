/*
 * Row holder for the competition ticket box. It keeps its views in public fields for the adapter.
 * setViewState switches between the member layout and the anonymous layout by visibility alone,
 * inside one inflated view.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Competition ticket row: an anonymous user sees the sign-in prompt, a member sees nickname,
 * points, tickets and the convert button (CompetitionRecyclerAdapter binds it).
 */
public class TicketRowViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public TextView staticAnonymousTicketNotificationStaticTextView;
    public TextView nickname;
    public TextView staticCurrentPointsNotificationTextView;
    public TextView points;
    public Button signInAndUpButton;
    public Button convertToTickets;
    public TextView totalTickets;
    public Button ticketsInformation;

    public TicketRowViewHolder(@NonNull View itemView, ImageView avatar, TextView staticAnonymousTicketNotificationStaticTextView,
                               TextView nickname, TextView staticCurrentPointsNotificationTextView, TextView points,
                               Button signInAndUp, Button convertToTickets, TextView totalTickets, Button ticketsInformation) {
        super(itemView);

        this.avatar = avatar;
        this.staticAnonymousTicketNotificationStaticTextView = staticAnonymousTicketNotificationStaticTextView;
        this.nickname = nickname;
        this.staticCurrentPointsNotificationTextView = staticCurrentPointsNotificationTextView;
        this.points = points;
        this.signInAndUpButton = signInAndUp;
        this.convertToTickets = convertToTickets;
        this.totalTickets = totalTickets;
        this.ticketsInformation = ticketsInformation;
    }

    /**
     * Shows the views of the state and hides those of the other; the information button stays.
     */
    public void setViewState(ViewState viewState) {
        // Any state other than MEMBER, null included, gives the anonymous layout.
        boolean member = viewState == ViewState.MEMBER;
        int memberVisibility = member ? View.VISIBLE : View.GONE;
        // GONE rather than INVISIBLE, so the hidden views take no space and the row shrinks to the
        // group that is shown.
        int anonymousVisibility = member ? View.GONE : View.VISIBLE;

        staticAnonymousTicketNotificationStaticTextView.setVisibility(anonymousVisibility);
        signInAndUpButton.setVisibility(anonymousVisibility);
        nickname.setVisibility(memberVisibility);
        staticCurrentPointsNotificationTextView.setVisibility(memberVisibility);
        points.setVisibility(memberVisibility);
        convertToTickets.setVisibility(memberVisibility);
        // The avatar's visibility is left untouched, so it stays however it was last set.
        totalTickets.setVisibility(memberVisibility);
    }

    /**
     * There are only two states. setViewState tests only for MEMBER, so any new state added here
     * would be drawn as anonymous.
     */
    public enum ViewState {
        MEMBER,
        ANONYMOUS
    }
}
