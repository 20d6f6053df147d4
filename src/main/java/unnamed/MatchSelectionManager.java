package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches the user follows (the follow switch of live scores and live commentary): their rows
 * by "matchId", kept in the preferences. Registered listeners hear of each change.
 */
public final class MatchSelectionManager {

    private static final MatchSelectionManager INSTANCE = new MatchSelectionManager();
    private static final String KEY = "followed_matches";
    private static final String[][] DETAIL_KEYS = {{"team1Name", "team1"}, {"team2Name", "team2"}, {"team1Score", "score1"},
            {"team2Score", "score2"}, {"matchMinute", "minute"}, {"matchStatus", "statusText"}, {"matchDate2", "date"}};

    private final List<MatchSelectionListener> listeners = new ArrayList<>();

    private MatchSelectionManager() {
    }

    public static MatchSelectionManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(MatchSelectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(MatchSelectionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Follows (selected) or unfollows the match row; a row without a "matchId" changes nothing.
     */
    public void changeMatchSelectionStatus(Object match, boolean selected) {
        String matchId = JsonUtils.getString("matchId", match);
        if (matchId == null || !(match instanceof CommentItem)) {
            return;
        }
        CommentItem matches = getState().getMatches();
        if (selected) {
            matches.put(matchId, asLiveScoresRow((CommentItem) match));
        } else {
            matches.remove(matchId);
        }
        PreferenceStore.getInstance().putString(KEY, matches.toJSONString(), 0);
        for (MatchSelectionListener listener : new ArrayList<>(listeners)) {
            listener.onMatchSelectionStatusChanged((CommentItem) match);
        }
    }

    /**
     * The followed list shows live-scores rows: a live commentary detail (followed from its
     * summary) is kept with those keys too.
     */
    private static CommentItem asLiveScoresRow(CommentItem match) {
        if (match.containsKey("matchIsStarted")) {
            return match;
        }
        CommentItem row = new CommentItem();
        row.copyFrom(match);
        for (String[] keys : DETAIL_KEYS) {
            row.put(keys[1], match.get(keys[0]));
        }
        String score = JsonUtils.getString("team1Score", match);
        row.put("matchIsStarted", score != null && !score.isEmpty() ? "Y" : "N");
        return row;
    }

    public boolean isFavorite(String matchId) {
        return getState().getMatches().containsKey(matchId);
    }

    /**
     * The followed matches as stored now.
     */
    public State getState() {
        Object stored = JsonParserUtils.decode(PreferenceStore.getInstance().getString(KEY, null));
        return new State(stored instanceof CommentItem ? (CommentItem) stored : new CommentItem());
    }

    public static class State {
        private final CommentItem matches;

        State(CommentItem matches) {
            this.matches = matches;
        }

        /**
         * The followed match rows by matchId.
         */
        public CommentItem getMatches() {
            return matches;
        }
    }
}
