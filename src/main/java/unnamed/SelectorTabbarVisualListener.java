package unnamed;

/**
 * Owner of a SelectorTabbar's screen, told when a chooser of that screen (such as a player
 * chooser) completes.
 */
public interface SelectorTabbarVisualListener
{
    /**
     * didComplete is false when the chooser was cancelled; tag is what the chooser was opened
     * with.
     */
    void onPlayerSelectionComplete(boolean didComplete, Object tag, Object selectedData);
}
