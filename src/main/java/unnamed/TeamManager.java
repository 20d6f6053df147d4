/*
 * Keeps the user's selected team and followed teams in one lazily created instance, loaded once
 * from JSON in the preferences. The setters change only memory. saveSelectedTeam and saveFollowing
 * each write their part back as JSON and push it to the push profile, so a caller changes a value
 * and then saves it. The id getters all read fields of the selected team row.
 */
package unnamed;

import com.obsalio.Obsalio;

import java.util.ArrayList;

import net.caldalor.maksapp.fcm.obsalio.MyObsalioUser;

/**
 * The user's team (one, selected) and the teams followed (a set), as team rows ("teamId", and
 * "ligId", "catId", "tagId" for the team's league, news category and video tag). Changes are kept in
 * memory until saved to the preferences and the push profile.
 */
public final class TeamManager {

    private static final String SELECTED_TEAM_KEY = "selected_team";
    private static final String FOLLOWING_KEY = "following_teams";
    private static TeamManager instance;

    /**
     * Null when nothing is selected or when the stored JSON did not decode to a row.
     */
    private CommentItem selectedTeam;
    /**
     * Followed teams keyed by teamId, each mapped to its team row. It is never null: a missing or
     * undecodable stored value starts an empty set.
     */
    private final CommentItem following;

    private TeamManager() {
        PreferenceStore store = PreferenceStore.getInstance();
        Object selected = store != null ? JsonParserUtils.decode(store.getString(SELECTED_TEAM_KEY, null)) : null;
        Object followed = store != null ? JsonParserUtils.decode(store.getString(FOLLOWING_KEY, null)) : null;
        selectedTeam = selected instanceof CommentItem ? (CommentItem) selected : null;
        following = followed instanceof CommentItem ? (CommentItem) followed : new CommentItem();
    }

    public static synchronized TeamManager getInstance() {
        if (instance == null) {
            instance = new TeamManager();
        }
        return instance;
    }

    public String getSelectedTeamId() {
        return JsonUtils.getString("teamId", selectedTeam);
    }

    public String getLeagueId() {
        return JsonUtils.getString("ligId", selectedTeam);
    }

    public String getCategoryId() {
        return JsonUtils.getString("catId", selectedTeam);
    }

    public String getTagId() {
        return JsonUtils.getString("tagId", selectedTeam);
    }

    /** Selects the team, or unselects it when it is the selected one. */
    public void setSelectedTeam(CommentItem team, boolean selected) {
        String teamId = JsonUtils.getString("teamId", team);
        // Selecting stores the row even when it has no teamId. Unselecting compares ids ignoring
        // case and leaves a different selected team in place.
        if (selected) {
            selectedTeam = team;
        } else if (teamId != null && teamId.equalsIgnoreCase(getSelectedTeamId())) {
            selectedTeam = null;
        }
    }

    public void saveSelectedTeam() {
        PreferenceStore.getInstance().putString(SELECTED_TEAM_KEY, selectedTeam != null ? selectedTeam.toJSONString() : null, 0);
        MyObsalioUser user = new MyObsalioUser();
        user.selectedTeam.set(getSelectedTeamId());
        Obsalio.updateUserProfile(user);
    }

    public boolean isFollowing(String teamId) {
        return teamId != null && following.containsKey(teamId);
    }

    public void setFollowing(CommentItem team, boolean follow) {
        String teamId = JsonUtils.getString("teamId", team);
        // A row without a teamId cannot be keyed, so it is neither added nor removed.
        if (teamId == null) {
            return;
        }
        if (follow) {
            following.put(teamId, team);
        } else {
            following.remove(teamId);
        }
    }

    public void saveFollowing() {
        PreferenceStore.getInstance().putString(FOLLOWING_KEY, following.toJSONString(), 0);
        MyObsalioUser user = new MyObsalioUser();
        // The push profile receives only the followed team ids, as a new list.
        user.followingTeams.set(new ArrayList<>(following.keySet()));
        Obsalio.updateUserProfile(user);
    }
}
