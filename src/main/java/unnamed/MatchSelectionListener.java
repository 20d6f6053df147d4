package unnamed;

/**
 * Told when a match is selected or unselected.
 */
public interface MatchSelectionListener
{
    void onMatchSelectionStatusChanged(CommentItem match);
}
