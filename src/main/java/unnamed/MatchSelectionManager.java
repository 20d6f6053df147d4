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
            matches.put(matchId, match);
        } else {
            matches.remove(matchId);
        }
        PreferenceStore.getInstance().putString(KEY, matches.toJSONString(), 0);
        for (MatchSelectionListener listener : new ArrayList<>(listeners)) {
            listener.onMatchSelectionStatusChanged((CommentItem) match);
        }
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
