/*
 * Analytics event for a live commentary. The caller fills the match id, the date and both team
 * names through the setters, and eventCode tells ObsalioEvent which event type this is.
 */
package net.caldalor.maksapp.fcm.obsalio;

import com.obsalio.ObsalioEvent;

import java.util.Date;

/**
 * Reported when a live commentary is opened: the match and its two teams.
 */
public class ObsalioLiveCommentaryEvent extends ObsalioEvent {

    /**
     * Every instance reports this same code; any field left unset stays null.
     */
    private static final String EVENT_CODE = "live_commentary";

    private String matchId;
    private Date matchDate;
    private String team1Name;
    private String team2Name;

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchDate(Date matchDate) {
        this.matchDate = matchDate;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }
}
